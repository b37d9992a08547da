/*
 * Single-layout list adapter that shows each group's name and device count. The library's convert
 * callback hands every row to bindItem, which writes both values into the item views.
 */
package com.ld.yunphone.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupDialogAdapter extends BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder> {

    public GroupDialogAdapter() {
        super(R.layout.item_new_group_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GroupRsps.DataBean recordsBean) {
        bindItem(baseViewHolder, recordsBean);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull GroupRsps.DataBean bean) {
        holder.setText(R.id.tv_group_name, bean.getGroupName());
        // Concatenating with an empty string passes text rather than an int, which the holder's
        // setText would treat as a string resource id; for example, 5 shows as "5".
        holder.setText(R.id.tv_group_size, bean.getDeviceNum()+"");
    }

}
