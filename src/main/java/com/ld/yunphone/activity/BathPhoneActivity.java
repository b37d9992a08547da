/*
 * Lists the cloud phones of one device group, named by the intent's page id and title, and lets
 * the user rename or delete that group, move a phone to another group, or add phones picked on
 * another screen. The list is loaded through YunPhoneListPresenter, which calls back into
 * onListLoaded because this activity is its PhoneListView. Group changes go through
 * BathPhoneViewModel. Their observers funnel into handleGroupResult with code 0 (delete), 1
 * (rename) or 2 (move or add). Codes 0 and 1 close the page, and code 2 reloads page 1. The title
 * always shows the group name followed by the current total in parentheses.
 */
package com.ld.yunphone.activity;

import event.EventBuilder;

import app.api.contract.PhoneApi;

import app.presenter.YunPhoneListPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.network.observer.StateLiveData2;
import com.ld.yunphone.R;
import com.ld.yunphone.adapter.NewBathPhoneAdapter;
import com.ld.yunphone.pop.CustomEditTextPopup;
import com.ld.yunphone.pop.DevicesGroupPopup;
import com.ld.yunphone.utils.ActivityNavigator;
import com.ld.yunphone.view.GroupDialog;
import com.ld.yunphone.viewmodel.BathPhoneViewModel;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

public class BathPhoneActivity extends BaseActivity<BathPhoneViewModel> implements PhoneApi.PhoneListView {
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.rcy_bath)
    RecyclerView rcyBath;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.add)
    RTextView add;
    @BindView(R.id.tv_edit_group)
    TextView tvEditGroup;
    @BindView(R.id.title)
    TextView tvTitle;
    private String titleText, pageTitle;
    /**
     * pageNum starts at 1 and is reset to 1 before every reload; load-more is disabled, so nothing
     * here advances it. totalCount is first seeded from the intent and later replaced by the
     * server total or the local adapter size.
     */
    private int pageId, totalCount, pageNum = 1;
    private YunPhoneListPresenter phoneLoader;
    private DevicesGroupPopup groupPopup;
    private GroupDialog groupDialog;
    private NewBathPhoneAdapter bathPhoneAdapter;

    @Override
    public View getTopView() {
        return toolBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bath_phone;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        // When an extra is missing, the page id and count default to 0; a missing title stays
        // null, and string concatenation would render it as "null" in the title.
        if (intent != null) {
            //跳转过来的页码
            pageId = intent.getIntExtra("skip_key_page_id", 0);
            //跳转页标题
            pageTitle = intent.getStringExtra("skip_key_page_title");
            //总数
            totalCount = intent.getIntExtra("skip_key_int", 0);
        }
    }

    private void updateTitle(int total) {
        totalCount = total;
        // For example, pageTitle "Work" and total 3 give "Work(3)".
        titleText = pageTitle + "(" + totalCount + ")";
        tvTitle.setText(titleText);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before any data arrives, so the first title uses the count passed in the intent.
        updateTitle(totalCount);

        //不需要加载更多
        refresh.setEnableLoadMore(false);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick(v);
            }
        });
        tvEditGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a bottom sheet with rename, delete and cancel actions; each action
                // dismisses the sheet before it does anything else.
                EasyPopup pop = EasyPopup.create(BathPhoneActivity.this)
                        .setFocusAndOutsideEnable(true)
                        .setContentView(BathPhoneActivity.this, R.layout.pop_group_manage)
                        .apply();
                pop.setAnimationStyle(R.style.SelectStyle);
                pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                RTextView change = pop.findViewById(R.id.change);
                RTextView delete = pop.findViewById(R.id.delete);
                RTextView cancel = pop.findViewById(R.id.cancel);
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        showRenameDialog(getString(R.string.common_group_rename), pageId);
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                        // Skips showing the confirm dialog fragment once the activity is already
                        // closing.
                        if (isFinishing()) {
                            return;
                        }
                        SelectDialog selectDialog = new SelectDialog();
                        selectDialog.setTitle(getString(R.string.common_tip));
                        selectDialog.setMessage(getString(R.string.common_content_delete_group));
                        selectDialog.setConfirmText(getString(R.string.common_delete));
                        selectDialog.setCancelText(getString(R.string.common_cancel));
                        selectDialog.setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes the whole group; the delete observer then calls
                                // handleGroupResult(0), which closes this page.
                                getViewModel().groupDelete(pageId);
                            }
                        });
                        selectDialog.show(getSupportFragmentManager());

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });
            }
        });

        //云手机通用列表
        bathPhoneAdapter = new NewBathPhoneAdapter();
        rcyBath.setLayoutManager(new LinearLayoutManager(this));
        rcyBath.setAdapter(bathPhoneAdapter);
        bathPhoneAdapter.setEmptyView(getEmptyView(com.ld.lib_common.R.mipmap.common_ic_empty_device));

        //设置刷新事件
        refresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        //拿到云手机卡片点击
        bathPhoneAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }


    private void onNavigationClick(View view) {
        finish();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        // The refreshLayout argument is unused; the spinner is stopped later in onListLoaded.
        pageNum = 1;
        loadPhones();
    }

    /**
     * item里面控件点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes straight into the adapter data; no header is added to this adapter
        // here.
        PhoneRsp.RecordsBean recordsBean = bathPhoneAdapter.getData().get(position);
        if (recordsBean == null) {
            return;
        }
        if (view.getId() == R.id.tv_more) {
            // The popup is kept in a field so handleGroupResult(2) can dismiss it once the move
            // succeeds.
            groupPopup = new DevicesGroupPopup(this, recordsBean, groupsBean -> showChangeGroupDialog(recordsBean, groupsBean));
            groupPopup.showPopupWindow();
        }
    }

    /**
     * 变更弹窗
     */
    private void showChangeGroupDialog(PhoneRsp.RecordsBean recordsBean, GroupRsps.DataBean groupsBean) {
        SelectDialog selectDialog = new SelectDialog();
        selectDialog.setTitle(getString(R.string.common_tip));
        // The chosen group's name is substituted into the confirmation string's format
        // placeholder.
        selectDialog.setMessage(String.format(getString(R.string.common_content_change_group), groupsBean.getGroupName()));
        selectDialog.setConfirmText(getString(R.string.common_confirm));
        selectDialog.setCancelText(getString(R.string.common_cancel));
        selectDialog.setConfirmListener(v -> changeDeviceGroup(recordsBean, groupsBean, v));
        selectDialog.show(getSupportFragmentManager(), getPageTag());
    }

    /**
     * 变更分组
     */
    private void changeDeviceGroup(PhoneRsp.RecordsBean recordsBean, GroupRsps.DataBean groupsBean, View view) {
        // Sends a single id as a string, in the same comma-joined shape that onActivityResult
        // builds for several ids.
        String yunDeviceIds = String.valueOf(recordsBean.deviceId);
        getViewModel().groupYunDevices(yunDeviceIds, groupsBean.getId());
    }

    @Override
    public void observeViewModel() {
        //拿到云手机list
        getViewModel().getYunPhoneLivaData().observeState(this, new StateLiveData2.StateCallback<PhoneRsp>() {
            @Override
            public void onSuccess(PhoneRsp response) {
                // Success is forwarded through onPhoneLoaded to the activity's onListLoaded.
                onPhoneLoaded(response);
            }

            public void onPhoneLoaded(PhoneRsp response) {
                onListLoaded(response);
            }

            @Override
            public void onComplete() {
                // Completion passes null, which only stops the refresh spinner and leaves the list
                // untouched.
                onListLoaded(null);
            }

            @Override
            public void onError(Integer errCode, String errMsg) {
                showToast(getString(R.string.common_get_yun_phone_error_code) + "=" + errCode.intValue() + ";" + errMsg);
            }

            @Override
            public void onException(Throwable e) {
                showToast(getString(R.string.common_get_yun_phone_error_code) +
                        e.getMessage());
            }
        });

        //分组删除
        getViewModel().getGroupDeleteLivaData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Success and completion both go to the same handler code.
                handleGroupResult(0);
            }

            @Override
            public void onComplete() {
                handleGroupResult(0);
            }
        });

        //保存分组
        getViewModel().getGroupSaveLivaData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                handleGroupResult(1);
            }

            @Override
            public void onComplete() {
                handleGroupResult(1);
            }

        });

        //将云机变更分组
        getViewModel().getGroupYunDevicesLivaData().observeState(this, new StateLiveData2.StateCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                handleGroupResult(2);
            }

            @Override
            public void onComplete() {
                handleGroupResult(2);
            }
        });
    }

    /**
     * Codes 0 and 1 close the page. Code 2 dismisses the group popup if one is open and reloads
     * the list from page 1. Any other code skips all three branches. Events 17 and 21 are posted
     * in every case, including after finish() is called.
     */
    public void handleGroupResult(int code) {
        if (code == 0) {
            finish();
        } else if (code == 1) {
            finish();
        } else if (code == 2) {
            if (groupPopup != null) {
                groupPopup.dismiss(false);
            }
            pageNum = 1;
            //刷新数据
            loadPhones();
        }

        //通知刷新
        EventBuilder.getInstance().post(17, 0);
        EventBuilder.getInstance().post(21, 0);
    }


    @Override
    public void onListLoaded(PhoneRsp phoneRsp) {
        // Stops the spinner first, so it also stops when the callback brings no data.
        refresh.finishRefresh();
        if (phoneRsp == null) {
            return;
        }
        // Replaces the whole list rather than appending, which matches a single-page reload, and
        // takes the title count from the server total.
        bathPhoneAdapter.setList(phoneRsp.records);
        updateTitle(phoneRsp.total);
    }

    private void loadPhones() {
        // The presenter is created lazily on first load and reused for refreshes and later
        // reloads.
        if (phoneLoader == null) {
            phoneLoader = new YunPhoneListPresenter(this);
        }
        phoneLoader.loadPageNoSearch(pageNum, pageId, null, null, false);
    }

    @Override
    public void loadData() {
        loadPhones();
    }

    private void showRenameDialog(String title, int pageId) {
        CustomEditTextPopup renamePopup = new CustomEditTextPopup(BathPhoneActivity.this, getString(R.string.common_input_group_name), title, getString(R.string.common_input_group_name)
                , pageTitle, 16, null, content -> renameGroup(pageId, content));
        renamePopup.showPopupWindow();
    }

    /**
     * 分组重命名
     */
    private void renameGroup(int pageId, String newGroupName) {
        // The save observer then calls handleGroupResult(1), which closes the page.
        getViewModel().groupSave(newGroupName, pageId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles any request code. Picked phones are appended to the list and the title at once,
        // before the server confirms the move.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<PhoneRsp.RecordsBean> yunList = data.getParcelableArrayListExtra("yunList");
            if (yunList != null) {
                bathPhoneAdapter.addData(yunList);
                StringBuilder deviceIds = new StringBuilder();
                for (PhoneRsp.RecordsBean bean : yunList) {
                    deviceIds.append(bean.deviceId).append(",");
                }
                // Drops the trailing comma, so ids 11 and 12 become "11,12," and then "11,12".
                String joinedDeviceIds = deviceIds.deleteCharAt(deviceIds.length() - 1).toString();
                // Here the title count comes from the local item count, not a server total; the
                // later reload in handleGroupResult(2) sets it again from the server.
                updateTitle(bathPhoneAdapter.getData().size());
                getViewModel().groupYunDevices(joinedDeviceIds, pageId);
            }
        }
        // The superclass is called after local handling, so it also runs for results that are not
        // OK.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
        ActivityNavigator.openSelectDevice(this, getString(R.string.common_add_device), true, false, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != groupDialog) {
            groupDialog.dismiss();
            groupDialog = null;
        }
    }
}
