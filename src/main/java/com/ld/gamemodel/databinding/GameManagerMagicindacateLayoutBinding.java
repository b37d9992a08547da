/*
 * Typed binding for the game_manager_magicindacate_layout layout: a ConstraintLayout root holding
 * an RView at hotImg and a TextView at title. inflate builds the tree and hands it to bind, which
 * looks up both ids in order and throws NullPointerException naming the first one that is missing.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.ruffian.library.widget.RView;

public final class GameManagerMagicindacateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RView hotImg;

  @NonNull
  public final TextView title;

  private GameManagerMagicindacateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RView hotImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.hotImg = hotImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameManagerMagicindacateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameManagerMagicindacateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root so bind can cast it; a given parent still
    // supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.game_manager_magicindacate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameManagerMagicindacateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotImg;
      RView hotImg = rootView.findViewById(id);
      if (hotImg == null) {
        break missingId;
      }

      // If hotImg is found but title is not, id already holds R.id.title, so the exception names
      // title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new GameManagerMagicindacateLayoutBinding((ConstraintLayout) rootView, hotImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
