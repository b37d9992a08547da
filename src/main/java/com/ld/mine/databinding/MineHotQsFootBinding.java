/*
 * Binds the R.layout.mine_hot_qs_foot layout: a "more" text and a bottom line under an
 * RLinearLayout root. The inflate overloads create the view tree, and bind checks both IDs before
 * building the binding. Any failure is reported through one NullPointerException that names the
 * first missing ID.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class MineHotQsFootBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Unlike the adapter row's plain View line, this one must be an RView in the layout, because
   * bind casts it.
   */
  @NonNull
  public final RView lineView;

  @NonNull
  public final TextView moreQsText;

  private MineHotQsFootBinding(@NonNull RLinearLayout rootView, @NonNull RView lineView,
      @NonNull TextView moreQsText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.moreQsText = moreQsText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHotQsFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHotQsFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_hot_qs_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHotQsFootBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // tv_more_qs is checked first. If both views are missing, only "tvMoreQs" appears in the
      // exception.
      TextView moreQsText = (TextView) rootView.findViewById(R.id.tv_more_qs);
      if (moreQsText == null) {
        missingId = "tvMoreQs";
        break missingId;
      }

      // The field is named lineView, but the ID is R.id.view_line_bottom, and "viewLineBottom" is
      // the name reported when it is missing.
      RView lineView = (RView) rootView.findViewById(R.id.view_line_bottom);
      if (lineView == null) {
        missingId = "viewLineBottom";
        break missingId;
      }

      // The root must be an RLinearLayout rather than a plain LinearLayout, or this cast throws
      // ClassCastException.
      return new MineHotQsFootBinding((RLinearLayout) rootView, lineView, moreQsText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
