/*
 * Binds the common_permission_explain_popup layout, an RLinearLayout root holding a second
 * RLinearLayout and two TextViews, to final typed fields. The only way to build an instance is
 * bind, reached directly or through inflate. It searches by id in field order and constructs the
 * binding only if all three views exist.
 */
package com.ld.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.lib_common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class CommonPermissionExplainPopupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout lineContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private CommonPermissionExplainPopupBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout lineContent, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPermissionExplainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPermissionExplainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root that bind needs. The parent,
    // if any, only supplies layout params until the addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.common_permission_explain_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPermissionExplainPopupBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.line_content;
      RLinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        missingId = "tvDescription";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The cast requires the root to be an RLinearLayout, else it throws ClassCastException.
      return new CommonPermissionExplainPopupBinding((RLinearLayout) rootView, lineContent,
          tvDescription, tvTitle);
    }
    // If line_content is missing, the lookups stop there and the message names lineContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
