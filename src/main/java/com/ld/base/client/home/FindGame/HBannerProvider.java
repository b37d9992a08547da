/*
 * Node provider for view type 5. It fills a container with up to five subject cards. Each card is
 * inflated from xb_rc_item2 at 280×216 dp with margins, and shows a title, a subtitle and a cover
 * image. Tapping a cover opens SpecialSubjectActivity with the node's aboutid and the subject's
 * id.
 */
package com.ld.base.client.home.FindGame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.client.home.FindGame.model.HBannerNode;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.view.activity.SpecialSubjectActivity;

public class HBannerProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 5;// 项目自定义的
    }

    @Override
    public int getLayoutId() {
        return R.layout.recomm_subject_item2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        HBannerNode bannerNode = (HBannerNode) data;
        // A null node or null subject list returns before the clear, so cards from an earlier bind
        // stay shown.
        if (bannerNode != null && bannerNode.subjects != null) {
            LinearLayout viewGroup = helper.getView(R.id.subject_container);
            // Cards from an earlier bind are cleared first, so binding the same holder again
            // does not append duplicates and always shows the current node's subjects.
            viewGroup.removeAllViews();
            if (viewGroup.getChildCount() <= 0) {
                // The card count is capped at five: 8 subjects give 5 cards, and 3 subjects give
                // 3.
                if (bannerNode.subjects.size() >= 5) {
                    loadSub(viewGroup, bannerNode, 5);
                } else {
                    loadSub(viewGroup, bannerNode, bannerNode.subjects.size());
                }
            }

        }
    }

    private void loadSub(LinearLayout viewGroup, HBannerNode bannerNode, int count) {
        for (int i = 0; i < count; i++) {
            // Inflating with a null parent drops the root's XML layout params, so explicit margin
            // params are set below.
            View view = LayoutInflater.from(context).inflate(R.layout.xb_rc_item2, null, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(context, 280),
                    DensityUtils.dp2px(context, 216));
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DensityUtils.dp2px(context, 18);
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = DensityUtils.dp2px(context, 2);
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DensityUtils.dp2px(context, 10);
            view.setLayoutParams(layoutParams);
            TextView textView = view.findViewById(R.id.title_id);
            textView.setText(bannerNode.subjects.get(i).title);
            TextView textView1 = view.findViewById(R.id.second_id);
            textView1.setText(bannerNode.subjects.get(i).subTitle);
            ImageView imageView = view.findViewById(R.id.bg_img);
            ImageLoader.loadImage(bannerNode.subjects.get(i).cover, imageView);
            // The index is copied to an effectively final local so each card's listener captures
            // its own subject.
            int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpecialSubjectActivity.jumpDetailsActivity(context, bannerNode.aboutid, bannerNode.subjects.get(finalI).id);
                }
            });
            viewGroup.addView(view);
        }
    }

}
