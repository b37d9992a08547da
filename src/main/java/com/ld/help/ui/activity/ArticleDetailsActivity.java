/*
 * Shows one help-center article. The article id from the launching intent goes to the view model,
 * initData shows a loading indicator and requests the detail, and the observer from initObserver
 * fills the screen: the header, the like and favorite states, the comment count, and either the
 * video player or a WebView holding the HTML body. The comment list is a CommentAdapter whose
 * click callbacks open reply dialogs or flip a comment's like flag in memory. inputHandler toggles
 * the soft keyboard shortly after a reply dialog appears. Image taps in the WebView come back
 * through JsImageBridge, and link taps are sent to WebNavigator instead of loading in place.
 */
package com.ld.help.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import account.AccountManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.help.R;
import com.ld.help.adapter.CommentAdapter;
import com.ld.help.adapter.CommentItemAdapter;
import com.ld.help.view.AboutCommentDialog;
import com.ld.help.view.CommentDialog;
import com.ld.help.view.EmojeInputPanel;
import com.ld.help.viewmodel.ArticleDetailsViewModel;
import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.ArticleDetailRsp;
import com.ld.lib_common.bean.CommentRsp;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.lib_common.utils.DeviceUtils;
import com.ruffian.library.widget.RRelativeLayout;
import com.wx.goodview.GoodView;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import web.WebNavigator;

public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsViewModel> {

    public static final int ARTICLE_REQUEST_CODE = 1001;
    public static final String ARTICLE_EXTRA_KEY = "ARTICLE";
    private CommentAdapter commentAdapter;
    private int pageNum = 1;
    private final int defaultPage = 1;
    @BindView(R.id.btn_comment)
    ImageView btnComment;
    @BindView(R.id.rcy_detail)
    RecyclerView rcyDetail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    WebView webView;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.emoji_panel)
    EmojeInputPanel emojiPanel;  //表情输入面板
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.rl_zan)
    RRelativeLayout rlZan;
    @BindView(R.id.collect)
    TextView collect;
    @BindView(R.id.rl_collect)
    RRelativeLayout rlCollect;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.ll_author)
    RelativeLayout llAuthor;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.tv_posting_time)
    TextView tvPostingTime;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.top_bar)
    TopBarLayout topBar;
    /**
     * Filled from the response in bindArticleDetail, except articleId, which comes from the intent
     * extra and is 0 when that extra is absent.
     */
    private int articleRecordId;
    private String author;
    private int articleId;
    private String categoryName;
    private GoodView goodView;

    @Override
    public int getLayoutId() {
        return R.layout.act_article_details;
    }

    @Override
    public void initView(Bundle bundle) {
        topBar.setTitle("客服中心").setTextSize(16);
        topBar.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The category extra, when not empty, gets a trailing colon so it reads as a label; for
        // example "Payment" becomes "Payment:". Null or empty is left as is and later hides the
        // category view.
        if (null != getIntent()) {
            articleId = getIntent().getIntExtra("key_article_id", 0);
            categoryName = getIntent().getStringExtra("key_article_item_name");
            if (!TextUtils.isEmpty(categoryName)) {
                categoryName = categoryName + ":";
            }
            // The view model keeps this id for the getArticleDetail request made in initData.
            getViewModel().setArticleId(articleId);
        }

        commentAdapter = new CommentAdapter();
        rcyDetail.setLayoutManager(new LinearLayoutManager(this));
        rcyDetail.setAdapter(commentAdapter);
        // For taps inside a comment's nested reply list, position indexes the reply within its
        // nested adapter and subViewPosition indexes the parent comment in commentAdapter.
        commentAdapter.setOnRecyclerItemClick((adapter, view, position, subViewPosition) -> {
            onCommentItemChildClick(adapter, view, position, subViewPosition);
        });
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentChildClick(adapter, view, position);
        });
        // hideEmojiPanelOnTouch returns false, so the RecyclerView still scrolls and handles
        // clicks after the panel closes.
        rcyDetail.setOnTouchListener((view, event) ->
                hideEmojiPanelOnTouch(view, event)
        );
    }

    /**
     * 评论item点击
     */
    private void onCommentItemChildClick(BaseQuickAdapter adapter, View view, int position, int subViewPosition) {
        // Only events from a nested CommentItemAdapter are handled. Both the parent comment and
        // the reply must be non-null before a dialog opens.
        if (adapter instanceof CommentItemAdapter) {
            CommentRsp.RecordsBean recordsBean = (CommentRsp.RecordsBean) commentAdapter.getData().get(subViewPosition);
            CommentRsp.RecordsBean.ReplyListBean replyListBean = (CommentRsp.RecordsBean.ReplyListBean) adapter.getData().get(position);
            if (null != replyListBean && null != recordsBean) {
                // A reply written by the signed-in user (authorUid equal to the AccountManager
                // uid) opens AboutCommentDialog with the flag true. Anyone else's reply opens a
                // CommentDialog headed "回复 <name>:".
                if (null != replyListBean.authorUid
                        && replyListBean.authorUid.equals(AccountManager.getInstance().getUid())) {
                    new AboutCommentDialog(ArticleDetailsActivity.this, true, () -> getNullCallback()).show();
                } else {
                    CommentDialog commentDialog = new CommentDialog(ArticleDetailsActivity.this);
                    commentDialog.showWithCallback("回复 " + replyListBean.authorUname + ":", content -> {
                        dismissReplyDialogFromItem(commentDialog, content);
                    });
                    // Message 1 is posted 100 ms late, giving the dialog time to show before
                    // inputHandler toggles the soft keyboard.
                    inputHandler.sendEmptyMessageDelayed(1, 100);
                }
            }
        }
    }

    /**
     * Supplies the Kotlin Unit-returning callback that AboutCommentDialog takes; from Java,
     * returning null satisfies that signature.
     */
    private static Unit getNullCallback() {
        return null;
    }

    /**
     * Closes the reply dialog once it reports content.
     */
    private static void dismissReplyDialogFromItem(CommentDialog commentDialog, String content) {
        commentDialog.cancel();
    }

    /**
     * 评论Child点击
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the top-level comment list. The id of the tapped child view picks the
        // action: reply, like or comment management.
        CommentRsp.RecordsBean recordsBean = (CommentRsp.RecordsBean) commentAdapter.getData().get(position);
        if (view.getId() == R.id.reply) {
            CommentDialog commentDialog = new CommentDialog(ArticleDetailsActivity.this);
            commentDialog.showWithCallback("回复 " + recordsBean.authorUname + ":", content -> {
                dismissReplyDialog(commentDialog, content);
            });
            inputHandler.sendEmptyMessageDelayed(1, 100);
        } else if (view.getId() == R.id.zan) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("点赞位置", "评论点赞");
            // The like flag flips between 0 and 1 on the in-memory record, and the whole list
            // redraws. Any other value is left unchanged.
            if (0 == recordsBean.isThumbup) {
                recordsBean.isThumbup = 1;
                commentAdapter.notifyDataSetChanged();
            } else if (1 == recordsBean.isThumbup) {
                recordsBean.isThumbup = 0;
                commentAdapter.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.iv_comment_manager) {
            if (null != recordsBean) {
                String authorUid = recordsBean.authorUid;
            }
        }
    }

    private static void dismissReplyDialog(CommentDialog commentDialog, String content) {
        commentDialog.cancel();
    }


    /**
     * emojiPanel is nulled by unbind, so the check keeps late touch events from failing.
     */
    private boolean hideEmojiPanelOnTouch(View view, MotionEvent motionEvent) {
        if (null != emojiPanel && emojiPanel.isOpen()) {
            emojiPanel.hideAllWhenSend();
        }
        return false;
    }

    /**
     * Called only for articles whose type is not VIDEO. It configures the WebView, registers the
     * image bridge, loads the wrapped HTML and installs the client.
     */
    private void loadContentHtml(String content) {
        WebSettings settings = webView.getSettings();
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setFocusableInTouchMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.requestFocus();

        settings.setAllowFileAccess(false); // 禁止访问文件
        // 置布局样式,告诉WebView使用这样的布局，而不需要保留原来的布局样式。
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);// 不支持缩放
        settings.setBuiltInZoomControls(false); // 设置是否启用内置变焦摇臂
        settings.setDisplayZoomControls(false); // 隐藏缩放控件
        settings.setUseWideViewPort(true); // 启用阔视口支持(支持html viewport标记)
        settings.setSupportMultipleWindows(false); // 不支持多窗口
        // 设置缓存场景
        settings.setAppCacheEnabled(true); // 应用程序缓存API启用
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true); // 支持JS脚本执行
        settings.setGeolocationEnabled(true); // 启用地理定位功能
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Text is scaled to 200% on every device type except 3, which keeps the WebView's default
        // text zoom.
        if (DeviceUtils.getDeviceType() != 3) {
            settings.setTextZoom(200);
        }
        // The bridge is exposed to page script as window.imagelistner. The script injected in
        // onPageFinished calls its openImage.
        webView.addJavascriptInterface(new JsImageBridge(this), "imagelistner");
        // The article body is wrapped in a page that links bbs.css and, on load, sets every img to
        // full width with auto height.
        String pcHtmlContent = "<html><head>" +
                "<LINK href=\"bbs.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "</head><body>" +
                "<script type='text/javascript'>" +
                "window.onload = function(){var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%';$img[p].style.height ='auto'" +
                "}}" +
                "</script>" + content + "</body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", pcHtmlContent, "text/html", "utf-8", null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // unbind nulls the webView field, so a page-finished callback that arrives later
                // returns before injecting script.
                if (null == ArticleDetailsActivity.this.webView) {
                    return;
                }
                //当一个页面加载完了之后，给这个页面中添加一个Js代码，传入JS监听器
                ArticleDetailsActivity.this.webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{"
                        + "    objs[i].onclick=function()  " +
                        "    {  "
                        + "        window.imagelistner.openImage(this.src);  " +
                        "    }  " +
                        "}" +
                        "})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link tap opens through WebNavigator with the help-details title. Returning
                // true stops the WebView from navigating itself.
                WebNavigator.open(s, getString(R.string.help_details));
                return true;
            }

        });
    }

    /**
     * js访问并点击图片的带了图片链接的方法
     */
    public static class JsImageBridge {
        /**
         * Used to start LookPhotoActivity with a single-image array. The activity passes itself
         * here.
         */
        private Context context;

        public JsImageBridge(Context context) {
            this.context = context;
        }

        /**
         * 打开图片
         *
         * @param img 图片URl
         */
        @JavascriptInterface
        public void openImage(String img) {
            //然后实现在你想实现的功能，这里是跳转到一个新的activity
            LookPhotoActivity.start(context, new String[]{img});
        }
    }

    @Override
    public void initObserver() {
        // Each detail the view model emits rebinds the whole screen through bindArticleDetail.
        getViewModel().getArticleDetailsLiveData().observe(this, articleDetailRsp -> {
            bindArticleDetail(articleDetailRsp);
        });
    }

    /**
     * Dismisses the loading indicator shown by initData, then stores author, record id and title
     * for later use.
     */
    private void bindArticleDetail(ArticleDetailRsp rsp) {
        dismissLoading();
        author = rsp.author;
        articleRecordId = rsp.id;
        articleTitle = rsp.title;
        tvPostingTime.setText(rsp.ctime);
        tvCategoryName.setText(categoryName);
        if (TextUtils.isEmpty(categoryName)) {
            tvCategoryName.setVisibility(View.GONE);
        }
        // Only the exact type string VIDEO shows title1 and the player. Any other type shows the
        // title, the author row and the WebView, with content rendered as HTML.
        if (rsp.type.equals("VIDEO")) {
            title1.setVisibility(View.VISIBLE);
            title1.setText(rsp.title);
            videoplayer.setVisibility(View.VISIBLE);
            videoplayer.a(rsp.content, rsp.title);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(rsp.title);
            llAuthor.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            loadContentHtml(rsp.content);
        }
        // isThumbedUp mirrors the response. 0 gives a grey border and the outline icon; 1 gives a
        // yellow background and border with the filled icon; any other value leaves the views as
        // laid out.
        zanCount = rsp.thumbup;
        zan.setText(String.valueOf(rsp.thumbup));
        switch (rsp.isThumbup) {
            case 0:
                isThumbedUp = false;
                rlZan.getHelper().setBorderColorNormal(getResources().getColor(R.color.common_6d6d6d));
                zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_zan_in, 0, 0, 0);
                break;
            case 1:
                isThumbedUp = true;
                rlZan.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.common_yellow));
                rlZan.getHelper().setBorderColorNormal(getResources().getColor(R.color.common_yellow));
                zan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_zan_on, 0, 0, 0);
                break;
            default:
                break;
        }
        // Favorite state uses the same 0/1 mapping onto rlCollect and collect.
        switch (rsp.isFavorite) {
            case 0:
                isCollected = false;
                rlCollect.getHelper().setBorderColorNormal(getResources().getColor(R.color.common_6d6d6d));
                collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_collect, 0, 0, 0);
                break;
            case 1:
                isCollected = true;
                rlCollect.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.common_yellow));
                rlCollect.getHelper().setBorderColorNormal(getResources().getColor(R.color.common_yellow));
                collect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_collect_on, 0, 0, 0);
                break;
            default:
                break;
        }
        // For example, 12 comments shows as "评论  12".
        comment.setText("评论  " + rsp.comments);
    }


    @Override
    public void initData() {
        // bindArticleDetail dismisses this indicator when the detail arrives.
        showLoading("", true);
        getViewModel().getArticleDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        JzvdStd.a();
        // Paired with webView.onPause in onPause, so the WebView pauses and resumes with the
        // activity.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoplayer != null) {
            Jzvd.c();
        }
        JzvdStd.b();
        webView.onPause();
    }


    /**
     * Screen-state copies of the article's like and favorite status and like count, set in
     * bindArticleDetail.
     */
    private boolean isThumbedUp;
    private boolean isCollected;
    private int commentCount;
    private int zanCount;
    String articleTitle;

    /**
     * Handler on the thread that creates the activity. Message 1 toggles the soft keyboard, and
     * both reply paths post it 100 ms after showing a CommentDialog.
     */
    private Handler inputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (1 == msg.what) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's visibility rather than forcing it shown, so
                // the result depends on whether the keyboard was already up.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
}
