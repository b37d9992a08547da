/*
 * Shows a list of groups that can be searched, refreshed and added to, and opens a group when it
 * is tapped. Group data comes in through the PhoneListView callbacks of a YunPhoneListPresenter.
 * It is kept whole in groupList and shown through the adapter after the current search text
 * filters it. Creating a group goes through the view model. A save result, a pull to refresh, a
 * retry or bus events 17 and 10 each start a new group load.
 */
package com.ld.yunphone.activity;

import event.EventBuilder;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.NewGroupListAdapter;
import com.ld.yunphone.pop.CustomEditTextPopup;
import com.ld.yunphone.utils.ActivityNavigator;
import com.ld.yunphone.utils.GroupSearchUtils;
import com.ld.yunphone.view.GroupSearchView;
import com.ld.yunphone.viewmodel.NewYunGroupViewModel;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewYunGroupActivity extends BaseActivity<NewYunGroupViewModel> implements PhoneApi.PhoneListView {

    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tv_add_group)
    RTextView tvAddGroup;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rcy_group)
    RecyclerView rcyGroup;
    @BindView(R.id.group_search_view)
    GroupSearchView groupSearchView;

    /**
     * Holds the filtered list on screen, while groupList keeps the full set from the last load.
     */
    private NewGroupListAdapter adapter;
    /**
     * Created on first use in showLoadingDialog and then reused for every later group load.
     */
    private YunPhoneListPresenter loadingDialog;
    private final List<GroupRsps.DataBean> groupList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_yun_group;
    }

    @Override
    public View getToolbar() {
        return toolBar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before bindListeners sets its click listener, or that call would
        // hit a null adapter.
        setupRecyclerView();
        bindListeners();
        // The first group load comes last, so the adapter is in place when results arrive.
        showLoadingDialog();
    }

    @Override
    public void observeViewModel() {
        // Both onSuccess and onComplete call onGroupCreated(0), so the success toast, event 21 and
        // a reload run from either callback.
        getViewModel().getGroupSaveLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                onGroupCreated(0);
            }

            @Override
            public void onComplete() {
                onGroupCreated(0);
            }

            @Override
            public void onError(Integer code, String message) {
                showToast(message);
            }
        });
        subscribeEvents();
    }

    protected void subscribeEvents() {
        // Each subscription goes to addDisposable, so it can be disposed with the activity.
        addDisposable(EventBuilder.on(17)
            .onNext(msg -> onRefreshEvent(msg))
            .subscribe());

        addDisposable(EventBuilder.on(10)
            .onNext(msg -> onUpdateEvent(msg))
            .subscribe());
    }

    private void onRefreshEvent(Object msg) throws Exception {
        showLoadingDialog();
    }

    private void onUpdateEvent(Object msg) throws Exception {
        showLoadingDialog();
    }

    @Override
    public void onGroupsLoaded(List<GroupRsps.DataBean> dataBeans, boolean showLoading) {
        // Stops the pull-to-refresh spinner whether or not the load returned data.
        refresh.finishRefresh();
        groupList.clear();
        // A null result leaves groupList empty, and the adapter then shows its empty view.
        if (dataBeans != null) {
            groupList.addAll(dataBeans);
        }
        // Reapplies the current search text so a reload keeps the user's filter; with no search
        // view the filter gets null.
        filterGroups(groupSearchView == null ? null : groupSearchView.getSearchText());
    }

    @Override
    public void onRetry() {
        showLoadingDialog();
    }

    private void setupRecyclerView() {
        // Only pull-to-refresh is used; everything the presenter returns is shown at once.
        refresh.setEnableLoadMore(false);
        adapter = new NewGroupListAdapter();
        rcyGroup.setLayoutManager(new LinearLayoutManager(this));
        rcyGroup.setAdapter(adapter);
        adapter.setEmptyView(R.layout.common_item_empty_common);
    }

    private void bindListeners() {
        toolBar.setNavigationOnClickListener(this::onBackClick);
        groupSearchView.setOnSearchTextChangedListener(this::onSearchTextChanged);
        tvAddGroup.setOnClickListener(this::showAddGroupPopup);
        adapter.setOnItemClickListener(this::onGroupItemClick);
        refresh.setOnRefreshListener(layout -> onRefreshRequested(layout));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchTextChanged(String searchText) {
        filterGroups(searchText);
    }

    private void showAddGroupPopup(View view) {
        // The entered name goes to createGroup, which passes it to the view model's groupSave.
        new CustomEditTextPopup(this, getString(R.string.common_input_group_name),
                getString(R.string.common_new_group),
                getString(R.string.common_input_group_name),
                null, 16, null, groupName -> createGroup(groupName)).showPopupWindow();
    }

    private void createGroup(String text) {
        getViewModel().groupSave(text);
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data, which is the filtered list, so position matches
        // what is on screen rather than groupList.
        GroupRsps.DataBean itemData = (GroupRsps.DataBean) this.adapter.getData().get(position);
        if (itemData != null) {
            ActivityNavigator.openBathPhone(this, itemData.getId(), itemData.getGroupName(), itemData.getDeviceNum());
        }
    }

    private void onRefreshRequested(RefreshLayout layout) {
        showLoadingDialog();
    }

    /**
     * Despite its name, this only asks the presenter to load groups with an empty string and
     * false.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new YunPhoneListPresenter(this);
        }
        loadingDialog.loadGroups("", false);
    }

    private void filterGroups(String searchText) {
        // The full groupList is always the input, so narrowing and then widening the search gives
        // back rows that were hidden.
        adapter.setList(GroupSearchUtils.filterGroupList(groupList, searchText));
    }


    public void onGroupCreated(int size) {
        // Only a size of 0 triggers the toast, the event 21 post and the reload; any other value
        // does nothing.
        if (size == 0) {
            showToast(getString(R.string.common_toast_new_succeed));
            EventBuilder.getInstance().post(21, 0);
            showLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The search view is released before super.onDestroy, and only if it was bound.
        if (groupSearchView != null) {
            groupSearchView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onLoading() {
    }
}
