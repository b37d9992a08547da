/*
 * Gives typed access to the views of the lib_update_app_dialog layout: an OK button, close and top
 * icons, the top container, a NumberProgressBar and three text views, all under a RelativeLayout
 * root. The inflate overloads create the tree and forward it to bind, which resolves the eight
 * children in order; the private constructor runs only when all eight are found, so no field of an
 * instance is null.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ld.lib_common.ui.view.NumberProgressBar;
import com.ruffian.library.widget.RTextView;

public final class LibUpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView okButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final NumberProgressBar progressBar;

  @NonNull
  public final TextView ignoreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateInfoText;

  private LibUpdateAppDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView okButton, @NonNull ImageView closeIcon, @NonNull ImageView topIcon,
      @NonNull LinearLayout topLayout, @NonNull NumberProgressBar progressBar,
      @NonNull TextView ignoreText, @NonNull TextView titleText, @NonNull TextView updateInfoText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.closeIcon = closeIcon;
    this.topIcon = topIcon;
    this.topLayout = topLayout;
    this.progressBar = progressBar;
    this.ignoreText = ignoreText;
    this.titleText = titleText;
    this.updateInfoText = updateInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root; attaching, when asked, happens
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUpdateAppDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    // Missing views are reported by ID-derived names, not field names: a layout without R.id.npb
    // throws "Missing required view with ID: npb" although the field is progressBar.
    missing: {
      RTextView okButton = rootView.findViewById(R.id.btn_ok);
      if (okButton == null) {
        missingId = "btnOk";
        break missing;
      }

      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        missingId = "ivClose";
        break missing;
      }

      ImageView topIcon = rootView.findViewById(R.id.iv_top);
      if (topIcon == null) {
        missingId = "ivTop";
        break missing;
      }

      LinearLayout topLayout = rootView.findViewById(R.id.ll_top);
      if (topLayout == null) {
        missingId = "llTop";
        break missing;
      }

      // The view under R.id.npb must be a NumberProgressBar; a different class fails the implicit
      // cast of this assignment with ClassCastException.
      NumberProgressBar progressBar = rootView.findViewById(R.id.npb);
      if (progressBar == null) {
        missingId = "npb";
        break missing;
      }

      TextView ignoreText = rootView.findViewById(R.id.tv_ignore);
      if (ignoreText == null) {
        missingId = "tvIgnore";
        break missing;
      }

      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        missingId = "tvTitle";
        break missing;
      }

      TextView updateInfoText = rootView.findViewById(R.id.tv_update_info);
      if (updateInfoText == null) {
        missingId = "tvUpdateInfo";
        break missing;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LibUpdateAppDialogBinding((RelativeLayout) rootView, okButton, closeIcon, topIcon,
          topLayout, progressBar, ignoreText, titleText, updateInfoText);
    }
    // Only the breaks above lead here, and missingId is set before each one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
