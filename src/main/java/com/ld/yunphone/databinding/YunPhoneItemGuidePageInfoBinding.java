/*
 * Binds the guide-page info layout, the largest item here. It holds a Barrier, an inner
 * RConstraintLayout, two RecyclerViews, two TextViews and an RTextView button. inflate builds it
 * and bind looks up the seven children in order, stopping at the first missing one with a
 * NullPointerException that names it. The RecyclerViews are only exposed here; their adapters and
 * contents are set by whatever code uses this binding.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.yunphone.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class YunPhoneItemGuidePageInfoBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RTextView buyButton;

  @NonNull
  public final RConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes the views in bind's lookup order (barrier, cl_root, the two lists, desc,
   * title, button), which differs from the field order. A new view has to be threaded through
   * bind, this signature and the assignments together.
   */
  private YunPhoneItemGuidePageInfoBinding(@NonNull RConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RConstraintLayout contentLayout,
      @NonNull RecyclerView gameList, @NonNull RecyclerView tagList, @NonNull TextView descText,
      @NonNull TextView titleText, @NonNull RTextView buyButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buyButton = buyButton;
    this.contentLayout = contentLayout;
    this.gameList = gameList;
    this.descText = descText;
    this.tagList = tagList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YunPhoneItemGuidePageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YunPhoneItemGuidePageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yun_phone_item_guide_page_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YunPhoneItemGuidePageInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "barrier";
      // The Barrier is a ConstraintLayout helper that positions other views and draws nothing. It
      // is still required, so removing it from the layout makes bind fail.
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "clRoot";
      // cl_root is stored as contentLayout, apart from the private rootView. If the root itself
      // carries this ID, findViewById returns the root and both fields name the same view.
      RConstraintLayout contentLayout = rootView.findViewById(R.id.cl_root);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "rcyGameList";
      RecyclerView gameList = rootView.findViewById(R.id.rcy_game_list);
      if (gameList == null) {
        break missingId;
      }

      missingId = "rcyTag";
      // The tag list and the game list are two separate RecyclerView instances. Swapping their IDs
      // in the layout would compile but put each list in the wrong field.
      RecyclerView tagList = rootView.findViewById(R.id.rcy_tag);
      if (tagList == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView descText = rootView.findViewById(R.id.tv_desc);
      if (descText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvToBuy";
      RTextView buyButton = rootView.findViewById(R.id.tv_to_buy);
      if (buyButton == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout only after every child check passes, so a wrong root
      // type shows up as a ClassCastException at this point.
      return new YunPhoneItemGuidePageInfoBinding((RConstraintLayout) rootView, barrier,
          contentLayout, gameList, tagList, descText, titleText, buyButton);
    }
    // For example, a layout lacking both tv_title and tv_to_buy reports "tvTitle", since the
    // lookups run in order and stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
