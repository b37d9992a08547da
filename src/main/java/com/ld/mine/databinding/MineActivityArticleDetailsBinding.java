/*
 * Resolves the article details screen's views into public final fields: a WebView for content, an
 * author container, two title texts, a top bar, category and posting-time texts, and a JzvdStd
 * video player. Callers either inflate the layout or pass an existing tree to bind. bind checks
 * the eight children in a fixed order, then either constructs the object through the private
 * constructor or throws a NullPointerException naming the first child not found.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.mine.R;

/**
 * A view binding for the layout {@code mine_activity_article_details.xml}.
 */
public final class MineActivityArticleDetailsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final WebView content;

    public final RelativeLayout authorLayout;

    public final TextView title;

    /**
     * Filled from the view with ID title1, while title above comes from ID title, so the two
     * fields hold separate views.
     */
    public final TextView subtitle;

    public final TopBarLayout topBar;

    public final TextView categoryName;

    public final TextView postingTime;

    public final JzvdStd videoPlayer;

    /**
     * Parameter names follow the layout IDs: llAuthor goes to authorLayout, title1 to subtitle,
     * tvCategoryName to categoryName, tvPostingTime to postingTime and videoplayer to videoPlayer.
     */
    private MineActivityArticleDetailsBinding(
            RelativeLayout rootView,
            WebView content,
            RelativeLayout llAuthor,
            TextView title,
            TextView title1,
            TopBarLayout topBar,
            TextView tvCategoryName,
            TextView tvPostingTime,
            JzvdStd videoplayer) {
        this.rootView = rootView;
        this.content = content;
        this.authorLayout = llAuthor;
        this.title = title;
        this.subtitle = title1;
        this.topBar = topBar;
        this.categoryName = tvCategoryName;
        this.postingTime = tvPostingTime;
        this.videoPlayer = videoplayer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MineActivityArticleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent adds the root to parent after inflation; with a null parent
     * that call throws NullPointerException.
     */
    public static MineActivityArticleDetailsBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself, which
        // bind then casts to RelativeLayout.
        View root = inflater.inflate(R.layout.mine_activity_article_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityArticleDetailsBinding bind(View rootView) {
        String missingId;
        // missingId is set before every lookup, so after a break it holds the name of the step
        // that failed, such as "videoplayer" when R.id.videoplayer is absent from the tree.
        missingId:
        {
            missingId = "content";
            WebView content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "llAuthor";
            RelativeLayout llAuthor = rootView.findViewById(R.id.ll_author);
            if (llAuthor == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "title1";
            TextView title1 = rootView.findViewById(R.id.title1);
            if (title1 == null) {
                break missingId;
            }

            missingId = "topBar";
            TopBarLayout topBar = rootView.findViewById(R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            missingId = "tvCategoryName";
            TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
            if (tvCategoryName == null) {
                break missingId;
            }

            missingId = "tvPostingTime";
            TextView tvPostingTime = rootView.findViewById(R.id.tv_posting_time);
            if (tvPostingTime == null) {
                break missingId;
            }

            missingId = "videoplayer";
            JzvdStd videoplayer = rootView.findViewById(R.id.videoplayer);
            if (videoplayer == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new MineActivityArticleDetailsBinding((RelativeLayout) rootView, content, llAuthor,
                    title, title1, topBar, tvCategoryName, tvPostingTime, videoplayer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
