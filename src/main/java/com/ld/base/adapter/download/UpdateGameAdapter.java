/*
 * Binds GameInfoBean rows into the same row layout as the download task list, using its view ids.
 * The speed slot shows the game's formatted size, and the BlueDownloadButton gets the bean's full
 * download data, including status, version code and type list. The row's delete-popup trigger is
 * hidden, and tapping the icon or text group opens the game detail screen for a non-zero id. Each
 * button gets the LifecycleOwner given at construction.
 */
package com.ld.base.adapter.download;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.StringUtils;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.widget.button.BlueDownloadButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateGameAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    private LifecycleOwner lifecycleOwner;

    public UpdateGameAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.download_task_item_layout);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameInfoBean item) {
        bindGame(helper, item);
    }

    protected void bindGame(BaseViewHolder helper, final GameInfoBean bean) {
        ImageLoader.loadIcon(bean.game_slt_url, helper.getView(R.id.download_task_icon));
        helper.setText(R.id.download_task_name, bean.gamename);
        // The size is written into the speed slot and set grey on every bind, so a recycled row
        // never keeps an earlier text or color.
        helper.setText(R.id.download_task_speed, StringUtils.formatSize(bean.game_size));
        // Update rows have no delete action, so the popup trigger is hidden.
        helper.setVisible(R.id.open_popwindow_img, false);
        helper.setTextColor(R.id.download_task_speed, Color.parseColor("#999999"));
        BlueDownloadButton downloadButton = helper.getView(R.id.download_task_btn);
        downloadButton.setDownloadData(lifecycleOwner, bean.id, bean.game_size, bean.status, bean.version_code, bean.app_type_list, bean.app_download_url, bean.gamename, bean.game_slt_url, bean.app_package_name, "");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A game id of 0 opens nothing.
                if (bean.id != 0) {
                    GameDetailActivity.jumpDetailsActivity(getContext(), null, bean.id);
                }
            }
        };
        RoundedImageView imageView = (RoundedImageView) helper.findView(R.id.download_task_icon);
        RelativeLayout relativeLayout = (RelativeLayout) helper.findView(R.id.download_tv_group);
        imageView.setOnClickListener(onClickListener);
        relativeLayout.setOnClickListener(onClickListener);
    }
}
