/*
 * Turns the guide-banner pop-up layout into a holder of typed view references. inflate builds the
 * tree from yun_phone_pop_guide_banner and passes its root to bind, which resolves six required
 * children and stores them with the root. Nothing changes after construction, so callers read the
 * banner, its indicator and the close and paging controls from the public fields, and use getRoot
 * to place the tree.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Instances come only from bind, which constructs one after every lookup has succeeded, so no
 * field is ever null.
 */
public final class YunPhonePopGuideBannerBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPreviousOrNext;

  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final RTextView tvPrevious;

  private YunPhonePopGuideBannerBinding(@NonNull RRelativeLayout rootLayout,
      @NonNull Banner banner, @NonNull CircleIndicator circleIndicator,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPreviousOrNext,
      @NonNull RTextView tvNext, @NonNull RTextView tvPrevious) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.circleIndicator = circleIndicator;
    this.ivClose = ivClose;
    this.llPreviousOrNext = llPreviousOrNext;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static YunPhonePopGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhonePopGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params and inflate returns the new root itself,
    // which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.yun_phone_pop_guide_banner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhonePopGuideBannerBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    String missingId;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // missingId still set. If circle_indicator is absent, the message ends in circleIndicator,
    // which is the field name, not the resource name.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "circleIndicator";
      CircleIndicator circleIndicator = rootView.findViewById(R.id.circle_indicator);
      if (circleIndicator == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llPreviousOrNext";
      LinearLayout llPreviousOrNext = rootView.findViewById(R.id.ll_previous_or_next);
      if (llPreviousOrNext == null) {
        break missingId;
      }

      missingId = "tvNext";
      RTextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvPrevious";
      RTextView tvPrevious = rootView.findViewById(R.id.tv_previous);
      if (tvPrevious == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout, otherwise this cast throws ClassCastException even
      // though all children were found.
      return new YunPhonePopGuideBannerBinding((RRelativeLayout) rootView, banner, circleIndicator,
          ivClose, llPreviousOrNext, tvNext, tvPrevious);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
