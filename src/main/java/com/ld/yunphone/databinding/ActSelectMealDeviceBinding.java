/*
 * Gives typed access to the views of the act_select_meal_device layout, whose root is a
 * LinearLayout holding a top bar, a RecyclerView and a rounded text view. inflate builds the tree
 * and hands it to bind. bind resolves the three children in order and either returns a binding or
 * throws, naming the first one missing.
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

public final class ActSelectMealDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnConfirm;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TopBarLayout topBar;

  /**
   * Private, so every instance comes from bind after all three views have been found non-null.
   */
  private ActSelectMealDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnConfirm, @NonNull RecyclerView rvDevice,
      @NonNull TopBarLayout topBar) {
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
  public static ActSelectMealDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectMealDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a container given, the container only shapes the layout
    // parameters, and the tree stays unattached.
    View root = inflater.inflate(R.layout.act_select_meal_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectMealDeviceBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      RTextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "rvDevice";
      RecyclerView rvDevice = rootView.findViewById(R.id.rv_device);
      if (rvDevice == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; getRoot later returns this same root view
      // as a LinearLayout.
      return new ActSelectMealDeviceBinding((LinearLayout) rootView, btnConfirm, rvDevice, topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
