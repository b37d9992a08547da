/*
 * Binds the card item container layout, exposing its single ViewPager2 child while the root is
 * typed as the custom ViewPager2Container. Both inflate methods funnel into bind, which fails
 * before construction if the pager is absent, so the viewPager2 field is never null.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.game.widget.ViewPager2Container;
import com.ld.gamemodel.R;

public final class CardItemContainerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2Container rootView;

  @NonNull
  public final ViewPager2 viewPager2;

  private CardItemContainerBinding(@NonNull ViewPager2Container rootView,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ViewPager2Container getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches the root
    // only when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.card_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        // Control then skips the return and reaches the throw with id equal to R.id.viewPager2,
        // the only id this method looks up.
        break missingId;
      }

      return new CardItemContainerBinding((ViewPager2Container) rootView, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
