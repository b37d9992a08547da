/*
 * Gives typed access to the yun_phone_act_device_clone layout: a RelativeLayout root holding a
 * TabLayout, a Toolbar, an RTextView and a ViewPager2. The inflate overloads inflate that layout
 * and hand the root to bind. bind looks up the four children by ID, in the order the fields are
 * declared, and builds the object or throws naming the first child it could not find.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneActDeviceCloneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tlColumn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvUsageRules;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only bind reaches this, after all four lookups succeed, so the public fields are never null.
   */
  private YunPhoneActDeviceCloneBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tlColumn, @NonNull Toolbar toolbar, @NonNull RTextView tvUsageRules,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tlColumn = tlColumn;
    this.toolbar = toolbar;
    this.tvUsageRules = tvUsageRules;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneActDeviceCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneActDeviceCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_act_device_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneActDeviceCloneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its binding name for the error message.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and everything below it; a null here ends the block at
      // once, so later IDs are not searched.
      id = R.id.tl_column;
      TabLayout tlColumn = (TabLayout) rootView.findViewById(id);
      if (tlColumn == null) {
        missingId = "tlColumn";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_usage_rules;
      RTextView tvUsageRules = (RTextView) rootView.findViewById(id);
      if (tvUsageRules == null) {
        missingId = "tvUsageRules";
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) rootView.findViewById(id);
      if (viewpager2 == null) {
        missingId = "viewpager2";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the message below.
      return new YunPhoneActDeviceCloneBinding((RelativeLayout) rootView, tlColumn, toolbar,
          tvUsageRules, viewpager2);
    }
    // Example: tl_column found but toolbar absent gives "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
