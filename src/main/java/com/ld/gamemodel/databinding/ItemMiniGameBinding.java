/*
 * Binds item_mini_game, a LinearLayout root holding a HorizontallyNestRecyclerView and a text
 * view. bind finds both by id and stores them, and inflate feeds bind a freshly inflated root. If
 * either view is absent, construction stops with a NullPointerException naming its id.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.HorizontallyNestRecyclerView;
import com.ld.gamemodel.R;

public final class ItemMiniGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontallyNestRecyclerView rv;

  @NonNull
  public final TextView tvMore;

  private ItemMiniGameBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontallyNestRecyclerView rv, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mini_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // rv is checked first, so if both views were missing the message would name rv.
      id = R.id.rv;
      HorizontallyNestRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout, even when both
      // children were found.
      return new ItemMiniGameBinding((LinearLayout) rootView, rv, tvMore);
    }
    // id still holds the id of the lookup that returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
