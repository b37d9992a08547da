/*
 * Builds a typed holder for the register-result screen's views, so callers reach the result image,
 * toolbar, status text and two action texts through fields. Either inflate overload creates the
 * tree from login_activity_register_result and passes it to bind. bind looks up each child by id
 * and constructs the binding only when all are found. Every reference is final, so one binding
 * always points at the tree it was built from.
 */
package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * View binding for the {@code login_activity_register_result} layout.
 */
public final class LoginActivityRegisterResultBinding implements ViewBinding {
  /**
   * The same object the caller gave to bind, cast to RelativeLayout; getRoot hands it back with
   * that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView igResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvImmediatelyLogin;

  @NonNull
  public final TextView tvReturnHome;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private LoginActivityRegisterResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView igResult, @NonNull Toolbar toolbar,
      @NonNull RTextView tvImmediatelyLogin, @NonNull TextView tvReturnHome,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.igResult = igResult;
    this.toolbar = toolbar;
    this.tvImmediatelyLogin = tvImmediatelyLogin;
    this.tvReturnHome = tvReturnHome;
    this.tvStatus = tvStatus;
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
  public static LoginActivityRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginActivityRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent goes to the inflater with attachToRoot false, so it can shape layout params for
    // the view without adding it. The add happens below, so attachToRoot true needs a non-null
    // root for addView.
    View view = inflater.inflate(R.layout.login_activity_register_result, root, false);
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
  public static LoginActivityRegisterResultBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    // Falling out of this block is possible only through a break, so the throw below always has
    // missingId set.
    missingId: {
      id = R.id.ig_result;
      ImageView igResult = view.findViewById(id);
      if (igResult == null) {
        missingId = "igResult";
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = view.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }
      id = R.id.tv_immediately_login;
      RTextView tvImmediatelyLogin = view.findViewById(id);
      if (tvImmediatelyLogin == null) {
        missingId = "tvImmediatelyLogin";
        break missingId;
      }
      id = R.id.tv_return_home;
      TextView tvReturnHome = view.findViewById(id);
      if (tvReturnHome == null) {
        missingId = "tvReturnHome";
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = view.findViewById(id);
      if (tvStatus == null) {
        missingId = "tvStatus";
        break missingId;
      }
      // The cast expects bind to receive the layout's own root; passing one of its children throws
      // ClassCastException.
      return new LoginActivityRegisterResultBinding((RelativeLayout) view, igResult, toolbar,
          tvImmediatelyLogin, tvReturnHome, tvStatus);
    }
    // For example, without tv_return_home the message reads Missing required view with ID:
    // tvReturnHome, naming the field, not the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
