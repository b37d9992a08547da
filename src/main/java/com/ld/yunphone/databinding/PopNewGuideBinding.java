/*
 * Binds the two text views of R.layout.pop_new_guide, tv_close and tv_course, under a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent and passes it to
 * bind, which builds the binding only if both views are found.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

public final class PopNewGuideBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView tvClose;

  @NonNull
  public final RTextView tvCourse;

  private PopNewGuideBinding(@NonNull RelativeLayout rootView, @NonNull RTextView tvClose,
      @NonNull RTextView tvCourse) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is left to the line below, so the returned
    // view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.pop_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNewGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its binding name.
    String missingId;
    // A missing tv_close breaks out at once and is reported as "tvClose"; tv_course is looked up
    // only after tv_close is found.
    missingView: {
      missingId = "tvClose";
      RTextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingView;
      }

      missingId = "tvCourse";
      RTextView tvCourse = rootView.findViewById(R.id.tv_course);
      if (tvCourse == null) {
        break missingView;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PopNewGuideBinding((RelativeLayout) rootView, tvClose, tvCourse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
