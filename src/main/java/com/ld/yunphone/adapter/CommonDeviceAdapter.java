/*
 * Adapter for device detail rows, with selection kept on each bean's isSelected flag. convertItem
 * draws a row from the bean and the construction flags. selectOnly, toggleItem and selectAll
 * change the flags and refresh rows, and getSelectedItems, getSelectedCount and isAllSelected read
 * them back. setSelectMode turns on welfare-device rules: isSelectable then asks
 * WelfareDeviceSelectStrategy, and getStatusText gives the reason a bean can't be picked. Set the
 * mode before selecting, since the selection-changing methods consult isSelectable.
 */
package com.ld.yunphone.adapter;

import app.strategy.WelfareDeviceSelectStrategy;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.DeviceTransferChecker;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.lib_common.utils.DateUtils;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.yunphone.R;
import com.ruffian.library.widget.RRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 设备详情适配器，支持可选框与边框展示。
 */
public class CommonDeviceAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * These flags are final, so every row is drawn with the same checkbox and border settings.
     */
    private final boolean showCheckBox;
    private final boolean showBorder;
    private final boolean showSelectBorder;
    /**
     * Compared with a localized string in selectAll to recognise the transfer page.
     */
    private final String pageType;
    public String keyword;
    /**
     * Off by default, in which case every bean counts as selectable.
     */
    private boolean selectMode;

    public CommonDeviceAdapter(boolean showCheckBox, boolean showBorder, boolean showSelectBorder, String pageType) {
        super(R.layout.item_device_details);
        this.showCheckBox = showCheckBox;
        this.showBorder = showBorder;
        this.showSelectBorder = showSelectBorder;
        this.pageType = pageType;
    }

    protected void convertItem(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // The row index in getData() is stored on the bean, so code holding only the bean knows
        // its row.
        item.position = getItemPosition(item);
        CacheUtils.setDeviceTypeIcon(item, helper.getView(R.id.iv_device_type));
        helper.setText(R.id.tv_device_alias, DeviceInfoUtils.getDeviceNote(item));
        // The authorize badge shows only for lent or borrowed devices; lending is checked first,
        // so its icon wins when both apply.
        helper.setGone(R.id.iv_authorize, !RentTimeUtils.isLendingOrBorrowing(item.lendEndTime, item.borrowEndTime));
        if (RentTimeUtils.isLending(item.lendEndTime)) {
            helper.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorize);
        } else if (RentTimeUtils.isBorrowing(item.borrowEndTime)) {
            helper.setImageResource(R.id.iv_authorize, R.mipmap.common_ic_device_authorized);
        }
        helper.setText(R.id.tv_device_id, String.format("%s", item.deviceId));
        // Borrowed devices show the borrowing time left and others their own remaining time. Zero
        // or negative shows the expired text: remainTime 0 gives common_device_expired.
        if (RentTimeUtils.isBorrowing(item.borrowEndTime)) {
            helper.setText(R.id.tv_remain_time, item.borrowRemainTime > 0 ? getContext().getString(R.string.common_remain, DateUtils.formatRemainTime(item.borrowRemainTime, getContext())) : getContext().getString(R.string.common_device_expired));
        } else {
            helper.setText(R.id.tv_remain_time, item.remainTime > 0 ? getContext().getString(R.string.common_remain, DateUtils.formatRemainTime(item.remainTime, getContext())) : getContext().getString(R.string.common_device_expired));
        }
        helper.setImageDrawable(R.id.iv_check, ResourcesCompat.getDrawable(getContext().getResources(),
                item.isSelected ? R.drawable.common_ic_checkbox_check : R.drawable.common_ic_checkbox_uncheck, null));
        helper.setGone(R.id.iv_check, !showCheckBox);

        RRelativeLayout rlt = (RRelativeLayout) helper.getView(R.id.rl_item);
        // showBorder only ever adds the 1 dp border, which stays consistent because the flag is
        // final for all rows.
        if (showBorder) {
            rlt.getHelper().setBorderWidthNormal(AutoSizeUtils.dp2px(getContext(), 1));
            rlt.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.common_14000000));
        }
        if (showSelectBorder) {
            // Both branches set a background, so a recycled row that was selected does not keep
            // the gradient.
            if (item.isSelected) {
                rlt.getHelper().setBackgroundDrawableNormal(ContextCompat.getDrawable(getContext(), R.drawable.layer_gradient_border));
            } else {
                rlt.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    public void selectOnly(int position) {
        List<PhoneRsp.RecordsBean> data = getData();
        PhoneRsp.RecordsBean item = data.get(position);

        // An unselectable item leaves the current selection untouched.
        if (!isSelectable(item)) {
            return;
        }

        // Every bean is cleared first, this item included, so the toggle always ends with it
        // selected: tapping the row that is already selected keeps it as the only selection.
        for (int i = 0; i < data.size(); i++) {
            PhoneRsp.RecordsBean bean = data.get(i);
            if (bean != null) {
                bean.isSelected = false;
            }
        }
        item.isSelected = !item.isSelected;
        // A full refresh, because the previously selected row may be anywhere in the list.
        notifyDataSetChanged();
    }

    public void toggleItem(int position) {
        PhoneRsp.RecordsBean item = getData().get(position);
        if (!isSelectable(item)) {
            return;
        }
        item.isSelected = !item.isSelected;
        // Only this row is redrawn; other selections stay as they are.
        notifyItemChanged(position);

    }

    public List<PhoneRsp.RecordsBean> getSelectedItems() {
        List<PhoneRsp.RecordsBean> selectedItems = new ArrayList<>();
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean != null && bean.isSelected) {
                selectedItems.add(bean);
            }
        }
        return selectedItems;
    }

    public void selectAll(boolean select) {
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean == null) {
                continue;
            }
            // On the transfer page, devices failing DeviceTransferChecker are skipped entirely, so
            // they keep whatever selection they already had.
            if (getContext().getString(R.string.common_choose_transfer_device).equals(pageType)
                    && !DeviceTransferChecker.checkTransferable(bean, false)) {
                continue;
            }
            // Selecting all marks only selectable beans, while clearing unselects every bean
            // regardless.
            if (select) {
                bean.isSelected = isSelectable(bean);
            } else {
                bean.isSelected = select;
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        int count = 0;
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean != null && bean.isSelected) {
                count++;
            }
        }
        return count;
    }

    public boolean isAllSelected() {
        if (!selectMode) {
            // Without select mode, null entries still count in the size but never as selected, so
            // a list holding a null never reports all selected; an empty list reports true (0 ==
            // 0).
            return getSelectedCount() == getData().size();
        }
        int selectableCount = 0;
        for (PhoneRsp.RecordsBean bean : getData()) {
            if (bean != null && isSelectable(bean)) {
                selectableCount++;
            }
        }
        // In select mode only selectable beans count, and at least one is needed. 5 beans with 3
        // selectable and all 3 selected gives true; none selectable gives false.
        return selectableCount > 0 && getSelectedCount() == selectableCount;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelectable(PhoneRsp.RecordsBean bean) {
        return !selectMode || WelfareDeviceSelectStrategy.canSelectWelfareDevice(bean);
    }

    public String getStatusText(PhoneRsp.RecordsBean bean) {
        // The reason is chosen in order: empty when selectable, then the strategy's string
        // resource (0 means none), then the bean's own status text, then a generic abnormal-device
        // message.
        if (isSelectable(bean)) {
            return "";
        }
        int reasonRes = WelfareDeviceSelectStrategy.getWelfareDeviceUnselectableReasonRes(bean);
        if (reasonRes != 0) {
            return getContext().getString(reasonRes);
        }
        if (bean != null && !TextUtils.isEmpty(bean.deviceStatusDesc)) {
            return bean.deviceStatusDesc;
        }
        return getContext().getString(com.ld.lib_common.R.string.common_tip_device_abnormal);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhoneRsp.RecordsBean item) {
        convertItem(holder, item);
    }
}
