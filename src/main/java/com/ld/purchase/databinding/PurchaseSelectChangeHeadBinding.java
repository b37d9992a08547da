/*
 * Binds the purchase_select_change_head layout, whose root view is itself an AndroidVersionView.
 * Each inflate creates the tree unattached and optionally adds it to a parent. bind then looks up
 * one required child, systemVersion, and builds the binding from the root and that child.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.purchase.R;
import com.ld.purchase.view.AndroidVersionView;

public final class PurchaseSelectChangeHeadBinding implements ViewBinding {
  @NonNull
  private final AndroidVersionView rootView;

  @NonNull
  public final AndroidVersionView systemVersion;

  private PurchaseSelectChangeHeadBinding(@NonNull AndroidVersionView rootView,
      @NonNull AndroidVersionView systemVersion) {
    this.rootView = rootView;
    this.systemVersion = systemVersion;
  }

  @Override
  @NonNull
  public AndroidVersionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSelectChangeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSelectChangeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_select_change_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSelectChangeHeadBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so if the root itself carries
    // R.id.systemVersion, the rootView and systemVersion fields refer to the same view.
    AndroidVersionView systemVersion = rootView.findViewById(R.id.systemVersion);
    if (systemVersion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("systemVersion"));
    }

    // The cast throws ClassCastException unless the root is an AndroidVersionView, even when the
    // child lookup succeeded.
    return new PurchaseSelectChangeHeadBinding((AndroidVersionView) rootView, systemVersion);
  }
}
