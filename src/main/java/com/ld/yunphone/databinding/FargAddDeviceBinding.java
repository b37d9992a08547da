/*
 * Wraps the farg_add_device layout: an add text view, a list inside a SmartRefreshLayout-typed
 * view, and a top bar under a LinearLayout root. The inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the four children by id and constructs the binding only when all
 * of them exist.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FargAddDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final RecyclerView rcyAdd;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TopBarLayout topBar;

  public FargAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull RecyclerView rcyAdd, @NonNull SmartRefreshLayout refresh,
      @NonNull TopBarLayout topBar) {
    this.rootView = rootView;
    this.add = add;
    this.rcyAdd = rcyAdd;
    this.refresh = refresh;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FargAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below handles that, so a true flag with a null
    // parent would fail there.
    View root = inflater.inflate(R.layout.farg_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FargAddDeviceBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String name;
    // The lookups run in the order add, rcyAdd, refresh, topBar. name is set before each one, so
    // if add exists but rcy_add is missing, the exception names "rcyAdd" and the last two ids are
    // never searched.
    missingId: {
      name = "add";
      TextView add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      name = "rcyAdd";
      RecyclerView rcyAdd = rootView.findViewById(R.id.rcy_add);
      if (rcyAdd == null) {
        break missingId;
      }

      name = "refresh";
      SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      name = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before a binding is returned.
      return new FargAddDeviceBinding((LinearLayout) rootView, add, rcyAdd, refresh, topBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
