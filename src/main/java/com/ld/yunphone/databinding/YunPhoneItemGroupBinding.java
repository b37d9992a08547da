/*
 * Binds the group list item. inflate builds the layout and calls bind, which finds three views in
 * order (rl_root, tv_group_name, tv_group_size). All three are stored together with the
 * RRelativeLayout root. The first lookup that fails stops the search, and bind throws a
 * NullPointerException naming that view.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

public final class YunPhoneItemGroupBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RRelativeLayout groupLayout;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupSize;

  private YunPhoneItemGroupBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout groupLayout, @NonNull TextView groupName,
      @NonNull TextView groupSize) {
    this.rootView = rootView;
    this.groupLayout = groupLayout;
    this.groupName = groupName;
    this.groupSize = groupSize;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "rlRoot";
      // findViewById checks the view it is called on as well as its descendants, so if the root
      // itself has ID rl_root, groupLayout and rootView refer to the same view.
      RRelativeLayout groupLayout = rootView.findViewById(R.id.rl_root);
      if (groupLayout == null) {
        break missingId;
      }

      missingId = "tvGroupName";
      TextView groupName = rootView.findViewById(R.id.tv_group_name);
      if (groupName == null) {
        break missingId;
      }

      missingId = "tvGroupSize";
      TextView groupSize = rootView.findViewById(R.id.tv_group_size);
      if (groupSize == null) {
        break missingId;
      }

      // Four views reach the constructor: the cast root plus the three found children, in the
      // order the constructor declares.
      return new YunPhoneItemGroupBinding((RRelativeLayout) rootView, groupLayout, groupName,
          groupSize);
    }
    // If only tv_group_size is missing, the first two lookups succeed and the message ends with
    // "tvGroupSize".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
