/*
 * Node provider for view type 1. It inflates the banner layout and passes the node's banner list
 * to BannerView.
 */
package com.ld.base.client.home.FindGame;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.client.home.FindGame.model.BannerNode;
import com.ld.base.widget.banner.BannerView;

public class BannerProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;// 项目自定义的
    }

    @Override
    public int getLayoutId() {
        return R.layout.top_new_banner_item;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        BannerNode bannerNode = (BannerNode) data;
        // A null node leaves the banner as it was.
        if (bannerNode != null) {
            BannerView bannerView = holder.findView(R.id.banner_view);
            bannerView.initBanner(getContext(), bannerNode.bannerlist,2);
        }
    }


}
