/*
 * Looks up each annotated view of ArticleDetailsActivity by id under a root view, assigns it to
 * the matching field, and clears all those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. findRequiredViewAsType fails with the quoted field
 * description when an id is missing or has the wrong type. unbind works once: the first call sets
 * target to null, and a second call throws.
 */
package com.ld.help.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.ld.help.R;
import com.ld.help.view.EmojeInputPanel;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ruffian.library.widget.RRelativeLayout;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null also marks the bindings as cleared.
     */
    private ArticleDetailsActivity target;

    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
        this.target = target;

        target.rcyDetail = Utils.findRequiredViewAsType(source, R.id.rcy_detail, "field 'rcyDetail'", RecyclerView.class);
        target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.content, "field 'webView'", WebView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
        target.emojiPanel = Utils.findRequiredViewAsType(source, R.id.emoji_panel, "field 'emojiPanel'", EmojeInputPanel.class);
        target.zan = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zan'", TextView.class);
        target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RRelativeLayout.class);
        target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
        target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RRelativeLayout.class);
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStd.class);
        target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", RelativeLayout.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.tvPostingTime = Utils.findRequiredViewAsType(source, R.id.tv_posting_time, "field 'tvPostingTime'", TextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarLayout.class);
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind hits the exception above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views. Activity code that can
        // run afterwards, such as hideEmojiPanelOnTouch or onPageFinished, has to check them for
        // null.
        target.rcyDetail = null;
        target.btnComment = null;
        target.title = null;
        target.webView = null;
        target.comment = null;
        target.emojiPanel = null;
        target.zan = null;
        target.rlZan = null;
        target.collect = null;
        target.rlCollect = null;
        target.videoplayer = null;
        target.llAuthor = null;
        target.title1 = null;
        target.tvPostingTime = null;
        target.tvCategoryName = null;
        target.topBar = null;
    }
}
