/*
 * Holds typed references to the confirm button, device list and top bar of the
 * act_select_authorize_device layout. Callers either use an inflate overload, which inflates the
 * layout and then calls bind, or pass an already inflated root straight to bind. bind looks up
 * each child by id and throws as soon as one is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class ActSelectAuthorizeDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TopBarLayout topBar;

  public ActSelectAuthorizeDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull RecyclerView rvDevice, @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvDevice = rvDevice;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectAuthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectAuthorizeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so here parent only supplies layout params;
    // the manual addView below does the attaching, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_select_authorize_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectAuthorizeDeviceBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String name;
    // Each step sets name before its lookup, so a break leaves name holding the first missing
    // view. For example, if btn_confirm is found but rv_device is not, the message ends in
    // "rvDevice" and top_bar is never searched.
    missingId: {
      name = "btnConfirm";
      RTextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      name = "rvDevice";
      RecyclerView rvDevice = rootView.findViewById(R.id.rv_device);
      if (rvDevice == null) {
        break missingId;
      }

      name = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type raises
      // a ClassCastException rather than the missing-view error.
      return new ActSelectAuthorizeDeviceBinding((LinearLayout) rootView, btnConfirm, rvDevice,
          topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
