/*
 * Binds games of a home-page menu into rows with a download button, title, labels, icon and a
 * media area that shows either a video player or a still image. With hideExceptFirst set, only the
 * item at index 0 gets the media area, so the list reads as one featured row followed by plain
 * rows. The adapter's context is cast to LifecycleOwner for the download button. When a row is
 * recycled, Glide loads on its icon, content image and video poster are cleared.
 */
package com.ld.base.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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

public class RecyclerDefaultNewGameAdapter extends BaseQuickAdapter<HomeNewBean.DataDTO.MenuDTO.GamesDTO, BaseViewHolder> {
    /**
     * When true, rows after the first lose their image and video. When false, every row shows
     * media.
     */
    private boolean hideExceptFirst;
    public RecyclerDefaultNewGameAdapter(List<HomeNewBean.DataDTO.MenuDTO.GamesDTO> data , boolean hideExceptFirst) {
        super(R.layout.hot_rc_item, data);
        this.hideExceptFirst = hideExceptFirst;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO) {
        bindGameItem(holder, gamesDTO);
    }

    protected void bindGameItem(BaseViewHolder holder, HomeNewBean.DataDTO.MenuDTO.GamesDTO gamesDTO) {
        BlueDownloadButton button = (BlueDownloadButton) holder.getView(R.id.download_button);
        // Casting the context fails at bind time if the host does not implement LifecycleOwner.
        button.setDownloadData((LifecycleOwner) getContext(), gamesDTO.id, gamesDTO.game_size, gamesDTO.status, gamesDTO.version_code, gamesDTO.app_type_list, gamesDTO.app_download_url, gamesDTO.gamename, gamesDTO.game_slt_url, gamesDTO.app_package_name,"");
        holder.setText(R.id.title_text_id, gamesDTO.gamename);
        LabelUtils.showLabels("", gamesDTO.app_type_list, (LinearLayout) holder.getView(R.id.label_layout), getContext(), true);
        ImageLoader.loadIcon(gamesDTO.game_slt_url, (ImageView) holder.getView(R.id.icon_img));

        // This is the game's index in the data list, and 0 marks the first item.
        int position = getItemPosition(gamesDTO);

        JzVideoView videoView = (JzVideoView) holder.getView(R.id.video_view);
        ImageView imageView = (ImageView) holder.getView(R.id.gm_content_img);
        // Later rows hide the image and video and skip the rest of the banner binding.
        if(hideExceptFirst && position >0){
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            return;
        }
        // Both views are made visible again because a recycled holder may still carry GONE from an
        // earlier bind.
        imageView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.VISIBLE);
        // A non-empty video URL uses the player, with the ad image as its poster. Otherwise the
        // player is hidden and a still image is loaded.
        if (!StringUtils.isEmpty(gamesDTO.app_video_url)) {
            imageView.setVisibility(View.GONE);
            videoView.setUp(gamesDTO.app_video_url, "");
            ImageLoader.loadImage(gamesDTO.video_ad_img_url, videoView.posterImageView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//API 21 以上
                videoView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The corner radius is 10dp converted to pixels. The rectangle is inset by
                        // 1px on each side, so a 300px-wide view clips from x=1 to x=299.
                        int curveRadius = DensityUtils.dp2px(getContext(), 10);
                        outline.setRoundRect(1, 0, view.getWidth() - 1, view.getHeight(), curveRadius);
                    }
                });
                videoView.setClipToOutline(true);
            }
        } else {
            videoView.setVisibility(View.GONE);
            // The video ad image is preferred, and the first app image is used when it is empty.
            String gm_content_img = StringUtils.isEmpty(gamesDTO.video_ad_img_url)?gamesDTO.app_img_url_1:gamesDTO.video_ad_img_url;
            ImageLoader.loadImage(gm_content_img, imageView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Recycling goes through releaseViewImages, which also makes the base recycling call.
        releaseViewImages((BaseViewHolder) holder);
    }

    public void releaseViewImages(BaseViewHolder holder){
        super.onViewRecycled(holder);
        try {
            ImageView iconImageView = (ImageView) holder.getView(R.id.icon_img);
            ImageView gmContentImageView = (ImageView) holder.getView(R.id.gm_content_img);
            // Glide's clear cancels any pending load for the view and releases what it holds, so a
            // reused holder does not briefly show another game's image.
            if(iconImageView!=null)
                Glide.with(iconImageView.getContext()).clear(iconImageView);
            if(gmContentImageView!=null)
                Glide.with(gmContentImageView.getContext()).clear(gmContentImageView);

            // The video poster is a separate ImageView inside the player and needs its own clear.
            JzVideoView jzVideoView = (JzVideoView) holder.getView(R.id.video_view);
            if(jzVideoView!=null)
                Glide.with(jzVideoView.posterImageView.getContext()).clear(jzVideoView.posterImageView);
        }catch (Exception e){}
    }
}
