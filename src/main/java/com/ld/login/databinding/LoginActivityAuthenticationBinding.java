/*
 * Maps the login_activity_authentication layout onto fourteen typed child-view fields plus its
 * ConstraintLayout root. inflate turns the layout resource into a view tree, optionally adds it to
 * a parent, and always ends in bind. bind performs the lookups and builds the instance only if all
 * of them succeed. Otherwise it throws a NullPointerException naming the first child that is
 * absent, so a partial binding is never returned.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class LoginActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RConstraintLayout authenticatedLayout;

  @NonNull
  public final RTextView authenticateButton;

  @NonNull
  public final REditText idNumberInput;

  @NonNull
  public final REditText nameInput;

  /**
   * This field is typed as a plain View, so any widget with the status_bar ID satisfies the
   * lookup; no narrower class is checked.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView authenticatedIcon;

  @NonNull
  public final RLinearLayout authenticationLayout;

  @NonNull
  public final TextView authenticationContentText;

  @NonNull
  public final TextView authenticationIdNumberText;

  @NonNull
  public final TextView authenticationIdNumberTitleText;

  @NonNull
  public final TextView authenticationNameText;

  @NonNull
  public final TextView authenticationNameTitleText;

  @NonNull
  public final TextView authenticationTitleText;

  /**
   * The parameter order follows bind's lookup order, which is alphabetical by the reported names,
   * not the order of the field declarations above. Six consecutive TextView parameters and two
   * REditText ones share a type, so swapping any of them compiles but binds the wrong view.
   */
  private LoginActivityAuthenticationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RConstraintLayout authenticatedLayout, @NonNull REditText idNumberInput,
      @NonNull REditText nameInput, @NonNull ImageView authenticatedIcon,
      @NonNull RLinearLayout authenticationLayout, @NonNull View statusBar,
      @NonNull Toolbar toolbar, @NonNull RTextView authenticateButton,
      @NonNull TextView authenticationContentText, @NonNull TextView authenticationIdNumberText,
      @NonNull TextView authenticationIdNumberTitleText, @NonNull TextView authenticationNameText,
      @NonNull TextView authenticationNameTitleText, @NonNull TextView authenticationTitleText) {
    this.rootLayout = rootLayout;
    this.authenticatedLayout = authenticatedLayout;
    this.idNumberInput = idNumberInput;
    this.nameInput = nameInput;
    this.authenticatedIcon = authenticatedIcon;
    this.authenticationLayout = authenticationLayout;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.authenticateButton = authenticateButton;
    this.authenticationContentText = authenticationContentText;
    this.authenticationIdNumberText = authenticationIdNumberText;
    this.authenticationIdNumberTitleText = authenticationIdNumberTitleText;
    this.authenticationNameText = authenticationNameText;
    this.authenticationNameTitleText = authenticationNameTitleText;
    this.authenticationTitleText = authenticationTitleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both root accessors return one object, so code holding the ViewBinding interface and code
    // using the concrete type refer to the same view.
    return rootLayout;
  }

  @NonNull
  public static LoginActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination that is
    // valid without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here. That keeps the
    // returned view the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.login_activity_authentication, parent, false);
    // Passing true with a null parent throws on the addView below, so attachment needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityAuthenticationBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records a name in missingId and then searches the root's subtree by ID. A null
    // result breaks out of the labelled block, so the message names the first missing child only.
    missingId: {
      missingId = "clAuthenticated";
      RConstraintLayout authenticatedLayout = rootView.findViewById(R.id.cl_authenticated);
      if (authenticatedLayout == null) {
        break missingId;
      }

      missingId = "etInputIdNumber";
      REditText idNumberInput = rootView.findViewById(R.id.et_input_id_number);
      if (idNumberInput == null) {
        break missingId;
      }

      missingId = "etInputName";
      REditText nameInput = rootView.findViewById(R.id.et_input_name);
      if (nameInput == null) {
        break missingId;
      }

      missingId = "ivAuthenticated";
      ImageView authenticatedIcon = rootView.findViewById(R.id.iv_authenticated);
      if (authenticatedIcon == null) {
        break missingId;
      }

      missingId = "llAuthentication";
      RLinearLayout authenticationLayout = rootView.findViewById(R.id.ll_authentication);
      if (authenticationLayout == null) {
        break missingId;
      }

      missingId = "statusBar";
      // The status bar is looked up as a generic View, and the check here guards only against the
      // ID being absent from the tree.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAuthenticate";
      RTextView authenticateButton = rootView.findViewById(R.id.tv_authenticate);
      if (authenticateButton == null) {
        break missingId;
      }

      missingId = "tvAuthenticationContent";
      TextView authenticationContentText = rootView.findViewById(R.id.tv_authentication_content);
      if (authenticationContentText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationIdNumber";
      TextView authenticationIdNumberText = rootView.findViewById(R.id.tv_authentication_id_number);
      if (authenticationIdNumberText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationIdNumberTitle";
      // The declaration is split over two lines only because of its length; the lookup follows the
      // same pattern as the others.
      TextView authenticationIdNumberTitleText =
          rootView.findViewById(R.id.tv_authentication_id_number_title);
      if (authenticationIdNumberTitleText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationName";
      TextView authenticationNameText = rootView.findViewById(R.id.tv_authentication_name);
      if (authenticationNameText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationNameTitle";
      TextView authenticationNameTitleText = rootView.findViewById(R.id.tv_authentication_name_title);
      if (authenticationNameTitleText == null) {
        break missingId;
      }

      missingId = "tvAuthenticationTitle";
      TextView authenticationTitleText = rootView.findViewById(R.id.tv_authentication_title);
      if (authenticationTitleText == null) {
        break missingId;
      }

      // The arguments must line up with the private constructor's parameter order. The cast also
      // needs the bound root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LoginActivityAuthenticationBinding((ConstraintLayout) rootView, authenticatedLayout,
          idNumberInput, nameInput, authenticatedIcon, authenticationLayout, statusBar, toolbar,
          authenticateButton, authenticationContentText, authenticationIdNumberText,
          authenticationIdNumberTitleText, authenticationNameText, authenticationNameTitleText,
          authenticationTitleText);
    }
    // For example, if everything through tv_authentication_name resolves but
    // tv_authentication_name_title does not, the message ends in "tvAuthenticationNameTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
