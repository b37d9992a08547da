/*
 * Adapter for a multi-select list of devices that an app is pushed or installed to, with load-more
 * support. Each row picks its second line from pageType: the expiry time in the two expiry modes,
 * or the root-access state otherwise. The item's pushType and pushStatus then choose the push
 * button's label and colors and the install status text. Selection is stored on each item.
 * toggleSelection and setAllSelected change it and refresh the rows, and getSelectedItems reads it
 * back.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.CardTypeIcons;
import com.ld.lib_common.utils.RemainTimeFormatter;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RTextView;

import constants.PageTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用推送Adapter
 */
public class PhonePushAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction; compared with PageTypes.EXPIRY and PageTypes.EXPIRY_BATCH to choose
     * what the time line shows.
     */
    private int pageType;

    public PhonePushAdapter(int pageType) {
        super(R.layout.item_phone_push);
        this.pageType = pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        bindItem(helper, item);
    }

    /**
     * item 数据的绑定
     */
    protected void bindItem(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // It is reassigned on every bind, so it follows the item's current index in getData().
        item.position = getItemPosition(item); //记录item的原始下标
        ImageView type = helper.getView(R.id.type); // 设备图标
        CardTypeIcons.setIcon(item.cardType, type);
        String name = item.note;
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(item.alias)) {
                name = getContext().getString(R.string.common_my_device2) + "_" + item.deviceId;
            } else {
                name = item.alias;
            }
        }
        helper.setText(R.id.name, name);
        // 到期模式下显示到期时间，其他模式下显示设备进入方式
        if (pageType == PageTypes.EXPIRY || pageType == PageTypes.EXPIRY_BATCH) {
            // For example, this shows "<end label> <formatted remainTime>", with a single space
            // between the two parts.
            helper.setText(R.id.time, getContext().getString(R.string.common_device_time_end) +
                    " " + RemainTimeFormatter.format(item.remainTime, getContext()));
        } else {
            // 设备进入方式的展示
            bindTime(helper, item);
        }

        helper.setText(R.id.device_id, "ID " + item.deviceId);
        RTextView push = helper.getView(R.id.push);// 推送按钮
        TextView condition = helper.getView(R.id.install_status);// 安装状态
        // Status 0 hides the install status text, and any other value shows it.
        switch (item.pushStatus) {
            case 0:
                condition.setVisibility(View.GONE);
                break;
            default:
                condition.setVisibility(View.VISIBLE);
                break;
        }
        // pushType 0 uses install wording (install, installing, open); any other pushType uses
        // push wording (push, pushing, view).
        if (item.pushType == 0) {
            switch (item.pushStatus) {
                // default falls through into case 1, so status 0 and any unknown status get the
                // idle label and colors.
                default:
                case 1:
                    push.setText(getContext().getString(R.string.common_install));
                    // Cleared here because a recycled row might still show the text of an earlier
                    // status.
                    condition.setText("");
                    // Every case sets both the text color and the background, so a recycled button
                    // never keeps colors from another state.
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_19A3FE));
                    break;
                case 2:
                    condition.setText(getContext().getString(R.string.common_installing2));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_BEBEBE));
                    push.setText(getContext().getString(R.string.common_installing1));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_19A3FE));
                    break;
                case 3:
                    push.setText(getContext().getString(R.string.common_open));
                    condition.setText(getContext().getString(R.string.common_install_succeed));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_gre));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_E1E1E1));
                    break;
                // The failed state shows retry in both views: white text on an orange button, with
                // red status text.
                case 4:
                    condition.setText(getContext().getString(R.string.common_retry));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_text_red));
                    push.setText(getContext().getString(R.string.common_retry));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.white));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_FF6600));
                    break;
            }
        } else {
            // Same four-way mapping as above; only the strings differ, and the colors match case
            // by case.
            switch (item.pushStatus) {
                default:
                case 1:
                    push.setText(getContext().getString(R.string.common_push));
                    condition.setText("");
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_19A3FE));
                    break;
                case 2:
                    push.setText(getContext().getString(R.string.common_pushing1));
                    condition.setText(getContext().getString(R.string.common_pushing1));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_BEBEBE));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_19A3FE));
                    break;
                case 3:
                    push.setText(getContext().getString(R.string.common_view));
                    condition.setText(getContext().getString(R.string.common_push_succeed));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_gre));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.common_222222));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_E1E1E1));
                    break;
                case 4:
                    push.setText(getContext().getString(R.string.common_retry));
                    condition.setText(getContext().getString(R.string.common_retry));
                    condition.setTextColor(getContext().getResources().getColor(R.color.common_text_red));
                    push.getHelper().setTextColorNormal(getContext().getResources().getColor(R.color.white));
                    push.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.common_FF6600));
                    break;
            }
        }
        CheckBox cbNetbar = helper.getView(R.id.cb_button);
        // Set on every bind, so a recycled checkbox follows this item's selection and not the
        // previous one's.
        cbNetbar.setChecked(item.isSelected());

        // Hides the divider on the last row only. For example, with 5 items the row at index 4
        // hides it and indexes 0 to 3 show it.
        helper.setGone(R.id.view_line, getItemPosition(item) == getData().size() - 1);
    }

    /***
     * 设备进入方式的展示
     */
    private void bindTime(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // A null root hides the line. A root of 1 shows the enabled label in green, and any other
        // non-null value shows the disabled label in dark grey.
        if (item.root == null) {
            helper.setVisible(R.id.time, false);
        } else {
            helper.setVisible(R.id.time, true);
            helper.setText(R.id.time, item.root == 1 ? getContext().getString(R.string.common_Enable_2) :
                    getContext().getString(R.string.common_Disable_2));
            helper.setTextColor(R.id.time, item.root == 1 ?
                    getContext().getResources().getColor(R.color.common_00AC47)
                    : getContext().getResources().getColor(R.color.common_212121));
        }
    }

    /**
     * 获取选中的数据
     */
    public List<PhoneRsp.RecordsBean> getSelectedItems() {
        List<PhoneRsp.RecordsBean> list = new ArrayList<>();
        List<PhoneRsp.RecordsBean> mData = this.getData();
        if (mData.size() > 0) {
            for (PhoneRsp.RecordsBean m : mData) {
                if (m.isSelected) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    public void toggleSelection(int position) {
        List<PhoneRsp.RecordsBean> mData = this.getData();
        // A position at or past the end is ignored without any error.
        if (mData.size() > position) {
            PhoneRsp.RecordsBean m = mData.get(position);
            if (m != null) {
                m.isSelected = !m.isSelected;
                // Refreshes only the toggled row, so bindItem runs again just for it.
                notifyItemChanged(position);
            }
        }
    }

    //设置全部选中
    public void setAllSelected(boolean selected) {
        List<PhoneRsp.RecordsBean> data = getData();
        // An empty list skips the refresh. Otherwise null entries are skipped and the whole list
        // is redrawn once after every flag is set.
        if (data.size() > 0) {
            for (PhoneRsp.RecordsBean m : data) {
                if (m != null) {
                    m.isSelected = selected;
                }
            }
            notifyDataSetChanged();
        }
    }
}
