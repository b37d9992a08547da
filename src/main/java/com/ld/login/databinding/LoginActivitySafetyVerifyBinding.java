/*
 * Binds the safety-verify screen: confirm and skip controls, phone and hint texts, a countdown
 * text and a verification-code view under a toolbar. Both inflate overloads produce the tree from
 * login_activity_safety_verify and hand it to bind, which searches the tree for seven ids in a
 * fixed order. Success yields a binding whose fields stay fixed to that tree; a single absent id
 * aborts with NullPointerException.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.CommonCountDownTextView;
import com.ld.lib_common.ui.view.verification.CommonVerificationCodeView;
import com.app.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for the {@code login_activity_safety_verify} layout.
 */
public final class LoginActivitySafetyVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, since bind only casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView tvGot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSafetyHint;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final CommonVerificationCodeView verification;

  /**
   * Reachable only through bind, which supplies non-null views in lookup order.
   */
  private LoginActivitySafetyVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull Toolbar toolbar,
      @NonNull CommonCountDownTextView tvGot, @NonNull TextView tvPhone,
      @NonNull TextView tvSafetyHint, @NonNull TextView tvSkip,
      @NonNull CommonVerificationCodeView verification) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
    this.tvGot = tvGot;
    this.tvPhone = tvPhone;
    this.tvSafetyHint = tvSafetyHint;
    this.tvSkip = tvSkip;
    this.verification = verification;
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
  public static LoginActivitySafetyVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginActivitySafetyVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is not forwarded: the inflater gets false, so it uses root only for layout
    // params. The view is added by hand below, which requires root to be non-null in that case.
    View view = inflater.inflate(R.layout.login_activity_safety_verify, root, false);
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
  public static LoginActivitySafetyVerifyBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // Only a break can end this block normally, and each break follows an assignment to missingId,
    // which lets the throw below use it.
    missingId: {
      id = R.id.btn_confirm;
      RTextView btnConfirm = view.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_got;
      // The inferred result type means a tv_got view of another class fails with
      // ClassCastException, not with the missing-view error.
      CommonCountDownTextView tvGot = view.findViewById(id);
      if (tvGot == null) {
        missingId = "tvGot";
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = view.findViewById(id);
      if (tvPhone == null) {
        missingId = "tvPhone";
        break missingId;
      }
      id = R.id.tv_safety_hint;
      TextView tvSafetyHint = view.findViewById(id);
      if (tvSafetyHint == null) {
        missingId = "tvSafetyHint";
        break missingId;
      }
      // Order matters for the message: if both tv_skip and verification are absent, only tvSkip is
      // reported, because the search stops here.
      id = R.id.tv_skip;
      TextView tvSkip = view.findViewById(id);
      if (tvSkip == null) {
        missingId = "tvSkip";
        break missingId;
      }
      id = R.id.verification;
      CommonVerificationCodeView verification = view.findViewById(id);
      if (verification == null) {
        missingId = "verification";
        break missingId;
      }
      // The cast requires the layout root, a RelativeLayout, as the argument.
      return new LoginActivitySafetyVerifyBinding((RelativeLayout) view, btnConfirm, toolbar, tvGot,
          tvPhone, tvSafetyHint, tvSkip, verification);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
