/*
 * Binds the four required child views of the act_scan_code layout to typed fields, alongside its
 * RelativeLayout root. The inflate methods inflate that layout and pass the root to bind, and bind
 * also accepts a root inflated elsewhere. bind finds each ID in a fixed order and throws on the
 * first one that is missing, so a returned instance never holds a null field.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ActScanCodeBinding implements ViewBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final RTextView loginView;

  @NonNull
  public final TextView pcView;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBarLayout topBar;

  private ActScanCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelView,
      @NonNull RTextView loginView, @NonNull TextView pcView, @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.loginView = loginView;
    this.pcView = pcView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters, and if attachToParent is true it
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.act_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanCodeBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is missing from the layout.
    String missingId;
    // Each name is set before its lookup, so a layout that has cancel but no login fails with
    // "Missing required view with ID: login", and pc is never searched.
    missingId: {
      missingId = "cancel";
      TextView cancelView = (TextView) rootView.findViewById(R.id.cancel);
      if (cancelView == null) {
        break missingId;
      }

      missingId = "login";
      RTextView loginView = (RTextView) rootView.findViewById(R.id.login);
      if (loginView == null) {
        break missingId;
      }

      missingId = "pc";
      TextView pcView = (TextView) rootView.findViewById(R.id.pc);
      if (pcView == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = (TopBarLayout) rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, or earlier if an ID belongs
      // to a view of another type.
      return new ActScanCodeBinding((RelativeLayout) rootView, cancelView, loginView, pcView,
          topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
