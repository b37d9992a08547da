/*
 * Gives typed access to the add and reduce buttons and the editable count field of the
 * number_adder layout under a LinearLayout root. inflate builds the tree and bind resolves the
 * three children in order, constructing the binding only when all are present.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RImageView;

public final class NumberAdderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView addButton;

  @NonNull
  public final RImageView reduceButton;

  @NonNull
  public final REditText countText;

  private NumberAdderBinding(@NonNull LinearLayout rootView, @NonNull RImageView addButton,
      @NonNull RImageView reduceButton, @NonNull REditText countText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.reduceButton = reduceButton;
    this.countText = countText;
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
    // Attach false returns the inflated root itself for bind; a non-null parent only lends its
    // layout params here.
    View root = inflater.inflate(R.layout.number_adder, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAdderBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its binding name.
    String missingId;
    missing: {
      RImageView addButton = rootView.findViewById(R.id.btn_add);
      if (addButton == null) {
        missingId = "btnAdd";
        break missing;
      }

      RImageView reduceButton = rootView.findViewById(R.id.btn_reduce);
      if (reduceButton == null) {
        missingId = "btnReduce";
        break missing;
      }

      // tv_count is bound as an REditText, so the layout must declare that widget or the
      // assignment throws ClassCastException. A miss reports "tvCount", not the field name
      // countText.
      REditText countText = rootView.findViewById(R.id.tv_count);
      if (countText == null) {
        missingId = "tvCount";
        break missing;
      }

      // The cast requires a LinearLayout root.
      return new NumberAdderBinding((LinearLayout) rootView, addButton, reduceButton, countText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
