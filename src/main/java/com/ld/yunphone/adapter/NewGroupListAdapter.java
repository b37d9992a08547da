/*
 * Group list adapter that binds each group's name and device count into item_new_group_list rows.
 */
package com.ld.yunphone.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewGroupListAdapter extends BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder> {

    public NewGroupListAdapter() {
        super(R.layout.item_new_group_list);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GroupRsps.DataBean recordsBean) {
        bindItem(baseViewHolder, recordsBean);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull GroupRsps.DataBean bean) {
        holder.setText(R.id.tv_group_name, bean.getGroupName());
        // The count is wrapped in parentheses, so 8 devices shows "(8)", unlike the bare number
        // GroupDialogAdapter writes into the same layout.
        holder.setText(R.id.tv_group_size, "(" + bean.getDeviceNum() + ")");
    }
}
