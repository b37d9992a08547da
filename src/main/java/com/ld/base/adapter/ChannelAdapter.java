/*
 * Binds platform entries into a spinner-style row, showing a caption from a parallel text list and
 * an icon loaded from a URL built from the platform field.
 */
package com.ld.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<GameInfoBean.AppPlatformInfosBean, BaseViewHolder> {
    private List<String> textList;
    public ChannelAdapter(List<GameInfoBean.AppPlatformInfosBean> list,List<String> textList) {
        super(R.layout.spiner_item_layout, list);
        this.textList = textList;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean.AppPlatformInfosBean item) {
        convertPlatform(helper, item);
    }


    protected void convertPlatform(BaseViewHolder holder, GameInfoBean.AppPlatformInfosBean item) {
        // textList is indexed by the item's position in the data. It must be at least as long as
        // the data and in the same order; a shorter list throws on get.
        int pos=getItemPosition(item);
        holder.setText(R.id.textView,textList.get(pos));
        ImageLoader.loadImage("http://img.example/store/platform/" + item.platform + ".png", (ImageView) holder.getView(R.id.icon));
    }
}
