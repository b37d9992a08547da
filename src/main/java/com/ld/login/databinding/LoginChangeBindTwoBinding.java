/*
 * Gives typed access to the login_change_bind_two views: a clearable phone field, a code field,
 * their two rows, an eye icon, a countdown text, a submit text and the toolbar. Both inflate paths
 * create the tree and return bind, which resolves eight ids in a set order and throws naming the
 * first one it cannot find. The resulting fields are final, so a binding never switches to another
 * tree.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.ClearEditText;
import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.app.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for the {@code login_change_bind_two} layout.
 */
public final class LoginChangeBindTwoBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView tvGot;

  @NonNull
  public final RTextView tvSubmit;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private LoginChangeBindTwoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull ClearEditText etPhone, @NonNull ImageView ivEye, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull Toolbar toolbar,
      @NonNull CommonCountDownTextView tvGot, @NonNull RTextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivEye = ivEye;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvGot = tvGot;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static LoginChangeBindTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginChangeBindTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is given to the inflater with attachToRoot false, so only its layout params
    // apply. The explicit add below then needs root non-null whenever attachToRoot is true.
    View view = inflater.inflate(R.layout.login_change_bind_two, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the views of an inflated layout; throws {@link NullPointerException} if a required view
   * is missing.
   */
  @NonNull
  public static LoginChangeBindTwoBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // Reaching the end of this block is possible only by a break, which always sets missingId; a
    // complete pass returns before it.
    missingId: {
      id = R.id.et_code;
      EditText etCode = view.findViewById(id);
      if (etCode == null) {
        missingId = "etCode";
        break missingId;
      }
      id = R.id.et_phone;
      // The phone field is typed as ClearEditText, unlike the code field, so a view under et_phone
      // that is not a ClearEditText throws ClassCastException on assignment.
      ClearEditText etPhone = view.findViewById(id);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }
      id = R.id.iv_eye;
      ImageView ivEye = view.findViewById(id);
      if (ivEye == null) {
        missingId = "ivEye";
        break missingId;
      }
      id = R.id.ll_code;
      LinearLayout llCode = view.findViewById(id);
      if (llCode == null) {
        missingId = "llCode";
        break missingId;
      }
      id = R.id.ll_phone;
      LinearLayout llPhone = view.findViewById(id);
      if (llPhone == null) {
        missingId = "llPhone";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_got;
      CommonCountDownTextView tvGot = view.findViewById(id);
      if (tvGot == null) {
        missingId = "tvGot";
        break missingId;
      }
      id = R.id.tv_submit;
      RTextView tvSubmit = view.findViewById(id);
      if (tvSubmit == null) {
        missingId = "tvSubmit";
        break missingId;
      }
      // The argument must be the layout root, a RelativeLayout, or the cast throws.
      return new LoginChangeBindTwoBinding((RelativeLayout) view, etCode, etPhone, ivEye, llCode,
          llPhone, toolbar, tvGot, tvSubmit);
    }
    // For example, with ll_phone absent the message is Missing required view with ID: llPhone, and
    // toolbar, tv_got and tv_submit go unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
