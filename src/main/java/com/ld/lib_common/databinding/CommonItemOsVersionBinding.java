/*
 * Holds typed references for the common_item_os_version layout: a LinearLayout root with an RView,
 * a nested LinearLayout and a TextView. inflate builds the tree and calls bind. bind checks the
 * three ids in order and either returns a complete binding or throws, naming the first missing
 * view.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RView;

public final class CommonItemOsVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView indicator;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvOsVersion;

  private CommonItemOsVersionBinding(@NonNull LinearLayout rootView, @NonNull RView indicator,
      @NonNull LinearLayout llRoot, @NonNull TextView tvOsVersion) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llRoot = llRoot;
    this.tvOsVersion = tvOsVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemOsVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the item is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemOsVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. Adding to it happens below and
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_os_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemOsVersionBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.indicator;
      RView indicator = rootView.findViewById(id);
      if (indicator == null) {
        missingId = "indicator";
        break missingId;
      }

      id = R.id.ll_root;
      // May be rootView itself, since findViewById also matches the view it is called on.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        missingId = "llRoot";
        break missingId;
      }

      id = R.id.tv_os_version;
      TextView tvOsVersion = rootView.findViewById(id);
      if (tvOsVersion == null) {
        missingId = "tvOsVersion";
        break missingId;
      }

      return new CommonItemOsVersionBinding((LinearLayout) rootView, indicator, llRoot,
          tvOsVersion);
    }
    // For a tree without tv_os_version, the message ends in tvOsVersion.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
