/*
 * Shows the user's phones page by page and returns the ones they pick to the caller. The view
 * model's loadPhoneList runs on the first load, on pull-to-refresh and on load-more. Each
 * successful response reaches showRecords through the observer, which appends while a load-more is
 * running and otherwise replaces the list. Tapping a row flips its isSelected flag. The add button
 * gathers the flagged records into the "yunList" result and finishes.
 */
package com.ld.yunphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.fragment.HomeFragment;
import com.ld.yunphone.adapter.AddDeviceAdapter;
import com.ld.yunphone.viewmodel.BathPhoneViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;


public class AddDeviceActivity extends BaseActivity<BathPhoneViewModel> {

    /**
     * 跳转类型（skip_key_type）
     */
    public int skipType;

    @BindView(3103)
    public RecyclerView rcyAdd;

    @BindView(3112)
    public SmartRefreshLayout refresh;
    public AddDeviceAdapter adapter;

    @BindView(2624)
    public TextView add;

    @BindView(3337)
    public TopBarLayout topBar;

    public int pageSize = 10;
    /**
     * Page number starting at 1, shared by the first load, refresh and load-more, so each of them
     * changes what the next request asks for.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.farg_add_device;
    }

    @Override
    @Nullable
    public View getTitleView() {
        return topBar;
    }

    @Override
    public void initParams() {
        if (getIntent() != null) {
            // A missing extra leaves skipType at 0.
            skipType = getIntent().getIntExtra("skip_key_type", 0);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.setTitleText(getString(R.string.add_device));
        rcyAdd.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddDeviceAdapter();
        adapter.setEmptyView(R.layout.common_item_empty_common);
        rcyAdd.setAdapter(adapter);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Page 1 is requested again, and showRecords replaces the list with it unless a
            // load-more is still marked as loading.
            pageIndex = 1;
            getViewModel().loadPhoneList(pageSize, pageIndex, null, HomeFragment.ALL_GROUPS);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            int count = adapter.getData().size();
            // The next page is requested only when every page so far came back full: with pageSize
            // 10 and pageIndex 2, 20 items asks for page 3, while 17 items asks for nothing.
            if (count == pageSize * pageIndex) {
                pageIndex++;
                getViewModel().loadPhoneList(pageSize, pageIndex, null, HomeFragment.ALL_GROUPS);
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // The selection is stored on the record object itself, and only this row is redrawn.
            adapter.getData().get(position).isSelected = !adapter.getData().get(position).isSelected;
            adapter.notifyItemChanged(position);
        });
    }

    @OnClick({2624})
    public void onViewClicked() {
        ArrayList<PhoneRsp.RecordsBean> selectedRecords = new ArrayList<>();

        for (PhoneRsp.RecordsBean datum : adapter.getData()) {
            if (datum.isSelected) {
                selectedRecords.add(datum);
            }
        }
        if (selectedRecords.size() == 0) {
            showToast(getString(R.string.common_toast_choose_device3));
            return;
        }
        // Both branches leave the list under the "yunList" key of the intent's extras, because
        // putExtras copies the bundle's entries into the intent; only how the intent is built
        // differs.
        if (skipType == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("yunList", selectedRecords);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("yunList", selectedRecords);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void initObserver() {
        // Only onSuccess is overridden, so in this class the refresh spinner and the load-more
        // state are settled only when data arrives.
        getViewModel().getPhoneListData().observeState(this, new StateLiveData2.StateCallback<PhoneRsp>() {
            @Override
            public void onSuccess(PhoneRsp data) {
                showRecords(data);
            }
        });
    }

    @Override
    public void initData() {
        getViewModel().loadPhoneList(pageSize, pageIndex, null, HomeFragment.ALL_GROUPS);
    }

    public void showRecords(PhoneRsp data) {
        refresh.finishRefresh();
        if (adapter.getLoadMoreModule().isLoading()) {
            // A load-more page of 10 or more records keeps loading enabled; a shorter or null page
            // marks the end. The threshold is the literal 10, which matches the default pageSize.
            if (data.records != null && data.records.size() >= 10) {
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
            if (data.records != null) {
                adapter.addData(data.records);
            }
        } else if (data.records != null && data.records.size() != 0) {
            adapter.setNewData(data.records);
            if (data.records.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }
}
