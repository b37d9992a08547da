/*
 * Binds game entries into RecyclerView rows through BaseQuickAdapter, and never shows more than
 * three rows. convert passes each item to bindGame. bindGame fills in the download button, title,
 * labels and icon, then shows either a playable video or a cover image. When videoOnlyFirst is
 * set, only the first row keeps the video or cover area.
 */
package com.ld.base.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.HomeNewBean;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.widget.JzVideoView;
import com.ld.base.widget.button.BlueDownloadButton;

import java.util.List;

public class RecyclerNewGameAdapter extends BaseQuickAdapter<HomeNewBean.DataDTO.MenuDTO.GamesDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , HomeNewBean.DataDTO.MenuDTO.GamesDTO item) {
        bindGame(helper , item);
    }

    /**
     * Set once in the constructor. When true, every row after position 0 hides both its video view
     * and its content image.
     */
    private boolean videoOnlyFirst;
    public RecyclerNewGameAdapter(List<HomeNewBean.DataDTO.MenuDTO.GamesDTO> data , boolean videoOnlyFirst) {
        super(R.layout.hot_rc_item , data);
        this.videoOnlyFirst = videoOnlyFirst;
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. A list of 7 games gives 3 rows, and a list of 2 gives 2.
        if (super.getItemCount() < 3) {
            return super.getItemCount();
        }
        return 3;
    }

    protected void bindGame(BaseViewHolder holder, final HomeNewBean.DataDTO.MenuDTO.GamesDTO data) {
        BlueDownloadButton downloadButton = ((BlueDownloadButton) holder.getView( R.id.download_button ));
        // The adapter context is cast to LifecycleOwner, so the adapter must be attached with a
        // context that implements it, or this cast throws.
        downloadButton.setDownloadData((LifecycleOwner) getContext(), data.id, data.game_size, data.status, data.version_code, data.app_type_list, data.app_download_url, data.gamename, data.game_slt_url, data.app_package_name, "");
        holder.setText( R.id.title_text_id, data.gamename + "" );

        LabelUtils.showLabels("" , data.app_type_list , (LinearLayout) holder.getView( R.id.label_layout ) , getContext() , true);

        ImageLoader.loadImage( data.game_slt_url , ((ImageView) holder.getView( R.id.icon_img )) );

        // The position comes from looking the item up in the data list, not from the holder.
        int itemPosi = getItemPosition(data);
        final JzVideoView videoView = ((JzVideoView) holder.getView( R.id.video_view ));
        ImageView contentImg = ((ImageView) holder.getView( R.id.gm_content_img ));

        // With videoOnlyFirst set, only the row at position 0 gets a video or cover; later rows
        // hide the content image and the video view and stop here.
        if (videoOnlyFirst && itemPosi > 0) {
            contentImg.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            return;
        }
        // Both views are made visible again before the branch below, because a recycled row may
        // still carry GONE from the row it showed earlier.
        contentImg.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty( data.app_video_url )) {
            contentImg.setVisibility(View.GONE);
            videoView.setUp(data.app_video_url, "");
            ImageLoader.loadCoverImage( data.video_ad_img_url , videoView.posterImageView );

            // Rounded clipping is applied only on API 21 and above, where ViewOutlineProvider and
            // setClipToOutline exist. On older versions the video keeps square corners.
            if (Build.VERSION.SDK_INT >= 21) {
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        int curveRadius = DensityUtils.dp2px(getContext(), 10);
                        // The radius is 10dp converted to pixels. The rectangle is inset by one
                        // pixel on the left and on the right.
                        outline.setRoundRect(1, 0, view.getWidth()-1, view.getHeight(), curveRadius);
                    }
                });
                videoView.setClipToOutline(true);
            }
        }else {
            videoView.setVisibility(View.GONE);
            // With no video URL, the cover falls back to app_img_url_1 whenever video_ad_img_url
            // is empty.
            ImageLoader.loadCoverImage( StringUtils.isEmpty( data.video_ad_img_url ) ?  data.app_img_url_1 : data.video_ad_img_url , contentImg );
        }
    }

}
