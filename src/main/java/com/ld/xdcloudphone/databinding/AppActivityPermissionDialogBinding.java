/*
 * Binds the permission dialog layout: a toolbar, an info section and a storage section each with
 * an icon, title and description, plus agree and disagree texts. inflate creates the tree from its
 * layout resource, optionally adds it to a parent, then hands it to bind. bind finds each of the
 * nine child views by ID and returns them with the LinearLayout root. Callers set text and click
 * handling on the public fields after binding. Any absent ID ends binding with a
 * NullPointerException naming that view.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ld.xdcloudphone.R;
import com.ruffian.library.widget.RTextView;

public final class AppActivityPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView agreementText;

  @NonNull
  public final TextView disAgreementText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final TextView storageTitle;

  @NonNull
  public final TextView storageDesc;

  @NonNull
  public final ImageView storageIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, where every field has already been checked non-null.
   */
  private AppActivityPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView agreementText, @NonNull TextView disAgreementText,
      @NonNull ImageView infoIcon, @NonNull TextView infoTitle, @NonNull TextView infoDesc,
      @NonNull TextView storageTitle, @NonNull TextView storageDesc, @NonNull ImageView storageIcon,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.disAgreementText = disAgreementText;
    this.infoIcon = infoIcon;
    this.infoTitle = infoTitle;
    this.infoDesc = infoDesc;
    this.storageTitle = storageTitle;
    this.storageDesc = storageDesc;
    this.storageIcon = storageIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params here. Attaching is done by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    missingId: {
      // Lookups run in order of resource name, not field order. When several views are absent, the
      // reported name is the first in this sequence: missing both tv_info and iv_storage reports
      // ivStorage, since iv_storage is checked second and tv_info sixth.
      id = "ivInfo";
      ImageView infoIcon = rootView.findViewById(R.id.iv_info);
      if (infoIcon == null) {
        break missingId;
      }

      id = "ivStorage";
      ImageView storageIcon = rootView.findViewById(R.id.iv_storage);
      if (storageIcon == null) {
        break missingId;
      }

      id = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = "tvAgreement";
      RTextView agreementText = rootView.findViewById(R.id.tv_agreement);
      if (agreementText == null) {
        break missingId;
      }

      id = "tvDisAgreement";
      TextView disAgreementText = rootView.findViewById(R.id.tv_dis_agreement);
      if (disAgreementText == null) {
        break missingId;
      }

      id = "tvInfo";
      TextView infoTitle = rootView.findViewById(R.id.tv_info);
      if (infoTitle == null) {
        break missingId;
      }

      id = "tvInfoDesc";
      TextView infoDesc = rootView.findViewById(R.id.tv_info_desc);
      if (infoDesc == null) {
        break missingId;
      }

      id = "tvStorage";
      TextView storageTitle = rootView.findViewById(R.id.tv_storage);
      if (storageTitle == null) {
        break missingId;
      }

      id = "tvStorageDesc";
      TextView storageDesc = rootView.findViewById(R.id.tv_storage_desc);
      if (storageDesc == null) {
        break missingId;
      }

      // Argument order differs from lookup order: agreementText comes first, storageIcon and
      // toolbar last. Several parameters share type TextView, so a misordered argument would
      // compile and silently swap views.
      return new AppActivityPermissionDialogBinding((LinearLayout) rootView, agreementText,
          disAgreementText, infoIcon, infoTitle, infoDesc, storageTitle, storageDesc, storageIcon,
          toolbar);
    }
    // Reached only through a break, so id always holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
