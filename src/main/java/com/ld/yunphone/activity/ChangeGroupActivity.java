/*
 * Lets the user move devices into another group. It lists groups from NewYunGroupViewModel and
 * asks for confirmation when one is tapped. It then asks the view model to regroup the devices
 * identified by the page id the screen was started with. Group list requests come from loadData
 * and from pull-to-refresh, and initObserver routes their results into the adapter. When the
 * regroup call succeeds or completes, the activity posts event 10 through EventBuilder and
 * finishes.
 */
package com.ld.yunphone.activity;

import com.ld.network.observer.StateLiveData2;

import com.ld.yunphone.viewmodel.NewYunGroupViewModel;

import com.ld.yunphone.R;

import event.EventBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.yunphone.adapter.ChangeGroupAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class ChangeGroupActivity extends BaseActivity<NewYunGroupViewModel> {
    @BindView(R.id.top_bar)
    TopBarLayout topBar;
    @BindView(R.id.rcy_change)
    RecyclerView rcyChange;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Taken from the "skip_key_page_id" intent extra and passed unchanged as the first argument of
     * groupYunDevices; it stays null if the extra is absent.
     */
    private String pageId;
    private ChangeGroupAdapter adapter;


    @Override
    public View getTopBarView() {
        return topBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_change_group;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            pageId = getIntent().getStringExtra("skip_key_page_id");
        }
    }

    @Override
    public void initView(Bundle bundle) {
        topBar.setTitle(getString(R.string.common_change_group));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rcyChange.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and stored in the field in one expression; the list callback in
        // initObserver writes into this field.
        rcyChange.setAdapter(adapter = new ChangeGroupAdapter());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the same empty argument that loadData uses.
                getViewModel().groupList("");
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the lambda parameter; both refer to the same
        // ChangeGroupAdapter.
        GroupRsps.DataBean item = (GroupRsps.DataBean) this.adapter.getData().get(position);

        // The item is flagged as checked before the dialog opens, whether or not the user goes on
        // to confirm.
        item.check = true;
        if (isFinishing()) {
            return;
        }
        SelectDialog selectDialog = new SelectDialog();
        selectDialog.setTitle(getString(R.string.common_tip));
        selectDialog.setMessage(String.format(getString(R.string.common_content_change_group), item.getGroupName()));
        selectDialog.setConfirmText(getString(R.string.common_confirm));
        selectDialog.setCancelText(getString(R.string.common_cancel));
        selectDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured from the enclosing call, so the id of the tapped group is the
                // one sent on confirm.
                getViewModel().groupYunDevices(pageId, item.getId());
            }
        });
        selectDialog.show(getSupportFragmentManager(), getPageTag());

    }

    /**
     * 数据事件（相关数据发生变更）
     */
    @Override
    public void initObserver() {
        getViewModel().getGroupListLiveData().observeState(this, new StateLiveData2.StateCallback<List<GroupRsps.DataBean>>() {
            @Override
            public void onSuccess(List<GroupRsps.DataBean> data) {
                showGroups(data);
            }

            public void showGroups(List<GroupRsps.DataBean> list) {

                // A null list leaves the adapter showing its previous data.
                if (null == list) {
                    return;
                }
                adapter.setNewData(list);


            }
        });
        getViewModel().getGroupYunDevicesLiveData().observeState(this, new StateLiveData2.StateCallback<Object>() {

            @Override
            public void onSuccess(Object data) {
                finishWithResult(0, "");
            }

            @Override
            public void onComplete() {
                finishWithResult(0, "");
            }

        });

    }

    /**
     * 逻辑处理（就是业务啦）
     */
    @Override
    public void loadData() {
        getViewModel().groupList("");
    }

    /**
     * A zero code posts event 10 with payload 0 and closes the screen; any other code only shows
     * msg as a toast. Every caller in this class passes 0.
     */
    public void finishWithResult(int code, String msg) {
        if (code == 0) {
            EventBuilder.getInstance().post(10, 0);
            finish();

        } else {

            showToast(msg);
        }
    }
}
