/*
 * Holds typed references to the views of the purchase_activity_custom_game_search layout, whose
 * root is a RelativeLayout. Callers either use inflate, which creates the layout and hands its
 * root to bind, or call bind on a view they already have. bind looks up each required view by id
 * and stops at the first one that is absent, throwing with that field's name. A built instance
 * therefore has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shop.purchase.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class PurchaseActivityCustomGameSearchBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final REditText etSearch;

  @NonNull
  public final ImageView ivEmptySearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAttachUs;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final RTextView tvSearch;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PurchaseActivityCustomGameSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull REditText etSearch, @NonNull ImageView ivEmptySearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSearchBar, @NonNull RecyclerView rvGames, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAttachUs, @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle,
      @NonNull RTextView tvSearch, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivEmptySearch = ivEmptySearch;
    this.llEmpty = llEmpty;
    this.llSearchBar = llSearchBar;
    this.rvGames = rvGames;
    this.toolbar = toolbar;
    this.tvAttachUs = tvAttachUs;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSearch = tvSearch;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static PurchaseActivityCustomGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseActivityCustomGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // here instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_activity_custom_game_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first miss wins. With et_search present and iv_empty_search
   * absent, the message ends in ivEmptySearch even if later views are also absent. The given view
   * must itself be a RelativeLayout, or the final cast fails.
   */
  @NonNull
  public static PurchaseActivityCustomGameSearchBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the field name and breaks out of this labeled block; finishing
    // the block means all lookups succeeded and the method returns from inside it.
    missingId: {
      REditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }

      ImageView ivEmptySearch = rootView.findViewById(R.id.iv_empty_search);
      if (ivEmptySearch == null) {
        missingId = "ivEmptySearch";
        break missingId;
      }

      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        missingId = "llEmpty";
        break missingId;
      }

      LinearLayout llSearchBar = rootView.findViewById(R.id.ll_search_bar);
      if (llSearchBar == null) {
        missingId = "llSearchBar";
        break missingId;
      }

      RecyclerView rvGames = rootView.findViewById(R.id.rv_games);
      if (rvGames == null) {
        missingId = "rvGames";
        break missingId;
      }

      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      RTextView tvAttachUs = rootView.findViewById(R.id.tv_attach_us);
      if (tvAttachUs == null) {
        missingId = "tvAttachUs";
        break missingId;
      }

      TextView tvEmptyDesc = rootView.findViewById(R.id.tv_empty_desc);
      if (tvEmptyDesc == null) {
        missingId = "tvEmptyDesc";
        break missingId;
      }

      TextView tvEmptyTitle = rootView.findViewById(R.id.tv_empty_title);
      if (tvEmptyTitle == null) {
        missingId = "tvEmptyTitle";
        break missingId;
      }

      RTextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        missingId = "tvSearch";
        break missingId;
      }

      TextView tvSectionTitle = rootView.findViewById(R.id.tv_section_title);
      if (tvSectionTitle == null) {
        missingId = "tvSectionTitle";
        break missingId;
      }

      return new PurchaseActivityCustomGameSearchBinding((RelativeLayout) rootView, etSearch,
          ivEmptySearch, llEmpty, llSearchBar, rvGames, toolbar, tvAttachUs, tvEmptyDesc,
          tvEmptyTitle, tvSearch, tvSectionTitle);
    }
    // Reached only through a break, so missingId always holds a field name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
