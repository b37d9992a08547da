/*
 * Wires the home screen's layout into HomeFragment using ButterKnife: the constructor finds each
 * required view by id inside the given root view, stores it in the fragment's fields, and attaches
 * click listeners. Every listener forwards the clicked view to the single target.onViewClicked, so
 * the fragment tells clicks apart by the view passed in. unbind reverses this: it clears the
 * fragment's view fields and detaches the listeners. Each instance can be unbound only once.
 */
package com.ld.yunphone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ld.progress.progressactivity.ProgressRelativeLayout;
import com.ld.yunphone.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the state needed to undo one binding: the fragment and every view that received a click
 * listener.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that was already
   * released, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * These view fields keep references only to views that got listeners, so unbind can detach
   * exactly those listeners later.
   */
  private View renewView;

  private View beginnerGuideView;

  private View groupListView;

  private View inputView;

  private View newUserExperienceCardView;

  private View floatView;

  private View searchDeviceView;

  private View batchOperationView;

  private View cancelSearchView;

  private View filterView;

  private View refreshView;

  private View returnDeviceListView;

  private View closeView;

  /**
   * Throws from findRequiredView or castView if an id is missing from source or has an unexpected
   * type, so the layout must contain every id listed here. The description string only feeds that
   * error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    View view;
    // Views that are both fields and click targets are found once, then cast, so the same View
    // object is used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'mTvRenew' and method 'onViewClicked'");
    target.mTvRenew = Utils.castView(view, R.id.tv_renew, "field 'mTvRenew'", TextView.class);
    renewView = view;
    // The debouncing listener drops clicks that arrive again before the previous one has been
    // handled, which limits accidental double taps on these controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method, so adding a clickable view here also means
        // handling its id in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beginner_guide, "field 'mIvBeginnerGuide' and method 'onViewClicked'");
    target.mIvBeginnerGuide = Utils.castView(view, R.id.iv_beginner_guide, "field 'mIvBeginnerGuide'", ImageView.class);
    beginnerGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views such as this one get no listener and no saved reference, so unbind only has
    // to null the fragment field.
    target.mRlManage = Utils.findRequiredViewAsType(source, R.id.rl_manage, "field 'mRlManage'", RelativeLayout.class);
    target.mRcyGroupList = Utils.findRequiredViewAsType(source, R.id.rcy_group_list, "field 'mRcyGroupList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_group_list, "field 'mIvGroupList' and method 'onViewClicked'");
    target.mIvGroupList = Utils.castView(view, R.id.iv_group_list, "field 'mIvGroupList'", ImageView.class);
    groupListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLLSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'mTvInput' and method 'onViewClicked'");
    target.mTvInput = Utils.castView(view, R.id.tv_input, "field 'mTvInput'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh, progress, list and empty-state containers are bound here but not wired to
    // clicks; the fragment drives them itself.
    target.mRfRefresh = Utils.findRequiredViewAsType(source, R.id.rf_refresh, "field 'mRfRefresh'", SmartRefreshLayout.class);
    target.mPgLayout = Utils.findRequiredViewAsType(source, R.id.pg_layout, "field 'mPgLayout'", ProgressRelativeLayout.class);
    target.mRcyPhoneView = Utils.findRequiredViewAsType(source, R.id.rcy_phone_view, "field 'mRcyPhoneView'", RecyclerView.class);
    target.mRcyPhoneList = Utils.findRequiredViewAsType(source, R.id.rcy_phone_list, "field 'mRcyPhoneList'", RecyclerView.class);
    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.mSvGuidePage = Utils.findRequiredViewAsType(source, R.id.sv_guide_page, "field 'mSvGuidePage'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.cl_new_user_experience_card, "field 'mClNewUserExperienceCard' and method 'onViewClicked'");
    target.mClNewUserExperienceCard = Utils.castView(view, R.id.cl_new_user_experience_card, "field 'mClNewUserExperienceCard'", ConstraintLayout.class);
    newUserExperienceCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvExperienceCardInfo = Utils.findRequiredViewAsType(source, R.id.tv_experience_card_info, "field 'mTvExperienceCardInfo'", TextView.class);
    target.mRcyGuide = Utils.findRequiredViewAsType(source, R.id.rcy_guide, "field 'mRcyGuide'", RecyclerView.class);
    target.mRlFloat = Utils.findRequiredViewAsType(source, R.id.rl_float, "field 'mRlFloat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'mIvFloat' and method 'onViewClicked'");
    target.mIvFloat = Utils.castView(view, R.id.iv_float, "field 'mIvFloat'", ImageView.class);
    floatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views only need a click handler, so no fragment field is set; the saved View
    // is the only reference used to clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_search_device, "method 'onViewClicked'");
    searchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_operation, "method 'onViewClicked'");
    batchOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_device_list, "method 'onViewClicked'");
    returnDeviceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last click-only view. The thirteen saved views here match the thirteen listeners
    // that unbind clears.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the remaining steps still reach
    // the fragment.
    HomeFragment target = this.target;
    // A second call finds target already null and fails instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes the binding count as released even if a later step throws.
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a destroyed layout, so the
    // old hierarchy is not kept alive. After this, those fields must not be used until a new
    // binding is made.
    target.mRlHead = null;
    target.mTvRenew = null;
    target.mIvBeginnerGuide = null;
    target.mRlManage = null;
    target.mRcyGroupList = null;
    target.mIvGroupList = null;
    target.mLLSearch = null;
    target.mTvInput = null;
    target.mRfRefresh = null;
    target.mPgLayout = null;
    target.mRcyPhoneView = null;
    target.mRcyPhoneList = null;
    target.mClEmpty = null;
    target.mSvGuidePage = null;
    target.mClNewUserExperienceCard = null;
    target.mTvExperienceCardInfo = null;
    target.mRcyGuide = null;
    target.mRlFloat = null;
    target.mIvFloat = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, then the saved view reference itself is dropped.
    renewView.setOnClickListener(null);
    renewView = null;
    beginnerGuideView.setOnClickListener(null);
    beginnerGuideView = null;
    groupListView.setOnClickListener(null);
    groupListView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    newUserExperienceCardView.setOnClickListener(null);
    newUserExperienceCardView = null;
    floatView.setOnClickListener(null);
    floatView = null;
    searchDeviceView.setOnClickListener(null);
    searchDeviceView = null;
    batchOperationView.setOnClickListener(null);
    batchOperationView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    returnDeviceListView.setOnClickListener(null);
    returnDeviceListView = null;
    // The order of these pairs does not matter; each clears one listener and then its own field.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
