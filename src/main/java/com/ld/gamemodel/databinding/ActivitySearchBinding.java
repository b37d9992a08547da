/*
 * Gives typed access to the activity_search layout, whose root is a FrameLayout, and to 26 child
 * views. Among them are an EditText, a TagFlowLayout, two MagicIndicators and two pagers of
 * different classes. The inflate overloads inflate the layout detached, can add it to a parent,
 * and pass the root to bind. bind looks up each child by ID in a fixed order. It either builds the
 * holder or throws, naming the first ID it could not find. Once constructed, every field is final
 * and non-null, so callers need no null checks.
 */
package com.ld.gamemodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.gamemodel.R;
import com.ld.phonestore.widget.WrapContentHeightViewPager;
import com.ruffian.library.widget.RLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RLinearLayout autoClickLayout;

  @NonNull
  public final ImageView backImg;

  /**
   * Declared as an ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView clearHistoryLayout;

  @NonNull
  public final ImageView clearSearchContentImg;

  @NonNull
  public final RLinearLayout cloudLayout;

  @NonNull
  public final MagicIndicator contentMagicIndicator;

  @NonNull
  public final LinearLayout gameToolsLayout;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * loading is an ImageView, while loadingLayout below is a separate LinearLayout with its own ID.
   */
  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RLinearLayout recordLayout;

  /**
   * Found by R.id.root_layout inside the tree. It is a LinearLayout and is not the FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView searchDefaultLayout;

  @NonNull
  public final LinearLayout searchEmptyLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchHintIcon;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MagicIndicator searchMagicIndicator;

  @NonNull
  public final LinearLayout searchResultLayout;

  @NonNull
  public final TextView searchTv;

  /**
   * Two pagers are bound under different IDs: this ViewPager2 and the WrapContentHeightViewPager
   * in viewPager.
   */
  @NonNull
  public final ViewPager2 searchViewpager;

  @NonNull
  public final RLinearLayout syncLayout;

  @NonNull
  public final LinearLayout topSearchButton;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind. Parameters are in alphabetical order by field name,
   * matching the call in bind. Adding a view means extending both together.
   */
  private ActivitySearchBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout autoClickLayout, @NonNull ImageView backImg,
      @NonNull ImageView clearHistoryLayout, @NonNull ImageView clearSearchContentImg,
      @NonNull RLinearLayout cloudLayout, @NonNull MagicIndicator contentMagicIndicator,
      @NonNull LinearLayout gameToolsLayout, @NonNull TagFlowLayout idFlowlayout,
      @NonNull ImageView loading, @NonNull LinearLayout loadingLayout,
      @NonNull RLinearLayout recordLayout, @NonNull LinearLayout rootLayout,
      @NonNull NestedScrollView searchDefaultLayout, @NonNull LinearLayout searchEmptyLayout,
      @NonNull EditText searchEt, @NonNull ImageView searchHintIcon,
      @NonNull LinearLayout searchHistoryLayout, @NonNull LinearLayout searchLayout,
      @NonNull MagicIndicator searchMagicIndicator, @NonNull LinearLayout searchResultLayout,
      @NonNull TextView searchTv, @NonNull ViewPager2 searchViewpager,
      @NonNull RLinearLayout syncLayout, @NonNull LinearLayout topSearchButton,
      @NonNull TextView tvHistory, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.autoClickLayout = autoClickLayout;
    this.backImg = backImg;
    this.clearHistoryLayout = clearHistoryLayout;
    this.clearSearchContentImg = clearSearchContentImg;
    this.cloudLayout = cloudLayout;
    this.contentMagicIndicator = contentMagicIndicator;
    this.gameToolsLayout = gameToolsLayout;
    this.idFlowlayout = idFlowlayout;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.recordLayout = recordLayout;
    this.rootLayout = rootLayout;
    this.searchDefaultLayout = searchDefaultLayout;
    this.searchEmptyLayout = searchEmptyLayout;
    this.searchEt = searchEt;
    this.searchHintIcon = searchHintIcon;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchLayout = searchLayout;
    this.searchMagicIndicator = searchMagicIndicator;
    this.searchResultLayout = searchResultLayout;
    this.searchTv = searchTv;
    this.searchViewpager = searchViewpager;
    this.syncLayout = syncLayout;
    this.topSearchButton = topSearchButton;
    this.tvHistory = tvHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, and its layout_ attributes get no parent
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself rather than
    // the parent. That is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent requires a non-null parent; the view is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so the exception below is reached only
    // after a failed lookup. Lookups run in the listed order and stop at the first null.
    missingId: {
      id = R.id.autoClickLayout;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of being
      // reported as missing.
      RLinearLayout autoClickLayout = rootView.findViewById(id);
      if (autoClickLayout == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clear_history_layout;
      ImageView clearHistoryLayout = rootView.findViewById(id);
      if (clearHistoryLayout == null) {
        break missingId;
      }

      id = R.id.clear_search_content_img;
      ImageView clearSearchContentImg = rootView.findViewById(id);
      if (clearSearchContentImg == null) {
        break missingId;
      }

      id = R.id.cloudLayout;
      RLinearLayout cloudLayout = rootView.findViewById(id);
      if (cloudLayout == null) {
        break missingId;
      }

      id = R.id.content_magic_indicator;
      MagicIndicator contentMagicIndicator = rootView.findViewById(id);
      if (contentMagicIndicator == null) {
        break missingId;
      }

      id = R.id.gameToolsLayout;
      LinearLayout gameToolsLayout = rootView.findViewById(id);
      if (gameToolsLayout == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = rootView.findViewById(id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      RLinearLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.search_default_layout;
      NestedScrollView searchDefaultLayout = rootView.findViewById(id);
      if (searchDefaultLayout == null) {
        break missingId;
      }

      id = R.id.searchEmptyLayout;
      LinearLayout searchEmptyLayout = rootView.findViewById(id);
      if (searchEmptyLayout == null) {
        break missingId;
      }

      id = R.id.search_et;
      // Example: if search_et is absent, the fourteen lookups above succeed and this one returns
      // null. id then still holds R.id.search_et, so the message names it, and the later views are
      // never searched.
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchHintIcon;
      ImageView searchHintIcon = rootView.findViewById(id);
      if (searchHintIcon == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_magic_indicator;
      MagicIndicator searchMagicIndicator = rootView.findViewById(id);
      if (searchMagicIndicator == null) {
        break missingId;
      }

      id = R.id.search_result_layout;
      LinearLayout searchResultLayout = rootView.findViewById(id);
      if (searchResultLayout == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.search_viewpager;
      ViewPager2 searchViewpager = rootView.findViewById(id);
      if (searchViewpager == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      RLinearLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.top_search_button;
      LinearLayout topSearchButton = rootView.findViewById(id);
      if (topSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found views. The cast requires the layout root itself to
      // be a FrameLayout; any other class throws ClassCastException.
      return new ActivitySearchBinding((FrameLayout) rootView, autoClickLayout, backImg,
          clearHistoryLayout, clearSearchContentImg, cloudLayout, contentMagicIndicator,
          gameToolsLayout, idFlowlayout, loading, loadingLayout, recordLayout, rootLayout,
          searchDefaultLayout, searchEmptyLayout, searchEt, searchHintIcon, searchHistoryLayout,
          searchLayout, searchMagicIndicator, searchResultLayout, searchTv, searchViewpager,
          syncLayout, topSearchButton, tvHistory, viewPager);
    }
    // getResourceName returns the package:type/entry form. For example, when only tv_history is
    // missing, the name ends in ":id/tv_history".
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that name makes the message; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
