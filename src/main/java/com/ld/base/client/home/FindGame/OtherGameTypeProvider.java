/*
 * Node provider for view type 6. It binds the node's game as a name and an icon, and a tap on
 * game_item opens that game's detail screen.
 */
package com.ld.base.client.home.FindGame;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.client.home.FindGame.model.OtherGameTypeCollectionNode;
import com.ld.base.utils.ImageLoader;
import com.ld.base.view.activity.GameDetailActivity;

public class OtherGameTypeProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.find_button_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        OtherGameTypeCollectionNode bean = (OtherGameTypeCollectionNode) item;
        // Only the node is null-checked. Its game field is dereferenced directly, so it must not
        // be null.
        if (bean != null) {
            helper.setText(R.id.text_id, bean.game.gamename);
            ImageLoader.loadIcon(bean.game.game_slt_url, helper.getView(R.id.game_icon));
            helper.getView(R.id.game_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.jumpDetailsActivity(getContext(), null, bean.game.id);
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        return 6;
    }
}
