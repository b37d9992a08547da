/*
 * Wraps the privacy popup's views: agree and disagree texts, a content text and two title texts
 * inside an RLinearLayout root. Inflation of login_popup_privacy goes through bind, which looks up
 * five ids in order. It returns a binding only when all exist; otherwise it throws with the first
 * absent name.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for the {@code login_popup_privacy} layout.
 */
public final class LoginPopupPrivacyBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so getRoot returns that class rather than the plain View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView tvAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisAgreement;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Private; the only caller is bind, once every lookup has succeeded.
   */
  private LoginPopupPrivacyBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvAgreement,
      @NonNull TextView tvContent, @NonNull TextView tvDisAgreement, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDisAgreement = tvDisAgreement;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static LoginPopupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginPopupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root shapes the layout params only, and the add is done below, so attachToRoot true requires
    // a non-null root for addView.
    View view = inflater.inflate(R.layout.login_popup_privacy, root, false);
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
  public static LoginPopupPrivacyBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // The throw after this block is reached only through a break, each preceded by setting
    // missingId.
    missingId: {
      id = R.id.tv_agreement;
      // The agree view is typed RTextView while the others are TextView, so a view of another
      // class under tv_agreement throws ClassCastException here.
      RTextView tvAgreement = view.findViewById(id);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = view.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }
      id = R.id.tv_dis_agreement;
      TextView tvDisAgreement = view.findViewById(id);
      if (tvDisAgreement == null) {
        missingId = "tvDisAgreement";
        break missingId;
      }
      id = R.id.tv_first_title;
      TextView tvFirstTitle = view.findViewById(id);
      if (tvFirstTitle == null) {
        missingId = "tvFirstTitle";
        break missingId;
      }
      id = R.id.tv_second_title;
      TextView tvSecondTitle = view.findViewById(id);
      if (tvSecondTitle == null) {
        missingId = "tvSecondTitle";
        break missingId;
      }
      // The cast needs the popup's root view, an RLinearLayout, as the argument to bind.
      return new LoginPopupPrivacyBinding((RLinearLayout) view, tvAgreement, tvContent,
          tvDisAgreement, tvFirstTitle, tvSecondTitle);
    }
    // For example, an absent tv_first_title gives Missing required view with ID: tvFirstTitle, and
    // tv_second_title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
