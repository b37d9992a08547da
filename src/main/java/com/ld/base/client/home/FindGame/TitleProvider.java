/*
 * Binds a title row in a node-based recycler list. convert casts the node to TittleNode, shows its
 * listdesc, and shows or hides the show-more view by isShow. A click on that view opens
 * FragmentContainerActivity, passing the node's page, numeric id and description as extras.
 */
package com.ld.base.client.home.FindGame;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.client.home.FindGame.model.TittleNode;
import com.ld.base.view.activity.FragmentContainerActivity;

//标题布局显示（面向布局）
public class TitleProvider extends BaseNodeProvider {

    @Override
    public int getLayoutId() {
        return R.layout.recomm_orgin_title_view;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        TittleNode tittleNode = (TittleNode) data;
        if (tittleNode != null) {
            helper.setText(R.id.item_name, tittleNode.listdesc);
            View showView = helper.findView(R.id.show_more);

            if (tittleNode.isShow) {
                showView.setVisibility(View.VISIBLE);
            } else {
                showView.setVisibility(View.GONE);
            }

            // The listener is set on every bind, even when the view is hidden, so a reused holder
            // always acts on the node bound last.
            showView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), FragmentContainerActivity.class);
                    intent.putExtra("common_page", tittleNode.page);
                    // newAboutId must hold a decimal integer such as "12", because
                    // Integer.parseInt throws on null or on text like "12a" when the click
                    // happens.
                    intent.putExtra("common_id", Integer.parseInt(tittleNode.newAboutId));
                    intent.putExtra("common_title", tittleNode.listdesc);
                    getContext().startActivity(intent);
                }
            });

        }
    }


}
