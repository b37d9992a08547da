/*
 * Binds the splash screen layout, whose FrameLayout root holds a logo container, an image and a
 * skip label. inflate produces the view tree and passes it to bind, which resolves those three
 * children by ID and wraps them with the root. getRoot returns that root for use as the content
 * view. A missing child stops bind with a NullPointerException that names it.
 */
package com.ld.xdcloudphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.xdcloudphone.R;
import com.ruffian.library.widget.RTextView;

public final class AppActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RTextView skipText;

  /**
   * Private so a binding exists only after bind has found all three children.
   */
  private AppActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout logoContainer, @NonNull ImageView image, @NonNull RTextView skipText) {
    this.rootView = rootView;
    this.logoContainer = logoContainer;
    this.image = image;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_splash, parent, false);
    // When attaching, parent is dereferenced directly, so a null parent with attachToParent true
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the name of the view being looked up, reported if it is missing
    String id;
    // Views are checked in this order, and id names the first one whose lookup returned null.
    missingId: {
      id = "flLogoContainer";
      FrameLayout logoContainer = rootView.findViewById(R.id.fl_logo_container);
      if (logoContainer == null) {
        break missingId;
      }

      id = "ivImg";
      ImageView image = rootView.findViewById(R.id.iv_img);
      if (image == null) {
        break missingId;
      }

      id = "tvSkip";
      RTextView skipText = rootView.findViewById(R.id.tv_skip);
      if (skipText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one; logoContainer is
      // found separately by its own ID.
      return new AppActivitySplashBinding((FrameLayout) rootView, logoContainer, image, skipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
