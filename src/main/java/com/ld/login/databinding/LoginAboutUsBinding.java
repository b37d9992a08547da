/*
 * Binds the views of the login_about_us layout to typed fields, so callers can use them without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by ID and fails with a NullPointerException that names the
 * first child it cannot find. The finished object holds only final references, and the
 * RelativeLayout root is returned by both getRootLayout and getRoot.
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

import com.app.login.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class LoginAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RImageView igIcon;

  @NonNull
  public final RTextView checkUpdateButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final TextView phonePrivacyText;

  @NonNull
  public final TextView userAgreementText;

  private LoginAboutUsBinding(@NonNull RelativeLayout rootLayout, @NonNull RImageView igIcon,
      @NonNull RTextView checkUpdateButton, @NonNull Toolbar toolbar, @NonNull TextView appNameText,
      @NonNull TextView currentVersionText, @NonNull TextView phonePrivacyText,
      @NonNull TextView userAgreementText) {
    this.rootLayout = rootLayout;
    this.igIcon = igIcon;
    this.checkUpdateButton = checkUpdateButton;
    this.toolbar = toolbar;
    this.appNameText = appNameText;
    this.currentVersionText = currentVersionText;
    this.phonePrivacyText = phonePrivacyText;
    this.userAgreementText = userAgreementText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a container and is
    // not attached; the caller must add it to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root, and attachment happens
    // separately below. Doing it this way means bind always gets the layout's own root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.login_about_us, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAboutUsBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first stores its name in missingId, and a null result breaks out of this
    // labelled block. The throw below therefore reports the first missing view in this lookup
    // order, not every missing one.
    missingId: {
      missingId = "igIcon";
      RImageView igIcon = rootView.findViewById(R.id.ig_icon);
      if (igIcon == null) {
        break missingId;
      }

      missingId = "rvCheckUpdate";
      RTextView checkUpdateButton = rootView.findViewById(R.id.rv_check_update);
      if (checkUpdateButton == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAppName";
      TextView appNameText = rootView.findViewById(R.id.tv_app_name);
      if (appNameText == null) {
        break missingId;
      }

      missingId = "tvCurrentVersion";
      TextView currentVersionText = rootView.findViewById(R.id.tv_current_version);
      if (currentVersionText == null) {
        break missingId;
      }

      missingId = "tvPhonePrivacy";
      TextView phonePrivacyText = rootView.findViewById(R.id.tv_phone_privacy);
      if (phonePrivacyText == null) {
        break missingId;
      }

      missingId = "tvUserAgreement";
      TextView userAgreementText = rootView.findViewById(R.id.tv_user_agreement);
      if (userAgreementText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new LoginAboutUsBinding((RelativeLayout) rootView, igIcon, checkUpdateButton, toolbar,
          appNameText, currentVersionText, phonePrivacyText, userAgreementText);
    }
    // This line is reached only through a break. For example, if ig_icon is found but
    // rv_check_update is not, the message ends in "rvCheckUpdate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
