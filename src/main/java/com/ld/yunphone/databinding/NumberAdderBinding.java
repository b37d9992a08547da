/*
 * Binds the number_adder layout, a LinearLayout holding two RImageView controls and an REditText.
 * inflate creates the tree, and bind resolves btn_add, btn_reduce and tv_count in that order,
 * building the binding only when all three exist. The binding only holds references; it attaches
 * no listeners and keeps no count logic.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;

public final class NumberAdderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView btnAdd;

  @NonNull
  public final RImageView btnReduce;

  @NonNull
  public final REditText tvCount;

  /**
   * Instances come from bind only, after each argument has passed its null check.
   */
  private NumberAdderBinding(@NonNull LinearLayout rootView, @NonNull RImageView btnAdd,
      @NonNull RImageView btnReduce, @NonNull REditText tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAdderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAdderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the LinearLayout root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.number_adder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAdderBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "btnAdd";
      RImageView btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      missingId = "btnReduce";
      RImageView btnReduce = rootView.findViewById(R.id.btn_reduce);
      if (btnReduce == null) {
        break missingId;
      }

      missingId = "tvCount";
      // tvCount is an REditText, so the layout's tv_count element must be that type or the
      // assignment throws ClassCastException.
      REditText tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      return new NumberAdderBinding((LinearLayout) rootView, btnAdd, btnReduce, tvCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
