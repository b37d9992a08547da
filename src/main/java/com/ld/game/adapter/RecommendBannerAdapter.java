/*
 * Fills each recommendation banner page from a CardBean with a cover image, title and remark text,
 * an optional download button and a click action. onCreateHolder inflates one page layout, and
 * onBindView writes a card into that holder on every bind, so each view state has to be set again
 * on each bind. Clicks go to the game-model interface that the constructor fetches once, and
 * download data goes to BlueDownloadButton.
 */
package com.ld.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.CardBean;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.interfacewrap.IGameModelInterface;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.view.CusBaseViewHolder;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

public class RecommendBannerAdapter extends BannerAdapter<CardBean, CusBaseViewHolder> {
    private IGameModelInterface gameModelInterface;

    /**
     * The base adapter starts with a null data list. The interface is looked up once here and
     * shared by every page's click handler.
     */
    public RecommendBannerAdapter() {
        super(null);
        gameModelInterface = ApplicationUtils.getGameModelInterface();
    }

    @Override
    public CusBaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = BannerUtils.getView(parent, R.layout.banner_home_item_layout);
        return new CusBaseViewHolder(inflate);
    }

    @Override
    public void onBindView(final CusBaseViewHolder holder, final CardBean cardBean, int position, int size) {
        GlideUtils.displayImage(cardBean.url, (ImageView) holder.getView(R.id.bg_img), R.drawable.default_cover_place_holder_1);
        holder.setText(R.id.title_tv, cardBean.title);
        holder.setText(R.id.desc_tv, cardBean.remark);

        BlueDownloadButton downloadButton = (BlueDownloadButton) holder.getView(R.id.download_button);
        // Bound holders are reused, so the button is reset to hidden first. It ends up visible
        // only for target type 0 or 5 with a non-null gameInfo; for example, type 5 with a null
        // gameInfo stays hidden.
        downloadButton.setVisibility(View.GONE);
        // the download button is only offered for target types 0 and 5
        if (cardBean.targetType != 0 && cardBean.targetType != 5) {
            downloadButton.setVisibility(View.GONE);
        } else {
            if (cardBean.gameInfo != null) {
                GameInfoBean data = cardBean.gameInfo;
                // The item view's context is cast to LifecycleOwner, so this throws
                // ClassCastException unless that context is one. The last argument is an empty
                // string.
                downloadButton.setDownloadData((LifecycleOwner) holder.itemView.getContext(), data.id, data.game_size, data.status, data.version_code, data.app_type_list, data.app_download_url, data.gamename, data.game_slt_url, data.app_package_name, "");
                downloadButton.setVisibility(View.VISIBLE);
            } else {
                downloadButton.setVisibility(View.GONE);
            }
        }

        //banner跳转事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the cardBean from this bind. The jump uses that card's
                // fields, and the final argument is always 0.
                gameModelInterface.jumpUtils(holder.itemView.getContext(), cardBean.targetType, cardBean.relateId, cardBean.targetUrl, cardBean.title, 0);
            }
        });
    }

}
