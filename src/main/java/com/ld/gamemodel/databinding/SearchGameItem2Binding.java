/*
 * Gives typed access to the search_game_item2 layout, a ConstraintLayout root with fifteen
 * required views: a BlueDownloadButton, an RImageView and an ImageView, a TableLayout, four
 * LinearLayouts and seven TextViews. inflate builds the layout without attaching it, adds the root
 * to the parent only when asked, and passes it to bind. bind looks the views up in the order the
 * fields are declared and stops at the first absent one, throwing a NullPointerException with that
 * ID's resource name. As a result, a holder never has a null view field.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ruffian.library.widget.RImageView;

public final class SearchGameItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlueDownloadButton btnDownload;

  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final LinearLayout giftAll;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final RImageView imageGame;

  @NonNull
  public final ImageView imageHot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDownloadNum;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are taken by position and several share a type, for example the seven TextViews.
   * Swapping two of them in the call below would still compile but would bind the wrong views.
   */
  private SearchGameItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BlueDownloadButton btnDownload, @NonNull LinearLayout couponLl,
      @NonNull TextView couponNum, @NonNull LinearLayout giftAll, @NonNull TextView giftNum,
      @NonNull RImageView imageGame, @NonNull ImageView imageHot,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDownloadNum,
      @NonNull TableLayout table, @NonNull TextView tvContent, @NonNull TextView tvDownloadNum,
      @NonNull TextView tvLabel, @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.couponLl = couponLl;
    this.couponNum = couponNum;
    this.giftAll = giftAll;
    this.giftNum = giftNum;
    this.imageGame = imageGame;
    this.imageHot = imageHot;
    this.llContainer = llContainer;
    this.llDownloadNum = llDownloadNum;
    this.table = table;
    this.tvContent = tvContent;
    this.tvDownloadNum = tvDownloadNum;
    this.tvLabel = tvLabel;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGameItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGameItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the return value the item root. With
    // attachToParent true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.search_game_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGameItem2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID that failed.
    int id;
    missingId: {
      // If a view is found under this ID but has another class, the assignment throws
      // ClassCastException before the null check is reached.
      id = R.id.btn_download;
      BlueDownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.coupon_ll;
      LinearLayout couponLl = rootView.findViewById(id);
      if (couponLl == null) {
        break missingId;
      }

      id = R.id.coupon_num;
      TextView couponNum = rootView.findViewById(id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.gift_all;
      LinearLayout giftAll = rootView.findViewById(id);
      if (giftAll == null) {
        break missingId;
      }

      id = R.id.gift_num;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      // imageGame is an RImageView while imageHot is a plain ImageView, so the layout must declare
      // matching classes for both assignments to succeed.
      id = R.id.imageGame;
      RImageView imageGame = rootView.findViewById(id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.imageHot;
      ImageView imageHot = rootView.findViewById(id);
      if (imageHot == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llDownloadNum;
      LinearLayout llDownloadNum = rootView.findViewById(id);
      if (llDownloadNum == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownloadNum;
      TextView tvDownloadNum = rootView.findViewById(id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // This is the last lookup. For example, if only tvTitle is missing, fourteen views are
      // found, id ends as R.id.tvTitle and the exception names it.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so only a root that is not a ConstraintLayout can
      // fail here.
      return new SearchGameItem2Binding((ConstraintLayout) rootView, btnDownload, couponLl,
          couponNum, giftAll, giftNum, imageGame, imageHot, llContainer, llDownloadNum, table,
          tvContent, tvDownloadNum, tvLabel, tvSize, tvTitle);
    }
    // getResourceName yields the package:type/name form, for example one ending in id/tvTitle,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
