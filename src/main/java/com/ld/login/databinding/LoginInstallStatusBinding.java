package com.ld.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.login.R;

/**
 * View binding for the {@code login_install_status} layout.
 */
public final class LoginInstallStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this constructor, so both text views are non-null children of the same root.
   */
  private LoginInstallStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static LoginInstallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against {@code root} and adds it to {@code root} if {@code attachToRoot}
   * is {@code true}.
   */
  @NonNull
  public static LoginInstallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With false, the inflater returns the FrameLayout root that bind casts rather than root
    // itself.
    View view = inflater.inflate(R.layout.login_install_status, root, false);
    // attachToRoot true requires a non-null root, or addView throws NullPointerException.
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
  public static LoginInstallStatusBinding bind(@NonNull View view) {
    // Each lookup breaks out with the name of the first missing view.
    String missingId;

    int id;
    missingId: {
      // If both views are missing, only tvClose is named, because it is checked first.
      id = R.id.tv_close;
      TextView tvClose = view.findViewById(id);
      if (tvClose == null) {
        missingId = "tvClose";
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = view.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }
      // view must be the layout's FrameLayout root; anything else throws ClassCastException.
      return new LoginInstallStatusBinding((FrameLayout) view, tvClose, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
