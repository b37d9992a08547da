/*
 * Gives typed, non-null references to the views of the common_activity_face_verify layout. Callers
 * either inflate the layout through inflate, which always ends in bind, or pass an already
 * inflated tree straight to bind. bind resolves six child views by id in a fixed order and stops
 * at the first one that is missing. The root must itself be a RelativeLayout. All references are
 * final and set once in the private constructor, so an instance stays tied to the tree it was
 * built from.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RTextView;

public final class CommonActivityFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFaceVerifyLogo;

  @NonNull
  public final RTextView tvFaceVerify;

  @NonNull
  public final RTextView tvFaceVerifyTips;

  @NonNull
  public final RTextView tvIdNumber;

  @NonNull
  public final RTextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private CommonActivityFaceVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFaceVerifyLogo, @NonNull RTextView tvFaceVerify,
      @NonNull RTextView tvFaceVerifyTips, @NonNull RTextView tvIdNumber,
      @NonNull RTextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.ivFaceVerifyLogo = ivFaceVerifyLogo;
    this.tvFaceVerify = tvFaceVerify;
    this.tvFaceVerifyTips = tvFaceVerifyTips;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent, if given, only supplies layout
    // params, and the add happens below. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.common_activity_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityFaceVerifyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_face_verify_logo;
      ImageView ivFaceVerifyLogo = rootView.findViewById(id);
      if (ivFaceVerifyLogo == null) {
        missingId = "ivFaceVerifyLogo";
        break missingId;
      }

      id = R.id.tv_face_verify;
      RTextView tvFaceVerify = rootView.findViewById(id);
      if (tvFaceVerify == null) {
        missingId = "tvFaceVerify";
        break missingId;
      }

      id = R.id.tv_face_verify_tips;
      RTextView tvFaceVerifyTips = rootView.findViewById(id);
      if (tvFaceVerifyTips == null) {
        missingId = "tvFaceVerifyTips";
        break missingId;
      }

      id = R.id.tv_id_number;
      RTextView tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        missingId = "tvIdNumber";
        break missingId;
      }

      id = R.id.tv_name;
      RTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        missingId = "tvPhoneNumber";
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a RelativeLayout.
      return new CommonActivityFaceVerifyBinding((RelativeLayout) rootView, ivFaceVerifyLogo,
          tvFaceVerify, tvFaceVerifyTips, tvIdNumber, tvName, tvPhoneNumber);
    }
    // Reached only by a break, and names the first absent view; for a tree lacking tv_name the
    // message ends in tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
