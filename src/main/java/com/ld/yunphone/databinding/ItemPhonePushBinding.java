/*
 * Binds the item_phone_push layout, a ConstraintLayout with a check box, an RTextView, an image,
 * two linear containers, a frame container, five TextViews and a plain divider view. Both inflate
 * methods end in bind. bind looks up the twelve children by id in declaration order and creates
 * the binding only when every one is found, so each field is non-null for the binding's whole
 * life.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ItemPhonePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbButton;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final FrameLayout flRightContainer;

  @NonNull
  public final TextView installStatus;

  @NonNull
  public final TextView ipTimeTv;

  @NonNull
  public final LinearLayout llCenterContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final RTextView push;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final ImageView type;

  @NonNull
  public final View viewLine;

  private ItemPhonePushBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbButton,
      @NonNull TextView deviceId, @NonNull FrameLayout flRightContainer,
      @NonNull TextView installStatus, @NonNull TextView ipTimeTv,
      @NonNull LinearLayout llCenterContainer, @NonNull TextView name, @NonNull RTextView push,
      @NonNull TextView time, @NonNull LinearLayout timeLl, @NonNull ImageView type,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbButton = cbButton;
    this.deviceId = deviceId;
    this.flRightContainer = flRightContainer;
    this.installStatus = installStatus;
    this.ipTimeTv = ipTimeTv;
    this.llCenterContainer = llCenterContainer;
    this.name = name;
    this.push = push;
    this.time = time;
    this.timeLl = timeLl;
    this.type = type;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhonePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The root is left detached, and its layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhonePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root rather than parent, which is
    // what bind expects. parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_phone_push, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null. It runs before bind, so the view is already attached if a
      // lookup then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhonePushBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "cbButton";
      CheckBox cbButton = rootView.findViewById(R.id.cb_button);
      if (cbButton == null) {
        break missingId;
      }

      missingId = "deviceId";
      TextView deviceId = rootView.findViewById(R.id.device_id);
      if (deviceId == null) {
        break missingId;
      }

      missingId = "flRightContainer";
      FrameLayout flRightContainer = rootView.findViewById(R.id.fl_right_container);
      if (flRightContainer == null) {
        break missingId;
      }

      missingId = "installStatus";
      TextView installStatus = rootView.findViewById(R.id.install_status);
      if (installStatus == null) {
        break missingId;
      }

      missingId = "ipTimeTv";
      TextView ipTimeTv = rootView.findViewById(R.id.ip_time_tv);
      if (ipTimeTv == null) {
        break missingId;
      }

      missingId = "llCenterContainer";
      LinearLayout llCenterContainer = rootView.findViewById(R.id.ll_center_container);
      if (llCenterContainer == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "push";
      // push must be an RTextView in the layout, a narrower type than the TextView fields around
      // it.
      RTextView push = rootView.findViewById(R.id.push);
      if (push == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "timeLl";
      LinearLayout timeLl = rootView.findViewById(R.id.time_ll);
      if (timeLl == null) {
        break missingId;
      }

      missingId = "type";
      ImageView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // All twelve locals are non-null here. Only now is rootView cast, so an unexpected root type
      // is detected after the lookups succeed.
      return new ItemPhonePushBinding((ConstraintLayout) rootView, cbButton, deviceId,
          flRightContainer, installStatus, ipTimeTv, llCenterContainer, name, push, time, timeLl,
          type, viewLine);
    }
    // The message uses the Java field name, for example llCenterContainer rather than
    // ll_center_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
