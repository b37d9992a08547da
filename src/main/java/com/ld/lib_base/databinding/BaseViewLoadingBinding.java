/*
 * Wraps the base_view_loading layout, a LinearLayout root holding a loading image and a name text
 * view. Each inflate path ends in bind, which resolves both children by id in a fixed order. It
 * returns the typed references or throws naming the first child it cannot find.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_base.R;

public final class BaseViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView loadingImgIv;

  @NonNull
  public final TextView tvLoadingName;

  private BaseViewLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView loadingImgIv,
      @NonNull TextView tvLoadingName) {
    this.rootLayout = rootLayout;
    this.loadingImgIv = loadingImgIv;
    this.tvLoadingName = tvLoadingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets inflation take the parent's layout params without attaching;
    // attaching happens next, and only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.base_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup stores its field name and breaks out of the block to the throw; success
    // returns from inside, so the throw is reached only on failure.
    missingId: {
      ImageView loadingImgIv = rootView.findViewById(R.id.loading_img_iv);
      if (loadingImgIv == null) {
        missingId = "loadingImgIv";
        break missingId;
      }

      // This lookup runs only after loadingImgIv was found, so when both are missing the error
      // names loadingImgIv.
      TextView tvLoadingName = rootView.findViewById(R.id.tv_loading_name);
      if (tvLoadingName == null) {
        missingId = "tvLoadingName";
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new BaseViewLoadingBinding((LinearLayout) rootView, loadingImgIv, tvLoadingName);
    }
    // For example, a layout lacking tv_loading_name gives "Missing required view with ID:
    // tvLoadingName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
