/*
 * Binds subject-detail mappings into RecyclerView rows. Each mapping's gameInfo supplies the
 * download button, title, labels, icon, optional reservation time, gift count and either a video
 * or a cover image. The mapping's own description fills the top text. When a row is recycled, the
 * Glide image loads on that row are cleared, so a reused view does not show a stale picture.
 */
package com.ld.base.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.SubjectDetailBean;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.widget.JzVideoView;
import com.ld.base.widget.button.BlueDownloadButton;

import java.util.List;

public class SubjectListGameAdapter extends BaseQuickAdapter<SubjectDetailBean.DataDTO.MappingsDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , SubjectDetailBean.DataDTO.MappingsDTO item) {
        bindMapping(helper , item);
    }

    /**
     * Recycling goes through releaseImages. That method also calls the base onViewRecycled, so the
     * base handling still runs.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseImages((BaseViewHolder) holder);
    }

    public SubjectListGameAdapter(List<SubjectDetailBean.DataDTO.MappingsDTO> data) {
        super(R.layout.subject_rc_item , data);
    }

    protected void bindMapping(BaseViewHolder holder, final SubjectDetailBean.DataDTO.MappingsDTO data) {
        // A null mapping or a missing gameInfo returns before any view is touched.
        if (data == null || data.gameInfo == null) return;
        BlueDownloadButton downloadButton  = (BlueDownloadButton) holder.getView( R.id.download_button );
        TextView topText =  ((TextView) holder.getView( R.id.top_text ));
        LinearLayout giftAll  =  ((LinearLayout) holder.getView( R.id.gift_all));

        // The id passed here is the mapping's own id, while every other argument comes from
        // gameInfo.
        downloadButton.setDownloadData((LifecycleOwner) getContext(), data.id, data.gameInfo.game_size, data.gameInfo.status, data.gameInfo.version_code, data.gameInfo.app_type_list, data.gameInfo.app_download_url, data.gameInfo.gamename, data.gameInfo.game_slt_url, data.gameInfo.app_package_name, "");
        holder.setText( R.id.title_text_id, data.gameInfo.gamename );

       // A non-null description is run through the org.jsoup calls below, and the resulting string
       // is shown as the top text. If those calls throw, the text is not set.
       if (data.description != null) {
           try {
               topText.setVisibility(View.VISIBLE);
              String text = org.jsoup.Jsoup.a (data.description).f()
                       .U();
               holder.setText( R.id.top_text, text + "" );
           }catch (Exception e) {

           }

       } else {
           topText.setVisibility(View.GONE);
       }

        LabelUtils.showLabels("" , data.gameInfo.app_type_list , (LinearLayout) holder.getView( R.id.label_layout ) , getContext() , true);

        ImageLoader.loadImage( data.gameInfo.game_slt_url , ((ImageView) holder.getView( R.id.icon_img )) );

        final JzVideoView videoView = ((JzVideoView) holder.getView( R.id.video_view ));
        ImageView contentImg = ((ImageView) holder.getView( R.id.gm_content_img ));

        // A non-empty reservation time is shown with a trailing separator, for example value + " |
        // ". Otherwise the text is cleared, so a recycled row does not keep the previous game's
        // time.
        if (data.gameInfo !=null && data.gameInfo.reser_time != null && data.gameInfo.reser_time.length() > 0){
                holder.setText( R.id.top_type, data.gameInfo.reser_time + " | ");
        }else {
            holder.setText( R.id.top_type, "");
        }
        //礼包
        if (data.gameInfo != null && data.gameInfo.packageInfos != null && data.gameInfo.packageInfos.size() > 0) {
            giftAll.setVisibility(View.VISIBLE);
            holder.setText( R.id.gift_num, data.gameInfo.packageInfos.size() + "个礼包");
        }else {
            giftAll.setVisibility(View.GONE);
        }
        // Both views are reset to visible before the branch, undoing any GONE left over from a
        // recycled row.
        contentImg.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty( data.gameInfo.app_video_url )) {
            contentImg.setVisibility(View.GONE);
            videoView.setUp(data.gameInfo.app_video_url, "");


            ImageLoader.loadCoverImage( data.gameInfo.video_ad_img_url , videoView.posterImageView );

           // The rounded outline uses a 10dp radius, inset one pixel on the left and right. It is
           // applied only on API 21 and above, where outlines exist.
           if (Build.VERSION.SDK_INT >= 21) {
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int curveRadius = DensityUtils.dp2px(getContext(), 10);
                        outline.setRoundRect(1, 0, view.getWidth()-1, view.getHeight(), curveRadius);
                    }
                });
                videoView.setClipToOutline(true);
            }
        }else {
            videoView.setVisibility(View.GONE);
            // Without a video, the cover uses video_ad_img_url, or app_img_url_1 when that is
            // empty.
            ImageLoader.loadCoverImage( StringUtils.isEmpty( data.gameInfo.video_ad_img_url ) ?  data.gameInfo.app_img_url_1 : data.gameInfo.video_ad_img_url , contentImg );
        }
    }




    /**
     * Clears Glide requests on the icon, the content image and the video poster. This stops a
     * pending load from landing in a row that now shows another item. A null view is skipped, and
     * any exception during clearing is ignored.
     */
    public void releaseImages(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        try {
            ImageView imageView =   ((ImageView) holder.getView(R.id.icon_img));
            ImageView contentImg =   ((ImageView) holder.getView(R.id.gm_content_img));
            if (imageView != null) {
                Glide.with(imageView.getContext()).clear(imageView);
            }

            if (contentImg != null) {
                Glide.with(contentImg.getContext()).clear(contentImg);
            }

            JzVideoView videoView =   ((JzVideoView) holder.getView(R.id.video_view));
            if (videoView != null) {
                Glide.with(videoView.posterImageView.getContext()).clear(videoView.posterImageView);
            }
        }catch (Exception e) {

        }

    }

}
