/*
 * Gives typed, non-null access to the views of the adapter_change_device_result_item layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up eight child views by ID in a fixed order and either returns a holder for them or
 * throws, naming the first one that is missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class AdapterChangeDeviceResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipType;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which passes every reference after checking it for
   * null.
   */
  private AdapterChangeDeviceResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ipType, @NonNull ImageView ivType, @NonNull LinearLayout llName,
      @NonNull TextView name, @NonNull TextView time, @NonNull LinearLayout timeLl,
      @NonNull View viewEmpty, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ipType = ipType;
    this.ivType = ivType;
    this.llName = llName;
    this.name = name;
    this.time = time;
    this.timeLl = timeLl;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated top-level view itself, typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static AdapterChangeDeviceResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChangeDeviceResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // and bind needs that root. The parent still supplies LayoutParams, and any attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.adapter_change_device_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChangeDeviceResultItemBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup so a missing one can be reported.
    int id;
    String missingId;
    // Breaking out of this labelled block skips the return and lands on the throw, with missingId
    // holding the name of the lookup that failed.
    missingId: {
      id = R.id.ip_type;
      missingId = "ipType";
      TextView ipType = rootView.findViewById(id);
      if (ipType == null) {
        break missingId;
      }

      id = R.id.iv_type;
      missingId = "ivType";
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_ll;
      missingId = "timeLl";
      LinearLayout timeLl = rootView.findViewById(id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.view_empty;
      missingId = "viewEmpty";
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AdapterChangeDeviceResultItemBinding((LinearLayout) rootView, ipType, ivType,
          llName, name, time, timeLl, viewEmpty, viewLine);
    }
    // Only the first missing view is reported: if both iv_type and time are absent, the checks
    // stop at ivType and the message ends with "ivType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
