/*
 * Adapter for a simple device list. Each row shows a card-type icon and a display name, picked as
 * note, then alias, then a localized label with "_" and the deviceId. It also shows the ID and the
 * status text. selectedPosition and selectedId are only stored and returned for callers; bindItem
 * never reads them.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.CardTypeIcons;
import com.ld.yunphone.R;

/**
 * 手机列表Adapter
 */
public class PhoneListSimpleAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> {

    /**
     * iconView and listLayout are overwritten on every bind, so they hold the views of the row
     * bound most recently.
     */
    ImageView iconView;
    RelativeLayout listLayout;
    int selectedPosition;
    /**
     * Starts at 0, just as selectedPosition starts at the int default of 0.
     */
    long selectedId = 0;


    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    public PhoneListSimpleAdapter() {
        super(R.layout.item_phone_list_simple_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        iconView = helper.getView(R.id.iv_phone);
        listLayout = helper.getView(R.id.rl_list);
        CardTypeIcons.setIcon(item.cardType, iconView);
        // For example, an empty note, an alias of "A" and any deviceId give "A"; the generated
        // label is used only when alias is empty as well.
        String mName = item.note;
        if (TextUtils.isEmpty(mName)) {
            if (TextUtils.isEmpty(item.alias)) {
                mName = getContext().getString(R.string.common_my_device2) + "_" + item.deviceId;
            } else {
                mName = item.alias;
            }

        }
        // Each setText returns the holder, which is what lets these three calls chain.
        helper.setText(R.id.tv_name, "ID " + item.deviceId)
                .setText(R.id.tv_note, mName)
                .setText(R.id.tv_state, item.deviceStatusDesc);
    }


}
