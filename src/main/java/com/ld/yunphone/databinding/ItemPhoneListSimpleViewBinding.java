/*
 * Binds the item_phone_list_simple_view layout, a RelativeLayout holding an image, a nested
 * RelativeLayout and four text views. The inflate overloads create the view tree and hand it to
 * bind. bind finds each of the six children by id in turn and builds the binding only when all are
 * present, so its fields are never null. Keeping the references lets callers update the row
 * repeatedly without searching the tree again.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ItemPhoneListSimpleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemPhoneListSimpleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhone, @NonNull RelativeLayout rlList, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.rlList = rlList;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneListSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller is responsible for attaching getRoot and for supplying
    // layout parameters if the root's XML ones are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneListSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the inflated root's layout parameters. attachToRoot stays false
    // so that the inflater returns the root itself.
    View root = inflater.inflate(R.layout.item_phone_list_simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneListSimpleViewBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "ivPhone";
      ImageView ivPhone = rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        break missingId;
      }

      missingId = "rlList";
      RelativeLayout rlList = rootView.findViewById(R.id.rl_list);
      if (rlList == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemPhoneListSimpleViewBinding((RelativeLayout) rootView, ivPhone, rlList, tvName,
          tvNote, tvState, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
