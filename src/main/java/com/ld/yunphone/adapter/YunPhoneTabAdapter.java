/*
 * Renders group tabs as a strip of titles. A tab's check flag picks dark bold text with a visible
 * indicator, or grey plain text with the indicator hidden. Horizontal padding depends on the
 * item's position, so the outer edges of the strip get no spacing. Rebinds that carry payloads
 * refresh only the title, while full binds restyle the whole item.
 */
package com.ld.yunphone.adapter;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.yunphone.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class YunPhoneTabAdapter extends BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder> {

    public YunPhoneTabAdapter() {
        super(R.layout.yun_phone_tab_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupRsps.DataBean dataBean) {
        convertTab(holder, dataBean);
    }

    protected void convertTab(@NonNull BaseViewHolder holder, GroupRsps.DataBean dataBean) {

        LinearLayout lineTab = holder.getView(R.id.line_tab);

        // The first branch wins when an item is both first and last, so a one-tab list gets only
        // right padding. With three tabs, item 0 gets right padding only, item 2 left only, and
        // item 1 both. Inner neighbours therefore sit two spacings apart.
        int position = getItemPosition(dataBean);
        int headSpacing = getTabSpacing();
        if (position == 0) {
            lineTab.setPadding(0, 0, headSpacing, 0);
        } else if (position == getData().size() - 1) {
            lineTab.setPadding(headSpacing, 0, 0, 0);
        } else {
            lineTab.setPadding(headSpacing, 0, headSpacing, 0);
        }

        // The text is set through the holder, then the same view is fetched again for the
        // typeface, which the holder does not set.
        holder.setText(R.id.tv_title, dataBean.getGroupName());


        TextView tvTitle = holder.getView(R.id.tv_title);
        if (dataBean.check) {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.common_212121));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(getContext(), R.color.common_666666));
            tvTitle.setTypeface(Typeface.DEFAULT);
        }

        // The indicator follows the same check flag as the text style, so the two always agree
        // after a full bind.
        holder.setVisible(R.id.indicator, dataBean.check);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupRsps.DataBean dataBean, @NonNull List<?> payloads) {
        convertTabPayload(holder, dataBean, payloads);
    }

    protected void convertTabPayload(@NonNull BaseViewHolder holder, GroupRsps.DataBean dataBean, @NonNull List<?> payloads) {

        // A non-empty payload list updates only the title. Colour, typeface and indicator keep
        // their old state, so a change to check needs a bind without payloads.
        if (payloads.size() > 0) {
            holder.setText(R.id.tv_title, dataBean.getGroupName());
        } else {
            super.convert(holder, dataBean, payloads);
        }
    }

    private int getTabSpacing() {
        // The value is recomputed on every bind from the application context, so it follows that
        // context's current display density.
        return AutoSizeUtils.dp2px(BaseApplication.Companion.getContext(), 12f);
    }
}
