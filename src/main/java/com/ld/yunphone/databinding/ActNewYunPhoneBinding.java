/*
 * Wraps the act_new_yun_phone layout in an object that holds a typed, final reference to each of
 * its identified child views. Callers get an instance from an inflate overload, which inflates the
 * layout resource and passes the new root to bind. They can also call bind directly on a view tree
 * inflated elsewhere. bind looks up every required ID in a fixed order under the root and throws
 * with the field name of the first view it cannot find. Otherwise it hands all found views to the
 * private constructor, and the fields then stay tied to that one view tree for the life of the
 * binding.
 */
package com.ld.yunphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ld.progress.progressactivity.ProgressRelativeLayout;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so code written against that interface can reach the layout root through
 * getRoot, while the public final fields give typed access to the named children without repeated
 * findViewById calls.
 */
public final class ActNewYunPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot and the more precisely
   * typed getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once by the constructor, and bind throws before
   * constructing whenever a lookup returns null, so none of these fields is null on any instance
   * that exists.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clNavigation;

  @NonNull
  public final ConstraintLayout clNewUserExperienceCard;

  /**
   * clRoot comes from its own lookup rather than from rootView; findViewById also tests the view
   * it is called on, so this lookup succeeds whether cl_root sits on the root itself or on a
   * descendant.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final ImageView ivBeginnerGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExperienceCardBg;

  @NonNull
  public final ImageView ivExperienceCardBtn;

  @NonNull
  public final ImageView ivExperienceCardTitle;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivGroupList;

  @NonNull
  public final ImageView ivIntro1;

  @NonNull
  public final ImageView ivIntro2;

  @NonNull
  public final ImageView ivIntro3;

  @NonNull
  public final ImageView ivIntro4;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearchDevice;

  /**
   * Declared as RLinearLayout rather than plain LinearLayout; bind casts the found view to this
   * type, so the view under ll_input must be that class or a subclass for the cast to succeed.
   */
  @NonNull
  public final RLinearLayout llInput;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressRelativeLayout pgLayout;

  /**
   * Four separate RecyclerView fields are held, each with its own ID; swapping two of these IDs in
   * the layout would bind the wrong list to a field without any error, since both casts would
   * still succeed.
   */
  @NonNull
  public final RecyclerView rcyGroupList;

  @NonNull
  public final RecyclerView rcyGuide;

  @NonNull
  public final RecyclerView rcyPhoneList;

  @NonNull
  public final RecyclerView rcyPhoneView;

  @NonNull
  public final SmartRefreshLayout rfRefresh;

  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RRelativeLayout rlManage;

  @NonNull
  public final NestedScrollView svGuidePage;

  @NonNull
  public final RTextView tvBatchOperation;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvExperienceCardInfo;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvIntro1Content;

  @NonNull
  public final TextView tvIntro2;

  @NonNull
  public final TextView tvIntro2Content;

  @NonNull
  public final TextView tvIntro3;

  @NonNull
  public final TextView tvIntro3Content;

  @NonNull
  public final TextView tvIntro4;

  @NonNull
  public final TextView tvIntro4Content;

  @NonNull
  public final RTextView tvRenew;

  @NonNull
  public final RTextView tvReturnDeviceList;

  @NonNull
  public final RTextView tvSearch;

  /**
   * Private so that instances come only from bind, which has already checked every view. The
   * parameter order here must match the argument order in the call at the end of bind. Many
   * adjacent parameters share a type, so a swap there would compile and silently put views in the
   * wrong fields.
   */
  private ActNewYunPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clNavigation,
      @NonNull ConstraintLayout clNewUserExperienceCard, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView icEmpty, @NonNull ImageView ivBeginnerGuide, @NonNull ImageView ivClose,
      @NonNull ImageView ivExperienceCardBg, @NonNull ImageView ivExperienceCardBtn,
      @NonNull ImageView ivExperienceCardTitle, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFloat, @NonNull ImageView ivGroupList, @NonNull ImageView ivIntro1,
      @NonNull ImageView ivIntro2, @NonNull ImageView ivIntro3, @NonNull ImageView ivIntro4,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivSearchDevice,
      @NonNull RLinearLayout llInput, @NonNull LinearLayout llSearch,
      @NonNull ProgressRelativeLayout pgLayout, @NonNull RecyclerView rcyGroupList,
      @NonNull RecyclerView rcyGuide, @NonNull RecyclerView rcyPhoneList,
      @NonNull RecyclerView rcyPhoneView, @NonNull SmartRefreshLayout rfRefresh,
      @NonNull RelativeLayout rlFloat, @NonNull RelativeLayout rlHead,
      @NonNull RRelativeLayout rlManage, @NonNull NestedScrollView svGuidePage,
      @NonNull RTextView tvBatchOperation, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvEmptyContent, @NonNull TextView tvExperienceCardInfo,
      @NonNull TextView tvInput, @NonNull TextView tvIntro1, @NonNull TextView tvIntro1Content,
      @NonNull TextView tvIntro2, @NonNull TextView tvIntro2Content, @NonNull TextView tvIntro3,
      @NonNull TextView tvIntro3Content, @NonNull TextView tvIntro4,
      @NonNull TextView tvIntro4Content, @NonNull RTextView tvRenew,
      @NonNull RTextView tvReturnDeviceList, @NonNull RTextView tvSearch) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clNavigation = clNavigation;
    this.clNewUserExperienceCard = clNewUserExperienceCard;
    this.clRoot = clRoot;
    this.icEmpty = icEmpty;
    this.ivBeginnerGuide = ivBeginnerGuide;
    this.ivClose = ivClose;
    this.ivExperienceCardBg = ivExperienceCardBg;
    this.ivExperienceCardBtn = ivExperienceCardBtn;
    this.ivExperienceCardTitle = ivExperienceCardTitle;
    this.ivFilter = ivFilter;
    this.ivFloat = ivFloat;
    this.ivGroupList = ivGroupList;
    this.ivIntro1 = ivIntro1;
    this.ivIntro2 = ivIntro2;
    this.ivIntro3 = ivIntro3;
    this.ivIntro4 = ivIntro4;
    this.ivRefresh = ivRefresh;
    this.ivSearchDevice = ivSearchDevice;
    this.llInput = llInput;
    this.llSearch = llSearch;
    this.pgLayout = pgLayout;
    this.rcyGroupList = rcyGroupList;
    this.rcyGuide = rcyGuide;
    this.rcyPhoneList = rcyPhoneList;
    this.rcyPhoneView = rcyPhoneView;
    this.rfRefresh = rfRefresh;
    this.rlFloat = rlFloat;
    this.rlHead = rlHead;
    this.rlManage = rlManage;
    this.svGuidePage = svGuidePage;
    this.tvBatchOperation = tvBatchOperation;
    this.tvCancelSearch = tvCancelSearch;
    this.tvEmptyContent = tvEmptyContent;
    this.tvExperienceCardInfo = tvExperienceCardInfo;
    this.tvInput = tvInput;
    this.tvIntro1 = tvIntro1;
    this.tvIntro1Content = tvIntro1Content;
    this.tvIntro2 = tvIntro2;
    this.tvIntro2Content = tvIntro2Content;
    this.tvIntro3 = tvIntro3;
    this.tvIntro3Content = tvIntro3Content;
    this.tvIntro4 = tvIntro4;
    this.tvIntro4Content = tvIntro4Content;
    this.tvRenew = tvRenew;
    this.tvReturnDeviceList = tvReturnDeviceList;
    this.tvSearch = tvSearch;
  }

  /**
   * Satisfies the ViewBinding contract by delegating to getRootLayout, so both methods return the
   * same object; this one is typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root as the ConstraintLayout that bind cast it to, sparing callers a second cast
   * when they need ConstraintLayout API.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent the inflater has no container from
   * which to build LayoutParams for the root, so whoever later adds the root to a container
   * supplies them.
   */
  @NonNull
  public static ActNewYunPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the later
   * parent.addView call throws a NullPointerException.
   */
  @NonNull
  public static ActNewYunPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the new view, and bind needs the new view; parent is still passed so the root
    // gets LayoutParams generated from it.
    View root = inflater.inflate(R.layout.act_new_yun_phone, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as the inflater would, while root
      // keeps pointing at the inflated layout rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree holding this layout, but rootView must be the layout's top view: it is cast
   * to ConstraintLayout only after every lookup succeeds, and a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  public static ActNewYunPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Binding field name of the view currently looked up, reported if it is missing
    String missingName;
    // The labeled block acts as a single failure exit. Each lookup that returns null breaks
    // straight to the throw below, skipping the remaining lookups and the constructor, so only the
    // first missing view is reported even when several are absent.
    missingId: {
      id = R.id.cl_empty;
      missingName = "clEmpty";
      // The cast runs before the null check, so a view that exists under this ID but is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      // Example: if the layout lacked cl_navigation, the cl_empty lookup succeeds, missingName
      // becomes "clNavigation", findViewById returns null and the break fires. The thrown message
      // then reads "Missing required view with ID: clNavigation".
      id = R.id.cl_navigation;
      missingName = "clNavigation";
      ConstraintLayout clNavigation = (ConstraintLayout) rootView.findViewById(id);
      if (clNavigation == null) {
        break missingId;
      }

      id = R.id.cl_new_user_experience_card;
      missingName = "clNewUserExperienceCard";
      ConstraintLayout clNewUserExperienceCard = (ConstraintLayout) rootView.findViewById(id);
      if (clNewUserExperienceCard == null) {
        break missingId;
      }

      id = R.id.cl_root;
      missingName = "clRoot";
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the field names, and that order alone
      // decides which absent view gets reported when more than one is missing.
      id = R.id.ic_empty;
      missingName = "icEmpty";
      ImageView icEmpty = (ImageView) rootView.findViewById(id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.iv_beginner_guide;
      missingName = "ivBeginnerGuide";
      ImageView ivBeginnerGuide = (ImageView) rootView.findViewById(id);
      if (ivBeginnerGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingName = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_experience_card_bg;
      missingName = "ivExperienceCardBg";
      ImageView ivExperienceCardBg = (ImageView) rootView.findViewById(id);
      if (ivExperienceCardBg == null) {
        break missingId;
      }

      id = R.id.iv_experience_card_btn;
      missingName = "ivExperienceCardBtn";
      ImageView ivExperienceCardBtn = (ImageView) rootView.findViewById(id);
      if (ivExperienceCardBtn == null) {
        break missingId;
      }

      id = R.id.iv_experience_card_title;
      missingName = "ivExperienceCardTitle";
      ImageView ivExperienceCardTitle = (ImageView) rootView.findViewById(id);
      if (ivExperienceCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      missingName = "ivFilter";
      ImageView ivFilter = (ImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_float;
      missingName = "ivFloat";
      ImageView ivFloat = (ImageView) rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_group_list;
      missingName = "ivGroupList";
      ImageView ivGroupList = (ImageView) rootView.findViewById(id);
      if (ivGroupList == null) {
        break missingId;
      }

      // findViewById returns the first match it meets while walking the subtree, so if two
      // descendants shared iv_intro1, only one of them would be bound here.
      id = R.id.iv_intro1;
      missingName = "ivIntro1";
      ImageView ivIntro1 = (ImageView) rootView.findViewById(id);
      if (ivIntro1 == null) {
        break missingId;
      }

      id = R.id.iv_intro2;
      missingName = "ivIntro2";
      ImageView ivIntro2 = (ImageView) rootView.findViewById(id);
      if (ivIntro2 == null) {
        break missingId;
      }

      id = R.id.iv_intro3;
      missingName = "ivIntro3";
      ImageView ivIntro3 = (ImageView) rootView.findViewById(id);
      if (ivIntro3 == null) {
        break missingId;
      }

      id = R.id.iv_intro4;
      missingName = "ivIntro4";
      ImageView ivIntro4 = (ImageView) rootView.findViewById(id);
      if (ivIntro4 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      missingName = "ivRefresh";
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search_device;
      missingName = "ivSearchDevice";
      ImageView ivSearchDevice = (ImageView) rootView.findViewById(id);
      if (ivSearchDevice == null) {
        break missingId;
      }

      id = R.id.ll_input;
      missingName = "llInput";
      RLinearLayout llInput = (RLinearLayout) rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_search;
      missingName = "llSearch";
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pg_layout;
      missingName = "pgLayout";
      ProgressRelativeLayout pgLayout = (ProgressRelativeLayout) rootView.findViewById(id);
      if (pgLayout == null) {
        break missingId;
      }

      id = R.id.rcy_group_list;
      missingName = "rcyGroupList";
      RecyclerView rcyGroupList = (RecyclerView) rootView.findViewById(id);
      if (rcyGroupList == null) {
        break missingId;
      }

      id = R.id.rcy_guide;
      missingName = "rcyGuide";
      RecyclerView rcyGuide = (RecyclerView) rootView.findViewById(id);
      if (rcyGuide == null) {
        break missingId;
      }

      id = R.id.rcy_phone_list;
      missingName = "rcyPhoneList";
      RecyclerView rcyPhoneList = (RecyclerView) rootView.findViewById(id);
      if (rcyPhoneList == null) {
        break missingId;
      }

      id = R.id.rcy_phone_view;
      missingName = "rcyPhoneView";
      RecyclerView rcyPhoneView = (RecyclerView) rootView.findViewById(id);
      if (rcyPhoneView == null) {
        break missingId;
      }

      id = R.id.rf_refresh;
      missingName = "rfRefresh";
      SmartRefreshLayout rfRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (rfRefresh == null) {
        break missingId;
      }

      id = R.id.rl_float;
      missingName = "rlFloat";
      RelativeLayout rlFloat = (RelativeLayout) rootView.findViewById(id);
      if (rlFloat == null) {
        break missingId;
      }

      id = R.id.rl_head;
      missingName = "rlHead";
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_manage;
      missingName = "rlManage";
      RRelativeLayout rlManage = (RRelativeLayout) rootView.findViewById(id);
      if (rlManage == null) {
        break missingId;
      }

      id = R.id.sv_guide_page;
      missingName = "svGuidePage";
      NestedScrollView svGuidePage = (NestedScrollView) rootView.findViewById(id);
      if (svGuidePage == null) {
        break missingId;
      }

      id = R.id.tv_batch_operation;
      missingName = "tvBatchOperation";
      RTextView tvBatchOperation = (RTextView) rootView.findViewById(id);
      if (tvBatchOperation == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      missingName = "tvCancelSearch";
      TextView tvCancelSearch = (TextView) rootView.findViewById(id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      missingName = "tvEmptyContent";
      TextView tvEmptyContent = (TextView) rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_experience_card_info;
      missingName = "tvExperienceCardInfo";
      TextView tvExperienceCardInfo = (TextView) rootView.findViewById(id);
      if (tvExperienceCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_input;
      missingName = "tvInput";
      TextView tvInput = (TextView) rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_intro1;
      missingName = "tvIntro1";
      // tv_intro1 and tv_intro1_content are distinct IDs that both resolve to TextView, so mixing
      // them up in the layout would bind the heading and content fields the other way round
      // without any exception.
      TextView tvIntro1 = (TextView) rootView.findViewById(id);
      if (tvIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_intro1_content;
      missingName = "tvIntro1Content";
      TextView tvIntro1Content = (TextView) rootView.findViewById(id);
      if (tvIntro1Content == null) {
        break missingId;
      }

      id = R.id.tv_intro2;
      missingName = "tvIntro2";
      TextView tvIntro2 = (TextView) rootView.findViewById(id);
      if (tvIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_intro2_content;
      missingName = "tvIntro2Content";
      TextView tvIntro2Content = (TextView) rootView.findViewById(id);
      if (tvIntro2Content == null) {
        break missingId;
      }

      id = R.id.tv_intro3;
      missingName = "tvIntro3";
      TextView tvIntro3 = (TextView) rootView.findViewById(id);
      if (tvIntro3 == null) {
        break missingId;
      }

      id = R.id.tv_intro3_content;
      missingName = "tvIntro3Content";
      TextView tvIntro3Content = (TextView) rootView.findViewById(id);
      if (tvIntro3Content == null) {
        break missingId;
      }

      id = R.id.tv_intro4;
      missingName = "tvIntro4";
      TextView tvIntro4 = (TextView) rootView.findViewById(id);
      if (tvIntro4 == null) {
        break missingId;
      }

      id = R.id.tv_intro4_content;
      missingName = "tvIntro4Content";
      TextView tvIntro4Content = (TextView) rootView.findViewById(id);
      if (tvIntro4Content == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      missingName = "tvRenew";
      RTextView tvRenew = (RTextView) rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_return_device_list;
      missingName = "tvReturnDeviceList";
      RTextView tvReturnDeviceList = (RTextView) rootView.findViewById(id);
      if (tvReturnDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      missingName = "tvSearch";
      RTextView tvSearch = (RTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after every lookup in the block has returned a non-null view of the expected
      // type. The cast of rootView happens here, last, after all child lookups.
      return new ActNewYunPhoneBinding((ConstraintLayout) rootView, clEmpty, clNavigation,
          clNewUserExperienceCard, clRoot, icEmpty, ivBeginnerGuide, ivClose, ivExperienceCardBg,
          ivExperienceCardBtn, ivExperienceCardTitle, ivFilter, ivFloat, ivGroupList, ivIntro1,
          ivIntro2, ivIntro3, ivIntro4, ivRefresh, ivSearchDevice, llInput, llSearch, pgLayout,
          rcyGroupList, rcyGuide, rcyPhoneList, rcyPhoneView, rfRefresh, rlFloat, rlHead, rlManage,
          svGuidePage, tvBatchOperation, tvCancelSearch, tvEmptyContent, tvExperienceCardInfo,
          tvInput, tvIntro1, tvIntro1Content, tvIntro2, tvIntro2Content, tvIntro3, tvIntro3Content,
          tvIntro4, tvIntro4Content, tvRenew, tvReturnDeviceList, tvSearch);
    }
    // Reached only through a break, so missingName holds the field name of the view that was not
    // found. The message reports that field name rather than the resource ID, for example "Missing
    // required view with ID: tvSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
