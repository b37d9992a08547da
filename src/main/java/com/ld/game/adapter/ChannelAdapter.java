/*
 * Shows each platform entry as a spinner row. The row's label comes from a parallel list of names
 * indexed by the item's adapter position, and its icon is loaded from a URL built from the entry's
 * platform field.
 */
package com.ld.game.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.GameInfoBean;
import com.ld.gamemodel.R;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<GameInfoBean.AppPlatformInfosBean, BaseViewHolder> {
    /**
     * Matched to the data by index, so name i labels row i.
     */
    private List<String> channelNameList;
    public ChannelAdapter(List<GameInfoBean.AppPlatformInfosBean> data, List<String> channelNameList) {
        super(R.layout.spiner_item_layout, data);
        this.channelNameList = channelNameList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GameInfoBean.AppPlatformInfosBean channelData) {
        // If the name list is shorter than the data, rows past its end get no text.
        int position = getItemPosition(channelData);
        if (position >= channelNameList.size()) {
            baseViewHolder.setText(R.id.textView, "");
        } else {
            baseViewHolder.setText(R.id.textView, channelNameList.get(position));
        }
        // The image path is the platform value followed by ".png" under a fixed folder.
        GlideUtils.displayImage("http://img.example/store/platform/" + channelData.platform + ".png",
                baseViewHolder.getView(R.id.icon));
    }
}
