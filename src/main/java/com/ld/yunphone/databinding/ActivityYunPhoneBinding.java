/*
 * Binds the activity_yun_phone layout by checking that its FrameLayout root contains a FrameLayout
 * with ID content_fl, then keeping both in final fields. Both inflate methods hand the new tree to
 * bind, so every instance holds both views and neither field is ever null.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;

public final class ActivityYunPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child container found by ID content_fl; it is a different view from the root, unless the root
   * itself carries that ID.
   */
  @NonNull
  public final FrameLayout contentFl;

  private ActivityYunPhoneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFl) {
    this.rootView = rootView;
    this.contentFl = contentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yun_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunPhoneBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    missingId: {
      missingId = "contentFl";
      // findViewById searches rootView itself and all of its descendants. On a miss, the break
      // skips the return and the exception names "contentFl".
      FrameLayout contentFl = rootView.findViewById(R.id.content_fl);
      if (contentFl == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would raise a ClassCastException.
      return new ActivityYunPhoneBinding((FrameLayout) rootView, contentFl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
