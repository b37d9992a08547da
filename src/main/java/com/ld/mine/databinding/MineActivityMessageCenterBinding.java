/*
 * Binds the message-center layout, giving typed access to a TabLayout, a toolbar and a ViewPager2
 * under a LinearLayout root. Both inflate overloads funnel into bind, which checks each child in
 * declaration order. It returns a binding only when all three children are found.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ld.mine.R;

public final class MineActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlColumn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  private MineActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlColumn, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.tlColumn = tlColumn;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that only the branch below decides whether the root is
    // attached.
    View root = inflater.inflate(R.layout.mine_activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "tlColumn";
      TabLayout tlColumn = (TabLayout) rootView.findViewById(R.id.tl_column);
      if (tlColumn == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "viewpager2";
      // A layout that has the tab strip and toolbar but lacks viewpager2 gets this far and fails
      // with a message ending in viewpager2.
      ViewPager2 viewpager2 = (ViewPager2) rootView.findViewById(R.id.viewpager2);
      if (viewpager2 == null) {
        break missingId;
      }

      return new MineActivityMessageCenterBinding((LinearLayout) rootView, tlColumn, toolbar,
          viewpager2);
    }
    // String.concat joins the prefix with the recorded field name. That name is never null here,
    // because every break follows an assignment to missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
