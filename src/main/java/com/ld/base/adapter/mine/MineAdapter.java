/*
 * Binds game rows with a name, an icon and a download button. The caller chooses the layout, which
 * must contain game_name, game_icon and download_btn, and also game_desc when showComment is true.
 * It implements the library's LoadMoreModule for paged loading.
 */
package com.ld.base.adapter.mine;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.widget.button.BlueDownloadButton;

public class MineAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> implements LoadMoreModule {
    private LifecycleOwner lifecycleOwner;
    private boolean showComment;

    public MineAdapter(LifecycleOwner lifecycleOwner, int layoutResId, boolean showComment) {
        super(layoutResId);
        this.showComment = showComment;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameInfoBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, GameInfoBean item) {
        helper.setText(R.id.game_name, item.gamename);
        ImageLoader.loadIcon(item.game_slt_url, helper.getView(R.id.game_icon));
        // When showComment is false, game_desc visibility is left as the layout or an earlier bind
        // set it.
        if (showComment) {
            helper.setVisible(R.id.game_desc, true);
            // Concatenating with "" turns app_comment into text whatever its type. A null
            // reference prints as "null".
            helper.setText(R.id.game_desc, "" + item.app_comment);
        }
        BlueDownloadButton blueDownloadButton = helper.getView(R.id.download_btn);
        blueDownloadButton.setDownloadData(lifecycleOwner, item.id, item.game_size, item.status, item.version_code, item.app_type_list, item.app_download_url, item.gamename, item.game_slt_url, item.app_package_name, "");
    }
}
