/*
 * Binds the item_cloud_message_app layout: a LinearLayout root holding an image, two text views
 * and an RLinearLayout row. inflate builds the tree and passes its root to bind. bind resolves the
 * four children in declaration order and throws a NullPointerException naming the first missing
 * one. A binding is therefore only ever returned with all four fields filled.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemCloudMessageAppBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView appCheck;

  public final TextView appName;

  public final RLinearLayout appRow;

  public final TextView packageName;

  /**
   * Private; bind is the only caller, so the fields are set once and never null.
   */
  private ItemCloudMessageAppBinding(LinearLayout rootView, ImageView appCheck, TextView appName,
      RLinearLayout appRow, TextView packageName) {
    this.rootView = rootView;
    this.appCheck = appCheck;
    this.appName = appName;
    this.appRow = appRow;
    this.packageName = packageName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCloudMessageAppBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCloudMessageAppBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the inflater returns the layout root itself; passing
    // true there would hand back the parent, and the root cast in bind would then apply to the
    // parent.
    View root = inflater.inflate(R.layout.item_cloud_message_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudMessageAppBinding bind(View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Each break exits this block and skips the return; missingId then holds the name recorded
    // just before the failed lookup, for example "appRow".
    missingId: {
      missingId = "appCheck";
      ImageView appCheck = rootView.findViewById(R.id.app_check);
      if (appCheck == null) {
        break missingId;
      }

      missingId = "appName";
      TextView appName = rootView.findViewById(R.id.app_name);
      if (appName == null) {
        break missingId;
      }

      missingId = "appRow";
      RLinearLayout appRow = rootView.findViewById(R.id.app_row);
      if (appRow == null) {
        break missingId;
      }

      missingId = "packageName";
      TextView packageName = rootView.findViewById(R.id.package_name);
      if (packageName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike appRow, which must be an RLinearLayout; a
      // mismatch in either type fails here or at the lookup.
      return new ItemCloudMessageAppBinding((LinearLayout) rootView, appCheck, appName, appRow,
          packageName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
