/*
 * Binds a layout rooted at an RLinearLayout to a RecyclerView and a title TextView. inflate
 * inflates the layout and forwards the root to bind, which finds both children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;

public final class GroupLayoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Bound from id recycleview; reported as "recycleview" when missing.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView titleText;

  private GroupLayoutBinding(@NonNull RLinearLayout rootView, @NonNull RecyclerView recycleView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    // Returned as RLinearLayout, the class bind casts the root to.
    return rootView;
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind gets the layout root. parent gives only layout params.
    View root = inflater.inflate(R.layout.group_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        missingId = "recycleview";
        break missingId;
      }

      // Bound from id title. If both children were absent, the message would name "recycleview",
      // since that lookup runs first.
      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "title";
        break missingId;
      }

      // Throws ClassCastException if the root is not an RLinearLayout.
      return new GroupLayoutBinding((RLinearLayout) rootView, recycleView, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
