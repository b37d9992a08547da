/*
 * Shows devices in a selectable list for pushing or installing to them, with load-more support
 * from the base adapter. convert passes each record to bindDevice, which draws identity,
 * authorization, remaining time, selection styling and push status. Selection lives in each
 * record's isSelected field: toggleSelected and selectAll change it and notify, and countSelected
 * reads it back. countInstalling counts the rows whose push is still in progress.
 */
package com.ld.yunphone.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DateUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PushDeviceAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public PushDeviceAdapter() {
        super(R.layout.item_push_select_device);
    }

    public String label;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhoneRsp.RecordsBean o) {
        PhoneRsp.RecordsBean bean = (PhoneRsp.RecordsBean) o;
        bindDevice(baseViewHolder, bean);
    }

    protected void bindDevice(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // The current index is written back to the record so that click handlers holding the
        // record know its row.
        item.position = getItemPosition(item);
        ImageView imageView = helper.getView(R.id.iv_type);
        CacheUtils.loadDeviceIcon(item, imageView);
        helper.setText(R.id.name, DeviceInfoUtils.getDeviceNote(item));
        helper.setText(R.id.ip_type, String.format("ID %s", item.deviceId));
        helper.setText(R.id.tv_android_version, CacheUtils.formatCardType(String.valueOf(item.cardType)));
        // An active lend wins over an active borrow, and a record with neither hides the status
        // label.
        boolean isLend = RentTimeUtils.isLendActive(item.lendEndTime);
        boolean isBorrow = RentTimeUtils.isBorrowActive(item.borrowEndTime);
        if (isLend) {
            helper.setText(R.id.tv_authorize_status, getContext().getString(R.string.common_auth_authorize));
            helper.setGone(R.id.tv_authorize_status, false);
        } else if (isBorrow) {
            helper.setText(R.id.tv_authorize_status, getContext().getString(R.string.common_auth_authorized));
            helper.setGone(R.id.tv_authorize_status, false);
        } else {
            helper.setGone(R.id.tv_authorize_status, true);
        }
        helper.setText(R.id.time, DateUtils.formatRemainTime(item.remainTime, getContext()));
        TextView tv = (TextView) helper.getView(R.id.name);
        RRelativeLayout rl = (RRelativeLayout) helper.getView(R.id.rl_item);
        // Selected rows get bold theme-coloured text, a 1.5sp theme border and the selection
        // background. Unselected rows reset to normal text, a 1sp white border and a white
        // background, so a recycled view drops the styling of its previous row.
        if (item.isSelected) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            helper.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.common_theme));
            rl.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.common_theme));
            rl.getHelper().setBorderWidthNormal(AutoSizeUtils.sp2px(getContext(), 1.5f));
            rl.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.common_bg_select));
        } else {
            tv.setTypeface(Typeface.DEFAULT);
            helper.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.common_text_color_normal));
            rl.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.common_white));
            rl.getHelper().setBorderWidthNormal(AutoSizeUtils.sp2px(getContext(), 1f));
            rl.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.common_white));
        }
        TextView installStatus = helper.getView(R.id.install_status);
        int pushStatus = item.pushStatus;
        // Status 0 hides the label and any other value shows it, including values that no case
        // below handles.
        if (pushStatus == 0) {
            installStatus.setVisibility(View.GONE);
        } else {
            installStatus.setVisibility(View.VISIBLE);
        }
        // pushType 0 uses install wording and any other type uses push wording. In both, status 2
        // is the grey in-progress text, 3 is success in the theme colour and 4 is retry in red.
        // Status 1 empties the text but keeps the current colour, and any other status keeps the
        // recycled view's old text and colour.
        if (item.pushType == 0) {
            switch (pushStatus) {
                case 1:
                    installStatus.setText("");
                    break;
                case 2:
                    installStatus.setText("安装中..");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_BEBEBE));
                    break;
                case 3:
                    installStatus.setText("安装成功");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme));
                    break;
                case 4:
                    installStatus.setText("重试");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F50606));
                    break;
            }
        } else {
            switch (pushStatus) {
                case 1:
                    installStatus.setText("");
                    break;
                case 2:
                    installStatus.setText("推送中..");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_BEBEBE));
                    break;
                case 3:
                    installStatus.setText("推送成功");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_theme));
                    break;
                case 4:
                    installStatus.setText("重试");
                    installStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F50606));
                    break;
            }
        }

        CheckBox cbButton = (CheckBox) helper.getView(R.id.cb_button);
        cbButton.setChecked(item.isSelected());
    }
    public int countInstalling() {
        int count = 0;
        for (PhoneRsp.RecordsBean bean : getData()) {
            // Status 2 is the in-progress state in bindDevice, so this count is the number of
            // pushes still running.
            if (bean != null && bean.pushStatus == 2) {
                count++;
            }
        }
        return count;
    }
    public void toggleSelected(int position) {
        // position must be a valid index into getData(), because the list lookup fails otherwise.
        // Only that row is rebound.
        PhoneRsp.RecordsBean bean = (PhoneRsp.RecordsBean) getData().get(position);
        bean.isSelected = !bean.isSelected;
        notifyItemChanged(position);
    }

    /**
     * Every non-null record gets the same flag, and all rows are rebound so their styling and
     * checkboxes match.
     */
    public void selectAll(boolean selected) {
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean != null) {
                bean.isSelected = selected;
            }
        }
        notifyDataSetChanged();
    }

    public int countSelected() {
        int count = 0;
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean != null && bean.isSelected) {
                count++;
            }
        }
        return count;
    }
}
