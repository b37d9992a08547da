/*
 * Binds recommended subjects into RecyclerView rows, each with a title, a subtitle and a cover
 * image. At most five rows are shown, however long the data list is.
 */
package com.ld.base.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.RecommendDataBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class XiaobianRcGameAdapter extends BaseQuickAdapter<RecommendDataBean.DataDTO.SubjectsDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , RecommendDataBean.DataDTO.SubjectsDTO item) {
        bindSubject(helper , item);
    }

    public XiaobianRcGameAdapter(List<RecommendDataBean.DataDTO.SubjectsDTO> data) {
        super(R.layout.xb_rc_item , data);
    }


    @Override
    public int getItemCount() {
        // Caps the row count at five. A list of 8 subjects gives 5 rows, and a list of 3 gives 3.
        // The items beyond the cap stay in the data list but are never bound.
        if (super.getItemCount() < 5) {
            return super.getItemCount();
        }
        return 5;
    }

    protected void bindSubject(BaseViewHolder holder, RecommendDataBean.DataDTO.SubjectsDTO data) {
        holder.setText( R.id.title_id, data.title );
        holder.setText( R.id.second_id, data.subTitle );


        // The cover goes through ImageLoader.loadImage into the background image view.
        ImageLoader.loadImage( data.cover , ((ImageView) holder.getView( R.id.bg_img )) );
    }
}
