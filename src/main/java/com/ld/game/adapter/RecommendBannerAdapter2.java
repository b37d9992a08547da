/*
 * Binds banner slides on the home page, each showing an image, a title, an optional tag, genre
 * text and an optional download button. Every slide draws its own page indicator from the position
 * and size handed in by the banner library. A click opens the target through the game model
 * interface and then records an analytics event whose fields depend on the slide's auth value.
 * mFid is set through setFid and is passed to both the download button and the jump, so it should
 * be set before slides are bound.
 */
package com.ld.game.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.ld.commonlib.utils.GlideUtils;
import com.ld.game.entry.GameInfoBean;
import com.ld.game.entry.OldImage;
import com.ld.game.interfacewrap.IGameModelInterface;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.view.CusBaseViewHolder;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.gamemodel.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import org.json.JSONObject;

public class RecommendBannerAdapter2 extends BannerAdapter<OldImage, CusBaseViewHolder> {
    private IGameModelInterface mIGameModelInterface;
    private int mFid;
    /**
     * Starts with no data, and the interface instance is fetched once and reused for every click.
     */
    public RecommendBannerAdapter2() {
        super(null);
        mIGameModelInterface = ApplicationUtils.getGameModelInterface();
    }

    @Override
    public CusBaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = BannerUtils.getView(parent, R.layout.banner_home_item_layout);
        return new CusBaseViewHolder(view);
    }

    @Override
    public void onBindView(CusBaseViewHolder holder, OldImage oldImage, int position, int size) {
        GlideUtils.displayImage(oldImage.newVersionUrl, (ImageView) holder.getView(R.id.bg_img), R.drawable.default_cover_place_holder_1);
        holder.setText(R.id.title_tv, oldImage.title);

        LinearLayout mIndicator = (LinearLayout) holder.getView(R.id.ll_container);
        // The indicator is rebuilt from scratch on each bind, since recycled holders still carry
        // the dots from an earlier slide.
        mIndicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            View dataIndicator = new View(mIndicator.getContext());
            // The current page gets a 12dp-wide solid dot and the others get 6dp dots at 80%
            // white, all 4dp high with a 4dp left gap; for size 3 at position 1 that gives a
            // short, long, short sequence.
            if (position == i) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        BannerUtils.dp2px(12), BannerUtils.dp2px(4));
                params.leftMargin = BannerUtils.dp2px(4);
                dataIndicator.setLayoutParams(params);
                dataIndicator.setBackgroundResource(R.drawable.corners_4_white);
            } else {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        BannerUtils.dp2px(6), BannerUtils.dp2px(4));
                params.leftMargin = BannerUtils.dp2px(4);
                dataIndicator.setLayoutParams(params);
                dataIndicator.setBackgroundResource(R.drawable.corners_4_white80p);
            }
            mIndicator.addView(dataIndicator);
        }

        BlueDownloadButton downloadBtn = (BlueDownloadButton) holder.getView(R.id.download_button);
        // The button and tag are reset on every bind and shown again only when this slide needs
        // them, so recycled holders do not keep the previous slide's state.
        downloadBtn.setVisibility(View.GONE);
        ImageView imageTag = (ImageView) holder.getView(R.id.image_tag);
        imageTag.setVisibility(View.VISIBLE);
        if (oldImage.descs != null) {
            // Each known descs label selects its own tag drawable, while an unknown label, like a
            // null one, hides the tag.
            switch (oldImage.descs) {
                case "预约":
                    imageTag.setBackgroundResource(R.drawable.r5);
                    break;
                case "删测":
                    imageTag.setBackgroundResource(R.drawable.r1);
                    break;
                case "活动":
                    imageTag.setBackgroundResource(R.drawable.r2);
                    break;
                case "预下载":
                    imageTag.setBackgroundResource(R.drawable.r3);
                    break;
                case "首发":
                    imageTag.setBackgroundResource(R.drawable.r4);
                    break;
                case "礼包":
                    imageTag.setBackgroundResource(R.drawable.r6);
                    break;
                default:
                    imageTag.setVisibility(View.GONE);
                    break;
            }
        } else {
            imageTag.setVisibility(View.GONE);
        }
        TextView descTV = (TextView) holder.getView(R.id.desc_tv);
        descTV.setVisibility(View.GONE);
        if (oldImage.gameInfo != null) {
            downloadBtn.setVisibility(View.VISIBLE);
            GameInfoBean bean = oldImage.gameInfo;
            // At most the first three genres are used, each followed by a 3-character separator
            // that the substring then removes from the end: [A, B, C, D] builds "A · B · C · " and
            // displays "A · B · C".
            if (bean.appTypeList != null && !bean.appTypeList.isEmpty()) {
                descTV.setVisibility(View.VISIBLE);
                StringBuilder temp = new StringBuilder();
                for (int i = 0; i < bean.appTypeList.size(); i++) {
                    temp.append(bean.appTypeList.get(i)).append(" · ");
                    if (i == 2){
                        break;
                    }
                }
                descTV.setText(temp.substring(0, temp.length() - 3));
            }
            // The item view's context is cast to LifecycleOwner, so the banner must be hosted by a
            // lifecycle-aware context such as an activity.
            downloadBtn.setDownloadData((LifecycleOwner) holder.itemView.getContext(),
                    bean.id, bean.game_size, bean.status, bean.version_code, bean.app_type_list,
                    bean.app_download_url, bean.gamename, bean.game_slt_url, bean.app_package_name, "",mFid);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before the trace is built, so the jump still happens when
                // building the payload throws, because the catch below drops the exception and the
                // event is then not sent.
                mIGameModelInterface.jumpUtils(holder.itemView.getContext(), oldImage.auth,
                        oldImage.id, oldImage.link, oldImage.title,mFid);
                try {
                    JSONObject jsobj = new JSONObject();
                    String pageSkipType = null;
                    // The auth value is mapped to a page skip type and the fields that type needs;
                    // an auth value not listed here leaves the type null, and auth "1" reads the
                    // game name from gameInfo.
                    switch (oldImage.auth) {
                        case "1":
                            pageSkipType = "1";
                            jsobj.put("game_name", oldImage.gameInfo.gamename);
                            jsobj.put("game_id", oldImage.id);
                            break;
                        case "3":
                            pageSkipType = "2";
                            jsobj.put("website_address", oldImage.link);
                            break;
                        case "10":
                            pageSkipType = "3";
                            jsobj.put("article_id", oldImage.link);
                            break;
                        case "11":
                            pageSkipType = "4";
                            jsobj.put("website_address", oldImage.link);
                            break;
                        case "12":
                            pageSkipType = "6";
                            jsobj.put("posts_id", oldImage.id);
                            break;
                        case "13":
                            pageSkipType = "7";
                            break;
                    }
                    jsobj.put("current_pageskip_type", pageSkipType);
                    jsobj.put("title_name", oldImage.title);
                    // Every click event is tagged with banner type 1 and sent as
                    // home_banner_click_count.
                    jsobj.put("banner_type", 1);
                    ApplicationUtils.getGameModelInterface().gIOTrace("home_banner_click_count", jsobj);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Only slides bound after this call get the new value, because mFid is read at bind time and
     * at click time.
     */
    public void setFid(int fid){
        mFid = fid;
    }
}
