/*
 * Shows cards with a title, remark text and an image, optionally limited to the first three items.
 */
package com.ld.base.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.CardBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class RecyclerDefaultNewCardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    /**
     * A value of 0 shows all cards. Any other value, negatives included, caps the list at three.
     */
    private int limitCount;
    public RecyclerDefaultNewCardAdapter(List<CardBean> list , int limitCount) {
        super(R.layout.default_card_itme, list);
        this.limitCount = limitCount;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CardBean cardBean) {
        bindCard(holder, cardBean);
    }


    @Override
    public int getItemCount() {
        if(limitCount == 0 ){
            return super.getItemCount();
        }else{
            // With a nonzero limit, 5 cards show 3 rows and 2 cards show 2.
            if(super.getItemCount()<3){
                return super.getItemCount();
            }else{
                return 3;
            }
        }
    }

    protected void bindCard(BaseViewHolder holder, CardBean cardBean) {
        holder.setText(R.id.title_tv, cardBean.title);
        // The remark field fills the time_tv view.
        holder.setText(R.id.time_tv, cardBean.remark);
        ImageLoader.loadImage(cardBean.url, (ImageView) holder.getView(R.id.item_img));
    }
}
