/*
 * Shows home-page card images by loading each item's img URL into the single item_img view of the
 * default card layout. convert delegates to the protected bindCardItem, so a subclass can replace
 * the binding.
 */
package com.ld.base.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.HomeBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class RecyclerDefaultCardAdapter extends BaseQuickAdapter<HomeBean.TypelistBean.CardInfoBea, BaseViewHolder> {
    public RecyclerDefaultCardAdapter(List<HomeBean.TypelistBean.CardInfoBea> list) {
        super(R.layout.default_card_itme, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeBean.TypelistBean.CardInfoBea cardInfoBea) {
        bindCardItem(holder, cardInfoBea);
    }

    protected void bindCardItem(BaseViewHolder holder, HomeBean.TypelistBean.CardInfoBea cardInfoBea) {
        ImageLoader.loadImage(cardInfoBea.img, (ImageView) holder.getView(R.id.item_img));
    }
}
