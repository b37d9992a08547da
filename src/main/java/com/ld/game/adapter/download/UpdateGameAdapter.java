/*
 * Shows games that have an update in the same row layout as download tasks, with each row's size
 * as grey text and the per-row menu icon hidden. Each row passes the game's full data (status,
 * version code and type list included) to its download button, which then runs the download.
 * Tapping the icon or the text area opens the game's detail page when the game has a non-zero id.
 */
package com.ld.game.adapter.download;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.utils.StringUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.ld.phonestore.game.activity.GameDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class UpdateGameAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    private LifecycleOwner lifecycleOwner;

    public UpdateGameAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.download_task_item_layout);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(BaseViewHolder holder, final GameInfoBean item) {
        GlideUtils.displayGameImage(item.game_slt_url, holder.getView(R.id.download_task_icon));
        holder.setText(R.id.download_task_name, item.gamename);
        // The size text is set here with a fixed grey colour and, unlike the download task rows,
        // is not updated by a status listener.
        holder.setText(R.id.download_task_speed, StringUtils.getDataSizeOne(item.game_size));
        // Update rows have no delete popup, so the menu icon is hidden.
        holder.setVisible(R.id.open_popwindow_img, false);
        holder.setTextColor(R.id.download_task_speed, Color.parseColor("#999999"));
        BlueDownloadButton downloadButton = holder.getView(R.id.download_task_btn);
        downloadButton.setDownloadData(lifecycleOwner, item.id, item.game_size, item.status, item.version_code, item.app_type_list, item.app_download_url, item.gamename, item.game_slt_url, item.app_package_name, "");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 means there is no detail page to open, so the tap does nothing.
                if (item.id != 0) {
                    GameDetailsActivity.jumpDetailsActivity(getContext(), item.id);
                }
            }
        };
        RoundedImageView icon = holder.findView(R.id.download_task_icon);
        RelativeLayout group = holder.findView(R.id.download_tv_group);
        // The icon and the text group share one listener; the button is left to handle its own
        // taps.
        icon.setOnClickListener(onClickListener);
        group.setOnClickListener(onClickListener);
    }

}
