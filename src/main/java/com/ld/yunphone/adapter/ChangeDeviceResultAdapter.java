/*
 * Lists device rows for a change-device result. Each row shows the device type icon, the ID, the
 * note from DeviceInfoUtils and the remaining time after a localized prefix. The last row hides
 * its divider line and shows a spacer view, and other rows do the reverse.
 */
package com.ld.yunphone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DateUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.yunphone.R;

public class ChangeDeviceResultAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> {

    public ChangeDeviceResultAdapter() {
        super(R.layout.adapter_change_device_result_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneRsp.RecordsBean item) {
        // Null entries are skipped, leaving the recycled row's earlier content.
        if (item != null) {
            CacheUtils.setDeviceTypeIcon(item, helper.getView(R.id.iv_type));
            helper.setText(R.id.ip_type, String.format("ID %s", item.deviceId));
            helper.setText(R.id.name, DeviceInfoUtils.getDeviceNote(item));
            helper.setText(R.id.time, getContext().getString(R.string.common_device_time_end) + " " + DateUtils.formatRemainTime(item.remainTime, getContext()));
            // getItemPosition is the item's index in getData(), header rows not counted: with 1
            // header and 3 items the last item is at 2.
            boolean isLastPosition = getItemPosition(item) == getData().size() - 1;
            helper.setGone(R.id.view_line, isLastPosition);
            helper.setGone(R.id.view_empty, !isLastPosition);
        }
    }

}
