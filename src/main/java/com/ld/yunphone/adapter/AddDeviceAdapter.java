/*
 * Adapter for choosing devices from a list that can load more on demand. Each row shows a
 * card-type icon, the formatted remaining time, a display name, the device ID and a radio image
 * that follows the item's isSelected flag. Selection lives on the data items rather than in the
 * adapter. So the code that flips isSelected must also refresh the row before the radio image
 * changes. getSelectedItems reads those same flags.
 */
package com.ld.yunphone.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.CardTypeIcons;
import com.ld.lib_common.utils.RemainTimeFormatter;
import com.ld.yunphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * LoadMoreModule switches on BaseQuickAdapter's load-more support for this list.
 */
public class AddDeviceAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public AddDeviceAdapter() {
        super(R.layout.item_phone_list_view_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        ImageView iconView = helper.getView(R.id.iv_phone);
        CardTypeIcons.setIcon(item.cardType, iconView);
        TextView time = helper.getView(R.id.tv_time);
        time.setText(RemainTimeFormatter.format(item.remainTime, getContext()));
        // The name falls back from note to alias to a localized label plus "_" plus deviceId. For
        // example, an empty note, a null alias and deviceId 42 give "<label>_42";
        // TextUtils.isEmpty treats null and "" the same way.
        String mName = item.note;
        if (TextUtils.isEmpty(mName)) {
            if (TextUtils.isEmpty(item.alias)) {
                mName = getContext().getString(R.string.common_my_device2) + "_" + item.deviceId;
            } else {
                mName = item.alias;
            }

        }
        helper.setText(R.id.tv_note, mName);
        helper.setText(R.id.tv_name, "ID " + item.deviceId);
        ImageView imageView = helper.getView(R.id.check);
        // Both branches set an image because view holders are recycled; otherwise a row could keep
        // the radio state of an earlier item.
        if (item.isSelected) {
            imageView.setImageResource(R.drawable.radio_sel);
        } else {
            imageView.setImageResource(R.drawable.radio_nor);
        }

    }

    /**
     * 获取选中的数据
     */
    public List<PhoneRsp.RecordsBean> getSelectedItems() {
        List<PhoneRsp.RecordsBean> list = new ArrayList<>();
        // Skips null entries and returns a new list, which is empty when nothing is selected.
        if ((this.getData()).size() > 0) {
            for (PhoneRsp.RecordsBean m : this.getData()) {
                if (m != null && m.isSelected)
                    list.add(m);
            }
        }
        return list;
    }
}
