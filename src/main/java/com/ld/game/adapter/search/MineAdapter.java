/*
 * Binds game entries to rows using a layout given by the caller, each with a name, an icon and a
 * download button fed with the game's full data. When the flag is set, a description line shows
 * the game's type labels. Implementing LoadMoreModule enables the library's load-more paging for
 * this list.
 */
package com.ld.game.adapter.search;


import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.utils.LdChangeUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;

public class MineAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> implements LoadMoreModule {
    private boolean isShowDescContent;
    private LifecycleOwner lifecycleOwner;

    /**
     * The layout id comes from the caller, so the ids used in convert must exist in each layout
     * passed in.
     */
    public MineAdapter(LifecycleOwner lifecycleOwner, int layoutResId, boolean isShowDescContent) {
        super(layoutResId);
        this.isShowDescContent = isShowDescContent;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameInfoBean item) {
        holder.setText(R.id.game_name, item.gamename);
        GlideUtils.displayGameImage(item.game_slt_url, holder.getView(R.id.game_icon));
        if (isShowDescContent) {
            holder.setVisible(R.id.game_desc, true);
            // Type labels are joined with " · ", and the limit 4 is passed to LdChangeUtils.
            holder.setText(R.id.game_desc, LdChangeUtils.getLabelData(item.app_type_list, " · ", 4));
        }
        BlueDownloadButton downloadButton = holder.getView(R.id.download_btn);
        downloadButton.setDownloadData(lifecycleOwner, item.id, item.game_size, item.status, item.version_code, item.app_type_list, item.app_download_url, item.gamename, item.game_slt_url, item.app_package_name, "");
    }
}
