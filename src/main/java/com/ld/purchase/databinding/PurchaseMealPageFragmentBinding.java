/*
 * Turns the purchase_meal_page_fragment layout into a holder of typed view references. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * fourteen child views by id in a fixed order, casts each one to its declared type, and calls the
 * private constructor only if none is missing. A caller may also run bind on a tree it inflated
 * itself. The fields are final and set once, so a binding keeps referring to the same views.
 */
package com.ld.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ld.purchase.view.AndroidVersionView;
import com.lihang.ShadowLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PurchaseMealPageFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llCustomGames;

  @NonNull
  public final RLinearLayout llSearchGame;

  @NonNull
  public final LinearLayout llSystemVersion;

  @NonNull
  public final NestedScrollView nstScroll;

  @NonNull
  public final RecyclerView rcyAutoRenew;

  @NonNull
  public final RecyclerView rcyDesc;

  @NonNull
  public final RecyclerView rvCustomGames;

  @NonNull
  public final RecyclerView rvPriceList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AndroidVersionView systemVersion;

  @NonNull
  public final TextView tvAutoRenewTip;

  @NonNull
  public final TextView tvAutoRenewTitle;

  @NonNull
  public final RTextView tvBuyNow;

  private PurchaseMealPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llCustomGames,
      @NonNull RLinearLayout llSearchGame, @NonNull LinearLayout llSystemVersion,
      @NonNull NestedScrollView nstScroll, @NonNull RecyclerView rcyAutoRenew,
      @NonNull RecyclerView rcyDesc, @NonNull RecyclerView rvCustomGames,
      @NonNull RecyclerView rvPriceList, @NonNull ShadowLayout shadowLayout,
      @NonNull AndroidVersionView systemVersion, @NonNull TextView tvAutoRenewTip,
      @NonNull TextView tvAutoRenewTitle, @NonNull RTextView tvBuyNow) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llCustomGames = llCustomGames;
    this.llSearchGame = llSearchGame;
    this.llSystemVersion = llSystemVersion;
    this.nstScroll = nstScroll;
    this.rcyAutoRenew = rcyAutoRenew;
    this.rcyDesc = rcyDesc;
    this.rvCustomGames = rvCustomGames;
    this.rvPriceList = rvPriceList;
    this.shadowLayout = shadowLayout;
    this.systemVersion = systemVersion;
    this.tvAutoRenewTip = tvAutoRenewTip;
    this.tvAutoRenewTitle = tvAutoRenewTitle;
    this.tvBuyNow = tvBuyNow;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout
   * attributes on the layout's root element are not applied; use the three-argument form when a
   * parent is known.
   */
  @NonNull
  public static PurchaseMealPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseMealPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because true would make inflate return parent instead of
    // the new root, which bind could not use. Attaching is done by hand below, while parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.purchase_meal_page_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseMealPageFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "clRoot";
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "llCustomGames";
      LinearLayout llCustomGames = (LinearLayout) rootView.findViewById(R.id.ll_custom_games);
      if (llCustomGames == null) {
        break missingId;
      }

      missingId = "llSearchGame";
      RLinearLayout llSearchGame = (RLinearLayout) rootView.findViewById(R.id.ll_search_game);
      if (llSearchGame == null) {
        break missingId;
      }

      missingId = "llSystemVersion";
      LinearLayout llSystemVersion = (LinearLayout) rootView.findViewById(R.id.ll_system_version);
      if (llSystemVersion == null) {
        break missingId;
      }

      missingId = "nstScroll";
      NestedScrollView nstScroll = (NestedScrollView) rootView.findViewById(R.id.nst_scroll);
      if (nstScroll == null) {
        break missingId;
      }

      missingId = "rcyAutoRenew";
      RecyclerView rcyAutoRenew = (RecyclerView) rootView.findViewById(R.id.rcy_auto_renew);
      if (rcyAutoRenew == null) {
        break missingId;
      }

      missingId = "rcyDesc";
      RecyclerView rcyDesc = (RecyclerView) rootView.findViewById(R.id.rcy_desc);
      if (rcyDesc == null) {
        break missingId;
      }

      missingId = "rvCustomGames";
      RecyclerView rvCustomGames = (RecyclerView) rootView.findViewById(R.id.rv_custom_games);
      if (rvCustomGames == null) {
        break missingId;
      }

      missingId = "rvPriceList";
      RecyclerView rvPriceList = (RecyclerView) rootView.findViewById(R.id.rv_price_list);
      if (rvPriceList == null) {
        break missingId;
      }

      missingId = "shadowLayout";
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(R.id.shadowLayout);
      if (shadowLayout == null) {
        break missingId;
      }

      missingId = "systemVersion";
      AndroidVersionView systemVersion = (AndroidVersionView) rootView.findViewById(R.id.system_version);
      if (systemVersion == null) {
        break missingId;
      }

      missingId = "tvAutoRenewTip";
      TextView tvAutoRenewTip = (TextView) rootView.findViewById(R.id.tv_auto_renew_tip);
      if (tvAutoRenewTip == null) {
        break missingId;
      }

      missingId = "tvAutoRenewTitle";
      TextView tvAutoRenewTitle = (TextView) rootView.findViewById(R.id.tv_auto_renew_title);
      if (tvAutoRenewTitle == null) {
        break missingId;
      }

      missingId = "tvBuyNow";
      RTextView tvBuyNow = (RTextView) rootView.findViewById(R.id.tv_buy_now);
      if (tvBuyNow == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; casting rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new PurchaseMealPageFragmentBinding((ConstraintLayout) rootView, clRoot, llCustomGames,
          llSearchGame, llSystemVersion, nstScroll, rcyAutoRenew, rcyDesc, rvCustomGames, rvPriceList,
          shadowLayout, systemVersion, tvAutoRenewTip, tvAutoRenewTitle, tvBuyNow);
    }
    // For example, if every id up to rv_custom_games is present but rv_price_list is not, eight
    // lookups succeed and missingId is "rvPriceList" at the break. The message then reads "Missing
    // required view with ID: rvPriceList"; it names the field, not the resource id, and later ids
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
