/*
 * Wraps the game_benefit layout, a LinearLayout root holding a RoundedImageView and a LinearLayout
 * text container, as typed fields. inflate creates the view tree and optionally attaches it, then
 * bind resolves both children by ID. If either child is missing, bind throws a
 * NullPointerException that carries that child's resource name.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GameBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout tvContainer;

  private GameBenefitBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull LinearLayout tvContainer) {
    this.rootView = rootView;
    this.image = image;
    this.tvContainer = tvContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of the add step in this method; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBenefitBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Runs two lookups, image then tv_container; the first miss breaks out with id still set to
    // the missing view's ID.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_container;
      LinearLayout tvContainer = rootView.findViewById(id);
      if (tvContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout.
      return new GameBenefitBinding((LinearLayout) rootView, image, tvContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
