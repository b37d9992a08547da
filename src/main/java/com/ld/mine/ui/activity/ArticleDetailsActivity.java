/*
 * Shows one article fetched through ArticleDetailsViewModel. initView reads the article id and
 * item name from the intent, passes the id to the view model and sets up the top bar; initData
 * shows a loading dialog and starts the fetch; initObserver routes the result to showArticle.
 * Video articles go to the JzvdStd player, which starts at once on Wi-Fi and after a confirm
 * dialog on other networks; other articles render their HTML content in the WebView. Image taps
 * inside the page reach LookPhotoActivity through a JavaScript bridge, and the lifecycle overrides
 * pause and resume both the player and the WebView.
 */
package com.ld.mine.ui.activity;

import app.route.PhoneOperationHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ld.lib_base.ui.BaseActivity;
import com.ld.lib_common.bean.ArticleDetailRsp;
import com.ld.lib_common.download.NetworkUtils2;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.lib_common.ui.view.bar.TopBarLayout;
import com.ld.lib_common.utils.DeviceBrand;
import com.ld.mine.R;
import com.ld.mine.viewmodel.ArticleDetailsViewModel;

public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsViewModel> {
    private int articleId;
    private String articleItemName;
    String articleTitle;
    private String authorName;
    @BindView(5170)
    RelativeLayout llAuthor;
    @BindView(5809)
    TextView title;
    @BindView(5810)
    TextView title1;
    @BindView(5826)
    TopBarLayout topBar;
    @BindView(5861)
    TextView tvCategoryName;
    @BindView(5931)
    TextView tvPostingTime;
    @BindView(6020)
    JzvdStd videoplayer;
    @BindView(4862)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_article_details;
    }

    @Override
    public void initView(Bundle bundle) {
        if (getIntent() != null) {
            // When the extra is absent the id defaults to 0, and that value is still passed to the
            // view model.
            int articleIdExtra = getIntent().getIntExtra("key_article_id", 0);
            this.articleItemName = getIntent().getStringExtra("key_article_item_name");
            getViewModel().setId(articleIdExtra);
        }
        // Falls back to the customer service center string when no item name was supplied, so an
        // absent or empty extra still gives the bar a title.
        this.topBar.setTitle(TextUtils.isEmpty(this.articleItemName) ? getString(R.string.mine_customer_service_center) : this.articleItemName).setTextSize(16.0f);
        this.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleDetailsActivity.this.onBackClick(view);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupWebView(String content) {
        WebSettings settings = this.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        this.webView.setFocusableInTouchMode(true);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.requestFocus();
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Text is drawn at 200 percent zoom on every brand except VIVO, which keeps the default
        // zoom.
        if (DeviceBrand.getBrand() != DeviceBrand.VIVO) {
            settings.setTextZoom(200);
        }
        // Exposes ImageJsInterface to page scripts as window.imagelistner; this name must match
        // the one the onPageFinished script calls.
        this.webView.addJavascriptInterface(new ImageJsInterface(this), "imagelistner");
        // The inline onload script stretches each img to full width with automatic height so
        // images fit the column; content is inserted as-is between that script and the closing
        // body tag.
        this.webView.loadDataWithBaseURL("file:///android_asset/", "<html><head><LINK href=\"bbs.css\" type=\"text/css\" rel=\"stylesheet\"/></head><body><script type='text/javascript'>window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){$img[p].style.width = '100%';$img[p].style.height ='auto'}}</script>" + content + "</body></html>", "text/html", "utf-8", null);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The activity's field may already have been cleared by unbinding when the page
                // finishes, and in that case the script injection is skipped.
                if (ArticleDetailsActivity.this.webView == null) {
                    return;
                }
                // Forward taps on any image in the page to the native image viewer
                ArticleDetailsActivity.this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  }})()");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigation request goes to the app's web page opener with the details
                // title, and true is returned, so the WebView itself stays on the loaded article.
                PhoneOperationHelper.openWebPage(url, ArticleDetailsActivity.this.getString(R.string.common_details), true);
                return true;
            }
        });
    }

    @Override
    public void initObserver() {
        // observeState delivers the parsed response to showArticle, tied to this activity's
        // lifecycle.
        getViewModel().getArticleDetailsLiveData().observeState(this, rsp -> showArticle(rsp));
    }

    private void showArticle(ArticleDetailRsp articleDetailRsp) {
        // Dismisses the loading dialog shown by initData before either layout is filled.
        cancelLoadingDialog();
        // A colon is appended to the author, so author A is stored as "A:".
        this.authorName = articleDetailRsp.author + ":";
        this.articleId = articleDetailRsp.id;
        this.articleTitle = articleDetailRsp.title;
        this.tvPostingTime.setText(articleDetailRsp.ctime);
        // type must be non-null here because equals is called on it; any value other than "VIDEO"
        // takes the web path below.
        if (articleDetailRsp.type.equals("VIDEO")) {
            this.title1.setVisibility(View.VISIBLE);
            this.title1.setText(articleDetailRsp.title);
            this.videoplayer.setVisibility(View.VISIBLE);
            // For video articles, content holds the video source passed to the player rather than
            // HTML.
            this.videoplayer.setUp(articleDetailRsp.content, articleDetailRsp.title);
            // Only the exact type name "NETWORK_WIFI" autoplays; on any other network the confirm
            // dialog decides, and cancelling leaves the player unstarted.
            if (!NetworkUtils2.getNetworkTypeName().equals("NETWORK_WIFI")) {
                new SelectDialog().setTitle(getString(com.ld.lib_common.R.string.common_tip)).setMessage(getString(com.ld.lib_common.R.string.common_tips_not_wifi)).setConfirmText(getString(com.ld.lib_common.R.string.common_confirm)).setCancelText(getString(com.ld.lib_common.R.string.common_cancel)).setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArticleDetailsActivity.this.onVideoConfirmClick(view);
                    }
                }).show(getSupportFragmentManager(), null);
                return;
            } else {
                this.videoplayer.startVideo();
                return;
            }
        }
        // Title, author row and WebView are made visible only on this path, so a video article
        // leaves them in the state the layout gives them.
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(articleDetailRsp.title);
        this.llAuthor.setVisibility(View.VISIBLE);
        this.webView.setVisibility(View.VISIBLE);
        setupWebView(articleDetailRsp.content);
    }

    private void onVideoConfirmClick(View view) {
        this.videoplayer.startVideo();
    }

    @Override
    public void initData() {
        // The dialog stays up until showArticle cancels it.
        showLoadingDialog("", true);
        getViewModel().getArticleDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // All players are released whenever one is bound, so leaving the screen stops playback
        // instead of only pausing it.
        if (this.videoplayer != null) {
            Jzvd.releaseAllVideos();
        }
        JzvdStd.goOnPlayOnPause();
        this.webView.onPause();
    }

    /**
     * Holds only the context passed in, here the activity; methods marked JavascriptInterface are
     * called by the WebView on its own thread, not the UI thread.
     */
    public static class ImageJsInterface {
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String imageUrl) {
            // Opens the single tapped image URL in LookPhotoActivity at position 0.
            LookPhotoActivity.start(this.context, imageUrl);
        }
    }
}
