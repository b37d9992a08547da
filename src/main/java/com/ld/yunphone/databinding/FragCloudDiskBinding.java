/*
 * Binds the frag_cloud_disk layout to typed fields: a confirm RTextView, a check box, a selection
 * row, a cloud disk RecyclerView and a count text view under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind resolves the five children in a fixed order and throws on
 * the first absent one, so a binding it returns has every field set.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class FragCloudDiskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final RCheckBox checkBox;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RecyclerView cloudDiskList;

  @NonNull
  public final TextView checkNumText;

  public FragCloudDiskBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView confirmButton, @NonNull RCheckBox checkBox,
      @NonNull LinearLayout selectLayout, @NonNull RecyclerView cloudDiskList,
      @NonNull TextView checkNumText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.checkBox = checkBox;
    this.selectLayout = selectLayout;
    this.cloudDiskList = cloudDiskList;
    this.checkNumText = checkNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCloudDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root here; the attach below is separate and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_cloud_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCloudDiskBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      // findViewById checks rootView and its descendants and returns null for an absent id; a
      // found view must also be an RTextView, or the implicit cast in this assignment throws.
      RTextView confirmButton = rootView.findViewById(R.id.btn_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "checkBox";
      RCheckBox checkBox = rootView.findViewById(R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "lineSelectCloudDisk";
      LinearLayout selectLayout = rootView.findViewById(R.id.line_select_cloud_disk);
      if (selectLayout == null) {
        break missingId;
      }

      missingId = "rvCloudDisk";
      RecyclerView cloudDiskList = rootView.findViewById(R.id.rv_cloud_disk);
      if (cloudDiskList == null) {
        break missingId;
      }

      missingId = "tvCheckNum";
      TextView checkNumText = rootView.findViewById(R.id.tv_check_num);
      if (checkNumText == null) {
        break missingId;
      }

      return new FragCloudDiskBinding((LinearLayout) rootView, confirmButton, checkBox,
          selectLayout, cloudDiskList, checkNumText);
    }
    // The label follows the id, not the field: a missing selection row reports
    // "lineSelectCloudDisk", not selectLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
