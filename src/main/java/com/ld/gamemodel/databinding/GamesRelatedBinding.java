/*
 * Typed binding for the games_related layout: a LinearLayout root with a GridLayout at
 * game_container and a TextView at title_tv. bind checks both ids in that order and either builds
 * the binding or throws NullPointerException naming the missing id.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class GamesRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gameContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only from bind, so both fields are non-null once constructed.
   */
  private GamesRelatedBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gameContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root; a given parent only supplies
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.games_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_container;
      GridLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new GamesRelatedBinding((LinearLayout) rootView, gameContainer, titleTv);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
