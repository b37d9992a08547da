/*
 * Group filter list that shows each group's name with its device count in parentheses and
 * highlights the checked group in the theme color. refreshGroups updates the device count of group
 * -999, moves the checked flag to the given group id, and resubmits the list so the rows rebind.
 */
package com.ld.yunphone.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MyListAdapter extends BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder> {

    public MyListAdapter() {
        super(R.layout.simple_list_item_lin);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable GroupRsps.DataBean recordsBean) {
        bindItem(baseViewHolder, recordsBean);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull GroupRsps.DataBean bean) {
        // Checked rows use the theme color and all others white. The color is set on every bind,
        // so recycled rows are reset.
        holder.setTextColor(R.id.tv_g_name, ResourcesCompat.getColor(getContext().getResources(), bean.check ? R.color.common_theme : R.color.common_white, null));
        // group -999 without a known device count and group -1000 show no count
        if ((bean.getId() == -999 && bean.getDeviceNum() < 0) || bean.getId() == -1000) {
            holder.setText(R.id.tv_g_name, bean.getGroupName());
        } else {
            holder.setText(R.id.tv_g_name, bean.getGroupName() + "(" + bean.getDeviceNum() + ")");
        }
    }

    /**
     * A negative deviceCount leaves the list untouched, including the checked flags. For example,
     * refreshGroups(12, 3) sets group -999's count to 12, so that group shows as "name(12)", and
     * marks only the item with id 3 as checked.
     */
    public void refreshGroups(int deviceCount, int checkGroupId) {
        if (deviceCount < 0) {
            return;
        }
        List<GroupRsps.DataBean> list = getData();
        for (int i = 0; i < getData().size(); i++) {
            GroupRsps.DataBean item = list.get(i);
            if (item != null) {
                if (item.getId() == -999) {
                    item.setDeviceNum(deviceCount);
                }

                // The flag is assigned for every non-null item, so any earlier check is cleared.
                item.check = item.getId() == checkGroupId;
            }
        }
        // Hands the updated list back so the adapter redraws its rows with the new counts and
        // highlight.
        setList(list);
    }
}
