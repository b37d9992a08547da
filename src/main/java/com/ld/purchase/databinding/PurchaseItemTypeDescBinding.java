/*
 * Holds typed references to six child views of the purchase_item_type_desc layout, rooted at a
 * LinearLayout. The inflate overloads create the tree and bind wires it up, so every instance
 * comes from bind. A missing child stops binding with a NullPointerException that names the field.
 * A root of the wrong type stops it with a ClassCastException.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.RLinearLayout;

public final class PurchaseItemTypeDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RLinearLayout llRecommendedGames;

  @NonNull
  public final RelativeLayout rlTypeDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecommendedGames;

  @NonNull
  public final TextView tvTitle;

  private PurchaseItemTypeDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull RLinearLayout llRecommendedGames, @NonNull RelativeLayout rlTypeDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvRecommendedGames, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llRecommendedGames = llRecommendedGames;
    this.rlTypeDesc = rlTypeDesc;
    this.tvDesc = tvDesc;
    this.tvRecommendedGames = tvRecommendedGames;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseItemTypeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseItemTypeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, which keeps it as the return value, and is attached only on
    // request in the next step.
    View root = inflater.inflate(R.layout.purchase_item_type_desc, parent, false);
    // addView is called on parent without a check, so parent must be set whenever this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseItemTypeDescBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are resolved in a fixed order, and the first null ends the block with that field's
    // name. If only tvTitle were absent, the five earlier lookups would still run before the
    // error.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        missingId = "ivLogo";
        break missingId;
      }

      id = R.id.ll_recommended_games;
      RLinearLayout llRecommendedGames = rootView.findViewById(id);
      if (llRecommendedGames == null) {
        missingId = "llRecommendedGames";
        break missingId;
      }

      id = R.id.rl_type_desc;
      RelativeLayout rlTypeDesc = rootView.findViewById(id);
      if (rlTypeDesc == null) {
        missingId = "rlTypeDesc";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tv_recommended_games;
      TextView tvRecommendedGames = rootView.findViewById(id);
      if (tvRecommendedGames == null) {
        missingId = "tvRecommendedGames";
        break missingId;
      }

      // The tv_title id is also looked up by other bindings in this package. The search covers
      // only this root's tree, so it cannot pick up a view from another layout.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a LinearLayout root.
      return new PurchaseItemTypeDescBinding((LinearLayout) rootView, ivLogo, llRecommendedGames,
          rlTypeDesc, tvDesc, tvRecommendedGames, tvTitle);
    }
    // The message carries the field name, for example "Missing required view with ID:
    // llRecommendedGames".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
