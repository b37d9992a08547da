/*
 * Binds recommended subjects into list rows. Each row shows a title, a subtitle and a cover image
 * loaded through ImageLoader.loadListImage. Every item in the list is shown.
 */
package com.ld.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class XiaobianListGameAdapter extends BaseQuickAdapter<RecommendDataBean.DataDTO.SubjectsDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , RecommendDataBean.DataDTO.SubjectsDTO item) {
        bindSubject(helper , item);
    }

    public XiaobianListGameAdapter(List<RecommendDataBean.DataDTO.SubjectsDTO> data) {
        super(R.layout.xb_list_item , data);
    }


    /**
     * Returns the base count unchanged, so no cap applies to this list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    protected void bindSubject(BaseViewHolder holder, RecommendDataBean.DataDTO.SubjectsDTO data) {
        holder.setText( R.id.title_id, data.title );
        holder.setText( R.id.second_id, data.subTitle );

        // The cover is loaded with loadListImage rather than loadImage.
        ImageLoader.loadListImage( data.cover , ((ImageView) holder.getView( R.id.bg_img )) );

    }
}
