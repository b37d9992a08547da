/*
 * Binds the five child views of xb_rc_item2 (a RoundedImageView background, a bottom LinearLayout
 * and three TextViews) under a RelativeLayout root. The inflate overloads create the layout
 * without attaching it, add it to parent if asked, and pass the layout's root to bind. bind checks
 * the five IDs in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws with the name of the first missing ID.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.gamemodel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class XbRcItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView bgImg;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView secondId;

  @NonNull
  public final TextView titleId;

  private XbRcItem2Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView bgImg,
      @NonNull LinearLayout bottomLl, @NonNull TextView numberTv, @NonNull TextView secondId,
      @NonNull TextView titleId) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.bottomLl = bottomLl;
    this.numberTv = numberTv;
    this.secondId = secondId;
    this.titleId = titleId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbRcItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbRcItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xb_rc_item2, parent, false);
    // Adding the view by hand, rather than passing true to inflate, keeps root pointing at the
    // item's RelativeLayout. If attachToParent is true while parent is null, the call to addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbRcItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_img;
      RoundedImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.second_id;
      TextView secondId = rootView.findViewById(id);
      if (secondId == null) {
        break missingId;
      }

      // If title_id is the only missing view, the four earlier lookups pass, id ends as
      // R.id.title_id, and that is the name reported in the exception.
      id = R.id.title_id;
      TextView titleId = rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      return new XbRcItem2Binding((RelativeLayout) rootView, bgImg, bottomLl, numberTv, secondId,
          titleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
