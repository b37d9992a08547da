/*
 * Holds typed references to the views of the act_article_details layout so callers avoid repeated
 * lookups. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id and throws on the first one it cannot find. Once bind returns, every public field is
 * non-null, and getRoot gives the top RelativeLayout.
 */
package com.ld.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.ld.help.R;
import com.ld.help.view.EmojeInputPanel;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class ActArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set only through the private constructor, so a binding stays
   * tied to the one view tree it was built from.
   */
  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView comment;

  @NonNull
  public final WebView content;

  @NonNull
  public final EmojeInputPanel emojiPanel;

  @NonNull
  public final RelativeLayout llAuthor;

  @NonNull
  public final RecyclerView rcyDetail;

  @NonNull
  public final RRelativeLayout rlCollect;

  @NonNull
  public final RRelativeLayout rlZan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TopBarLayout topBar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvPostingTime;

  @NonNull
  public final JzvdStd videoplayer;

  @NonNull
  public final TextView zan;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private ActArticleDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnComment, @NonNull TextView collect, @NonNull TextView comment,
      @NonNull WebView content, @NonNull EmojeInputPanel emojiPanel,
      @NonNull RelativeLayout llAuthor, @NonNull RecyclerView rcyDetail,
      @NonNull RRelativeLayout rlCollect, @NonNull RRelativeLayout rlZan, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TopBarLayout topBar, @NonNull TextView tvCategoryName,
      @NonNull TextView tvPostingTime, @NonNull JzvdStd videoplayer, @NonNull TextView zan) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.collect = collect;
    this.comment = comment;
    this.content = content;
    this.emojiPanel = emojiPanel;
    this.llAuthor = llAuthor;
    this.rcyDetail = rcyDetail;
    this.rlCollect = rlCollect;
    this.rlZan = rlZan;
    this.title = title;
    this.title1 = title1;
    this.topBar = topBar;
    this.tvCategoryName = tvCategoryName;
    this.tvPostingTime = tvPostingTime;
    this.videoplayer = videoplayer;
    this.zan = zan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.act_article_details, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true, or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArticleDetailsBinding bind(@NonNull View rootView) {
    // id tracks the id being looked up; only missingName reaches the error message.
    int id;
    // Name of the first view not found, used in the exception message
    String missingName;
    // Labeled block in which any failed lookup breaks straight to the throw, with missingName
    // naming that view. Reaching the return means all 16 views were found.
    missingId: {
      id = R.id.btn_comment;
      missingName = "btnComment";
      // findViewById searches the whole subtree. A view of another class under this id fails with
      // ClassCastException here rather than producing null.
      ImageView btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.collect;
      missingName = "collect";
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comment;
      missingName = "comment";
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      missingName = "content";
      WebView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // emojiPanel is the custom EmojeInputPanel type, so the layout must declare that class for
      // this id.
      id = R.id.emoji_panel;
      missingName = "emojiPanel";
      EmojeInputPanel emojiPanel = rootView.findViewById(id);
      if (emojiPanel == null) {
        break missingId;
      }

      id = R.id.ll_author;
      missingName = "llAuthor";
      RelativeLayout llAuthor = rootView.findViewById(id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.rcy_detail;
      missingName = "rcyDetail";
      RecyclerView rcyDetail = rootView.findViewById(id);
      if (rcyDetail == null) {
        break missingId;
      }

      id = R.id.rl_collect;
      missingName = "rlCollect";
      RRelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      missingName = "rlZan";
      RRelativeLayout rlZan = rootView.findViewById(id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.title;
      missingName = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      missingName = "title1";
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      missingName = "topBar";
      TopBarLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      missingName = "tvCategoryName";
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_posting_time;
      missingName = "tvPostingTime";
      TextView tvPostingTime = rootView.findViewById(id);
      if (tvPostingTime == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      missingName = "videoplayer";
      // The video player is required too; a layout variant without it cannot be bound.
      JzvdStd videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.zan;
      missingName = "zan";
      TextView zan = rootView.findViewById(id);
      if (zan == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; binding a view of any other type throws
      // ClassCastException.
      return new ActArticleDetailsBinding((RelativeLayout) rootView, btnComment, collect, comment,
          content, emojiPanel, llAuthor, rcyDetail, rlCollect, rlZan, title, title1, topBar,
          tvCategoryName, tvPostingTime, videoplayer, zan);
    }
    // Reached only through a break, for example "Missing required view with ID: zan".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
