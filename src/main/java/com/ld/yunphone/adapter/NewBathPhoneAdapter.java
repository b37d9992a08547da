/*
 * Adapter for a list of phone device records. Each row shows the device icon, remaining time,
 * Android version name, note and device ID. Formatting is delegated to CacheUtils, DateUtils and
 * DeviceInfoUtils, and taps on the more button arrive as child clicks.
 */
package com.ld.yunphone.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.DateUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;
import com.ld.yunphone.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewBathPhoneAdapter extends BaseQuickAdapter<PhoneRsp.RecordsBean, BaseViewHolder> {

    public NewBathPhoneAdapter() {
        super(R.layout.item_phone_list_view_add_gone);
        // Registers tv_more so its taps reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_more);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable PhoneRsp.RecordsBean recordsBean) {
        bindItem(baseViewHolder, recordsBean);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull PhoneRsp.RecordsBean bean) {
        CacheUtils.loadDeviceIcon(bean, holder.getView(R.id.iv_phone));
        TextView timeTv = (TextView) holder.getView(R.id.tv_time);

        // The remaining time is formatted with the adapter's context, so the wording can come from
        // app resources.
        timeTv.setText(DateUtils.formatRemainTime(bean.remainTime, getContext()));

        // The numeric card type is turned into a string because the version-name lookup takes a
        // string key.
        holder.setText(R.id.tv_android_version, CacheUtils.getAndroidVersionName(String.valueOf(bean.cardType)));
        holder.setText(R.id.tv_note, DeviceInfoUtils.getDeviceNote(bean));
        // Rows are labelled by device ID with an "ID " prefix; for example, device 1024 shows "ID
        // 1024".
        holder.setText(R.id.tv_name, "ID " + bean.deviceId);
    }

}
