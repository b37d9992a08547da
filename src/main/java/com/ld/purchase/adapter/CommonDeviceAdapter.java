/*
 * Binds device records into the rows of a load-more list and keeps each row's selection in the
 * record's own isSelected flag, which this adapter both reads and writes. The four constructor
 * values stay fixed for the adapter's lifetime. They decide whether the check icon, the card type
 * and the selected border appear, and which choose mode applies. The selection methods change
 * isSelected on the adapter's data list and then request a redraw, so the next bindItem pass
 * restyles each row from that flag. getSelectedItems, getSelectedCount and isAllSelected read the
 * same flags back.
 */
package com.ld.purchase.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DateUtils;
import com.ld.lib_common.utils.DeviceTransferChecker;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.shop.purchase.R;
import com.ruffian.library.widget.RRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CommonDeviceAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> implements LoadMoreModule {
    
    private final boolean showCheckButton; // 是否显示勾选按钮
    private final boolean showCardType; // 是否显示CardType
    private final boolean highlightSelected; // 是否选中后背景高亮
    /**
     * Compared in selectAll with the localized common_choose_transfer_device string; when they
     * match, select-all only touches devices that pass the transfer check.
     */
    private final String chooseMode;
    public String keyword;
    
    /**
     * Every row uses the purchase_item_device layout; the flags are final, so showing rows
     * differently means building a new adapter.
     */
    public CommonDeviceAdapter(boolean showCheckButton, boolean showCardType, boolean highlightSelected, String chooseMode) {
        super(R.layout.purchase_item_device);
        this.showCheckButton = showCheckButton;
        this.showCardType = showCardType;
        this.highlightSelected = highlightSelected;
        this.chooseMode = chooseMode;
    }
    
    /**
     * 绑定数据
     */
    protected void bindItem(@NonNull BaseViewHolder holder, PhoneRsp.RecordsBean item) {
        // Writes the row's current index back into the record, so code holding only the record can
        // locate its row; it is refreshed on each bind because the index can change when the list
        // changes.
        item.position = getItemPosition(item);
        
        // 加载设备图标
        ImageView iconView = holder.getView(R.id.iv_type);
        CacheUtils.loadDeviceIcon(item, iconView);
        
        // 备注
        String iconText = DeviceInfoUtils.getDeviceNote(item);
        holder.setText(R.id.name, iconText);
        TextView name = holder.getView(R.id.name);
        // The title style is set in both branches because rows are recycled; a bold theme-coloured
        // title left from a selected record would otherwise show on an unselected one.
        if (item.isSelected) {
            //选中设置加粗和选中颜色
            name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.common_theme));
        } else {
            name.setTypeface(Typeface.DEFAULT);
            holder.setTextColor(R.id.name, ContextCompat.getColor(getContext(), R.color.common_text_color_normal));
        }
        
        // ID
        holder.setText(R.id.ip_type, String.format("ID %s", item.deviceId));
        
        // CardType
        String cardTypeName = CacheUtils.getCardTypeName(String.valueOf(item.cardType));
        holder.setText(R.id.tv_android_version, cardTypeName);
        // Hidden with setGone rather than left empty, so the row gives up the space when
        // showCardType is false.
        holder.setGone(R.id.tv_android_version, !showCardType);
        
        // 剩余时间
        String remainTime = DateUtils.formatRemainTime(item.remainTime, getContext());
        holder.setText(R.id.time, remainTime);
        
        //显示授权别人状态
        boolean isLend = RentTimeUtils.isLendActive(item.lendEndTime);
        boolean isBorrow = RentTimeUtils.isBorrowActive(item.borrowEndTime);
        // Lending takes precedence: if both end times are active only the lend label shows, and if
        // neither is the label is removed.
        if (isLend) { //授权别人
            holder.setText(R.id.tv_authorize_status, getContext().getString(R.string.common_auth_authorize));
            holder.setGone(R.id.tv_authorize_status, false);
        } else if (isBorrow) {
            holder.setText(R.id.tv_authorize_status, getContext().getString(R.string.common_auth_authorized));
            holder.setGone(R.id.tv_authorize_status, false);
        } else {
            holder.setGone(R.id.tv_authorize_status, true);
        }
        
        holder.setImageDrawable(R.id.iv_button, ResourcesCompat.getDrawable(getContext().getResources(), item.isSelected ? R.mipmap.purchase_ic_button_select : R.mipmap.purchase_ic_button_normal, null));

        holder.setGone(R.id.iv_button, !showCheckButton);
        
        //选中后给条目设置边框
        final RRelativeLayout rlItem = holder.getView(R.id.rl_item);
        // Border and background are written only when highlighting is on, otherwise the layout's
        // own styling stays; selected rows get a 1.5 dp theme border on the select background,
        // others a 1 dp border on white.
        if (highlightSelected) {
            if (item.isSelected) {
                rlItem.getHelper().setBorderWidthNormal(AutoSizeUtils.dp2px(getContext(), 1.5f));
                rlItem.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.common_theme));
                rlItem.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.common_bg_select));
            } else {
                rlItem.getHelper().setBorderWidthNormal(AutoSizeUtils.dp2px(getContext(), 1));
                rlItem.getHelper().setBorderColorNormal(ContextCompat.getColor(getContext(), R.color.common_14000000));
                rlItem.getHelper().setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }
    
    /**
     * Called by the list library for each row it shows; all binding work is done in bindItem.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneRsp.RecordsBean item) {
        bindItem(holder, item);
    }
    
    /**
     * Single-choice toggle: every record is cleared, then the given one is set to the opposite of
     * its earlier state. Example: with row 2 selected, selectOnly(2) leaves nothing selected,
     * while selectOnly(5) moves the mark to row 5. The whole list is redrawn because any row may
     * have lost its mark.
     */
    public void selectOnly(int position) {
        List<PhoneRsp.RecordsBean> data = getData();
        // Read before the clearing loop, which would otherwise overwrite it with false.
        boolean wasSelected = data.get(position).isSelected;
        for (PhoneRsp.RecordsBean item : data) {
            if (item != null) item.isSelected = false; // 先清空其他
        }
        data.get(position).isSelected = !wasSelected; // 只改current
        notifyDataSetChanged();
    }
    
    /**
     * Multi-choice toggle that flips only the given row and redraws just that row, leaving other
     * selections as they are.
     */
    public void toggleItem(int position) {
        List<PhoneRsp.RecordsBean> data = getData();
        PhoneRsp.RecordsBean item = data.get(position);
        item.isSelected = !item.isSelected;
        notifyItemChanged(position);
    }
    
    /**
     * Returns a new list in data order; null entries are skipped.
     */
    public List<PhoneRsp.RecordsBean> getSelectedItems() {
        List<PhoneRsp.RecordsBean> selected = new ArrayList<>();
        for (PhoneRsp.RecordsBean item : getData()) {
            if (item != null && item.isSelected) {
                selected.add(item);
            }
        }
        return selected;
    }
    
    /**
     * Sets every non-null record to isSelected. The one exception is transfer choose mode, where
     * records that fail DeviceTransferChecker.checkTransferable keep their old state. So after
     * selectAll(true) in that mode, isAllSelected can still return false.
     */
    public void selectAll(boolean isSelected) {
        for (PhoneRsp.RecordsBean item : getData()) {
            if (item != null) {
                if (getContext().getString(R.string.common_choose_transfer_device).equals(chooseMode)) {
                    if (!DeviceTransferChecker.checkTransferable(item, false)) {
                        continue;
                    }
                }
                item.isSelected = isSelected;
            }
        }
        notifyDataSetChanged();
    }
    
    public int getSelectedCount() {
        int count = 0;
        for (PhoneRsp.RecordsBean item : getData()) {
            if (item != null && item.isSelected) count++;
        }
        return count;
    }
    
    /**
     * True when the selected count equals the list size, so an empty list counts as all selected
     * and any null entry keeps the result false.
     */
    public boolean isAllSelected() {
        return getSelectedCount() == getData().size();
    }
    
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
