/*
 * Holds the views of the first change-binding step: next button, toolbar, countdown text, phone
 * text and verification-code view. Inflating login_change_bind_one leads to bind, which looks up
 * five ids in turn and builds the binding only if each one is present.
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
 * View binding for the {@code login_change_bind_one} layout.
 */
public final class LoginChangeBindOneBinding implements ViewBinding {
  /**
   * The same instance bind was given, typed as RelativeLayout for getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnNext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonCountDownTextView tvGot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CommonVerificationCodeView verification;

  /**
   * Private; bind passes each view right after confirming it is non-null.
   */
  private LoginChangeBindOneBinding(@NonNull RelativeLayout rootView, @NonNull RTextView btnNext,
      @NonNull Toolbar toolbar, @NonNull CommonCountDownTextView tvGot, @NonNull TextView tvPhone,
      @NonNull CommonVerificationCodeView verification) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.toolbar = toolbar;
    this.tvGot = tvGot;
    this.tvPhone = tvPhone;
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
  public static LoginChangeBindOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginChangeBindOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only informs layout params at inflation. When attachToRoot is true the view is added
    // separately, and root must be non-null for that call.
    View view = inflater.inflate(R.layout.login_change_bind_one, root, false);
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
  public static LoginChangeBindOneBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // Every break sets missingId first, so the throw after the block never sees it unassigned; a
    // full pass returns from inside.
    missingId: {
      id = R.id.btn_next;
      RTextView btnNext = view.findViewById(id);
      if (btnNext == null) {
        missingId = "btnNext";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_got;
      // A tv_got view of another class throws ClassCastException here, since the result type is
      // inferred from tvGot.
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
      id = R.id.verification;
      CommonVerificationCodeView verification = view.findViewById(id);
      if (verification == null) {
        missingId = "verification";
        break missingId;
      }
      // ClassCastException results if the view is not the RelativeLayout at the top of this
      // layout.
      return new LoginChangeBindOneBinding((RelativeLayout) view, btnNext, toolbar, tvGot, tvPhone,
          verification);
    }
    // For example, a tree lacking tv_phone but holding the others gives Missing required view with
    // ID: tvPhone; verification is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
