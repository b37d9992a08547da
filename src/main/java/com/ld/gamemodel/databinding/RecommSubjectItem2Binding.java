/*
 * Gives typed access to the recomm_subject_item2 layout, whose root is a CusHorizontalScrollView
 * holding one required LinearLayout, subject_container. Both inflate overloads end in bind, which
 * looks the child up under the root and either builds the holder or throws with the missing ID in
 * the message.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.CusHorizontalScrollView;
import com.ld.gamemodel.R;

public final class RecommSubjectItem2Binding implements ViewBinding {
  @NonNull
  private final CusHorizontalScrollView rootView;

  @NonNull
  public final LinearLayout subjectContainer;

  private RecommSubjectItem2Binding(@NonNull CusHorizontalScrollView rootView,
      @NonNull LinearLayout subjectContainer) {
    this.rootView = rootView;
    this.subjectContainer = subjectContainer;
  }

  @Override
  @NonNull
  public CusHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommSubjectItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommSubjectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes inflate return the layout
    // root, not the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recomm_subject_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommSubjectItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subject_container;
      LinearLayout subjectContainer = rootView.findViewById(id);
      if (subjectContainer == null) {
        break missingId;
      }

      return new RecommSubjectItem2Binding((CusHorizontalScrollView) rootView, subjectContainer);
    }
    // Reached only by break. At that point id still holds the ID that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
