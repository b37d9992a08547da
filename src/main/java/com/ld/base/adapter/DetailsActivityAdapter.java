/*
 * Lists activity articles as rows, each with an optional cover image and a title, and can cap the
 * list for a preview.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.ArticleNewDataBean;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class DetailsActivityAdapter extends BaseQuickAdapter<ArticleNewDataBean.DataDTO.RecordsDTO, BaseViewHolder> {
    /**
     * Any positive value turns on the preview cap; the value itself is never used as the count.
     */
    private int limit;

    @Override
    protected void convert(BaseViewHolder helper, ArticleNewDataBean.DataDTO.RecordsDTO item) {
        bindActivity(helper, item);
    }

    public DetailsActivityAdapter(List<ArticleNewDataBean.DataDTO.RecordsDTO> list, int limit) {
        super(R.layout.activity_item, list);
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        // With limit > 0, at most two rows are shown. For example, 5 records with limit 3 give 2,
        // and the rest stay in the data unbound.
        if (limit > 0) {
            return Math.min(getData().size(), 2);
        }
        return getData().size();
    }

    protected void bindActivity(BaseViewHolder holder, ArticleNewDataBean.DataDTO.RecordsDTO activityBean) {
        // The image view is hidden for a null or empty cover and made visible again otherwise,
        // since a recycled row may have hidden it.
        if (activityBean.cover != null && activityBean.cover.length() > 0) {
            holder.getView(R.id.icon_img).setVisibility(View.VISIBLE);
            ImageLoader.loadImage(activityBean.cover, (ImageView) holder.getView(R.id.icon_img));
        } else {
            holder.getView(R.id.icon_img).setVisibility(View.GONE);
        }
        holder.setText(R.id.activity_text, activityBean.title);
    }


}
