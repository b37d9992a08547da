/*
 * Binds the common title layout, with a ConstraintLayout root holding a back ImageView and a title
 * TextView, to typed fields. The inflate overloads inflate the layout, attach it to the parent if
 * asked, and pass the root to bind. bind looks up each child by id and either builds the binding
 * or throws naming the first id it could not find.
 */
package com.ld.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;

public final class LdCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView title;

  private LdCommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view separately so bind receives the layout's own
    // root rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ld_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdCommonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new LdCommonTitleBinding((ConstraintLayout) rootView, imageBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
