/*
 * Wraps the act_push_files layout, a LinearLayout holding a tab indicator, a top bar and a view
 * pager, in typed final fields. Both inflate overloads build the tree and pass it to bind. bind
 * finds each child by id in a fixed order, then either returns a filled binding or throws, naming
 * the first child that is absent.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActPushFilesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator pushTab;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final ViewPager viewPager;

  public ActPushFilesBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator pushTab,
      @NonNull TopBarLayout topBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pushTab = pushTab;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPushFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPushFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attaching is done
    // separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_push_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPushFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "pushTab";
      MagicIndicator pushTab = rootView.findViewById(R.id.push_tab);
      if (pushTab == null) {
        break missingId;
      }

      missingId = "topBar";
      TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActPushFilesBinding((LinearLayout) rootView, pushTab, topBar, viewPager);
    }
    // Only a break reaches here; if the tab and top bar exist but the pager does not, the message
    // ends in "viewpager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
