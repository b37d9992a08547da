/*
 * Fills ArticleDetailsActivity's view fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or of the wrong type. unbind nulls the target reference and every bound field, and a
 * second call throws IllegalStateException.
 */
package com.ld.mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.mine.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    private ArticleDetailsActivity target;

    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity articleDetailsActivity) {
        this(articleDetailsActivity, articleDetailsActivity.getWindow().getDecorView());
    }

    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity articleDetailsActivity, View view) {
        this.target = articleDetailsActivity;
        articleDetailsActivity.topBar = Utils.findRequiredViewAsType(view, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
        articleDetailsActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // The player must be a JzvdStd in the layout, since showArticle calls setUp and startVideo
        // on it.
        articleDetailsActivity.videoplayer = Utils.findRequiredViewAsType(view, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
        articleDetailsActivity.title1 = Utils.findRequiredViewAsType(view, R.id.title1, "field 'title1'", TextView.class);
        articleDetailsActivity.llAuthor = Utils.findRequiredViewAsType(view, R.id.ll_author, "field 'llAuthor'", RelativeLayout.class);
        articleDetailsActivity.tvCategoryName = Utils.findRequiredViewAsType(view, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        articleDetailsActivity.tvPostingTime = Utils.findRequiredViewAsType(view, R.id.tv_posting_time, "field 'tvPostingTime'", TextView.class);
        // The WebView field is looked up under the id content, so the layout must declare its
        // WebView with that id.
        articleDetailsActivity.webView = Utils.findRequiredViewAsType(view, R.id.content, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity articleDetailsActivity = this.target;
        if (articleDetailsActivity != null) {
            // The target is cleared before the fields so that a repeated unbind reaches the
            // exception below.
            this.target = null;
            articleDetailsActivity.topBar = null;
            articleDetailsActivity.title = null;
            articleDetailsActivity.videoplayer = null;
            articleDetailsActivity.title1 = null;
            articleDetailsActivity.llAuthor = null;
            articleDetailsActivity.tvCategoryName = null;
            articleDetailsActivity.tvPostingTime = null;
            articleDetailsActivity.webView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
