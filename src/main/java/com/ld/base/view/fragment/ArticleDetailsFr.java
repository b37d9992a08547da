/*
 * Shows one article fetched by newAboutId: its HTML is drawn in a web view inside a header row of
 * a RecyclerView, and the rows below it are the article's comments. initData starts the chain
 * requestArticleById → getHeaderView → getCommentData → loadCommentData, and the first comment
 * load also wires the comment listeners through initClick. Like and favorite state lives in
 * isThumbup and isFavorite; each tap sends it to the server, and updateZanAndFavorite draws it. A
 * caller can ask through needSlideToComment for the list to jump to one comment after loading; a
 * delayed scan finds that comment, and the scroll listener finishes the jump once scrolling
 * settles.
 */
package com.ld.base.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ld.base.R;
import com.ld.base.adapter.NewDiscussAdapter;
import com.ld.base.dialog.CommentDialog;
import com.ld.base.network.entry.ApiResponse;
import com.ld.base.network.entry.ArticleNewBean;
import com.ld.base.network.entry.CommentRsp;
import com.ld.base.network.entry.NewDiscussBean;
import com.ld.base.network.entry.PublishCMBean;
import com.ld.base.network.entry.PushLikeBean;
import com.ld.base.utils.ClipboardUtils;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.ToastUtils;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.view.activity.LookPhotoActivity;
import com.ld.base.widget.GameDetailUpdataEvent;
import com.ld.base.widget.MyAndroidWeb;
import com.ld.base.widget.ScrollerUtil.AdjustLinearLayoutManager;
import com.ld.base.widget.Touch_Like_Event;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.entry.info.Session;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zyyoona7.popup.EasyPopup;

import api.ArticleApi;

import callback.DataCallback;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleDetailsFr extends BasePageFragment implements View.OnClickListener {


    @Override
    public int setLayoutId() {
        return R.layout.article_details_layout;
    }

    @Override
    public void onClick(View v, int position) {

    }

    /**
     * Set only when getHeaderView builds the header, so it stays null until the article detail
     * arrives; onResume, onPause and onDestroy check for that.
     */
    private MyAndroidWeb webView;

    /**
     * Found in initView; the scroll listener casts its background to GradientDrawable, and
     * initClick alone makes it visible and clickable.
     */
    private LinearLayout edite_add;//底部添加评论布局
    private LinearLayout link_custom;//自定义的Button

    private TextView game_title;
    private TextView content_id;
    private TextView tv_center;
    private ImageView icon_img;
    private View game_layout;
    private LinearLayout detail_button;
    private TextView tv_header_title;

    private ImageView favorite_img;//收藏按钮
    private ImageView favorite_animation_img;//收藏动画
    private TextView favorite_tv;
    /**
     * Seeded from numInfo.collected in getHeaderView, where any non-zero value means collected;
     * favorite flips it locally before the server replies, and updateZanAndFavorite reads it.
     */
    private boolean isFavorite = false;


    private ImageView zan_img;//点赞按钮
    private ImageView zan_animation_img;//点赞动画
    private TextView zan_tv;
    /**
     * Seeded from numInfo.supported the same way, where any non-zero value means liked; zan flips
     * it, and updateZanAndFavorite reads it.
     */
    private boolean isThumbup = false;


    private TextView comment_tx;

    private NewDiscussAdapter mAdapter;

    /**
     * Holds the string form of data.id, written when the header is built.
     */
    private String id;
    private String title;

    /**
     * h5的内容
     */
    private String content;
    private String reply;

    //是否需要滚动到评论
    private boolean needSlideToComment;
    //查询评论ID
    private String slideToCommentId;
    /**
     * Created in initData and kept so that needScrollToPositionWithOffset can call
     * scrollToPositionWithOffset on it.
     */
    private AdjustLinearLayoutManager mManager;

    /**
     * Shared by every like and favorite request; its body is empty, so the reply is ignored and
     * the locally flipped flag stays as set whatever the server answers.
     */
    private DataCallback<ApiResponse> resultDataCallback = new DataCallback<ApiResponse>() {
        @Override
        public void callback(ApiResponse data) {

        }
    };
    /**
     * The inflated header row; getHeaderView replaces it each time it runs.
     */
    View view;


    @Override
    public void initView() {
        EventBus.a().a(this);

        // recyclerView is inherited from the base fragment; it must be found here because initData
        // sets its layout manager and adapter.
        edite_add = (LinearLayout) findView(R.id.edite_add);
        recyclerView = (RecyclerView) findView(R.id.base_recycler);
        tv_center = (TextView) findView(R.id.tv_center);
        icon_img = (ImageView) findView(R.id.icon_img);

        ImageView share_img = (ImageView) findView(R.id.share_img);
        ImageView iv_back = (ImageView) findView(R.id.iv_back);

        share_img.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void initData() {

        // The adapter starts empty; the header and the comment rows are added later from network
        // callbacks.
        mManager = new AdjustLinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mManager);
        mAdapter = new NewDiscussAdapter();
        recyclerView.setAdapter(mAdapter);

        // Scroll state drives both the colour of the comment bar and the deferred jump to a
        // requested comment.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Once scrolling settles, any pending jump to a comment is carried out and the bar
                // gets its resting colour.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    needScrollToPositionWithOffset();
                    if(edite_add!=null){
                        // The cast assumes the bar's background is a GradientDrawable; any other
                        // drawable type throws ClassCastException here.
                        GradientDrawable myGrad = (GradientDrawable)edite_add.getBackground();
                        myGrad.setColor(  getResources().getColor(R.color.download_color));
                    }

                } else {
                    if(edite_add!=null){
                        GradientDrawable myGrad = (GradientDrawable)edite_add.getBackground();
                        // While the list moves, the bar gets a fixed ARGB colour whose alpha byte
                        // is 0x73, so it is drawn partly transparent.
                        myGrad.setColor(  Color.parseColor("#7300C2FF"));
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The article request goes first; its callback requests the comments only after the header
        // exists.
        requestArticleById();

        // Reports the read once for each call of initData.
        ArticleApi.getInstance().reportAction(this, "READ_ARTICLE");
    }

    /**
     * Must be called before the comment list arrives, because scrollToCommentALG reads both values
     * 500 ms after loadCommentData. If slideToComment is true and id is null, no record matches
     * and no toast is shown, but the list still goes to the first comment row when scrolling
     * settles.
     */
    public void needSlideToComment(boolean slideToComment, String id) {
        needSlideToComment = slideToComment;
        slideToCommentId = id;
    }

    private void requestArticleById() {
        // Without an article id nothing can be requested, so the host activity is finished at
        // once.
        if (newAboutId == null || newAboutId.length() == 0) {
            finishActivity();
            return;
        }
        // A non-null result builds the header and then starts the comment request with last=false
        // so that the click listeners get wired. A null result counts as a failure.
        ArticleApi.getInstance().getArticleDetail(this, newAboutId, new DataCallback<ArticleNewBean.DataDTO>() {

            @Override
            public void callback(ArticleNewBean.DataDTO data) {
                if (data != null) {
                    tv_center.setText(data.title);
                    title = data.title;
                    setTitle(null);//设置标题栏
                    // The header must be in place before getCommentData runs, because
                    // loadCommentData writes into comment_tx, which exists only inside the header.
                    mAdapter.addHeaderView(getHeaderView(data));//添加头布局
                    getCommentData(false);
                } else {
                    showToast("加载失败");
                    finishActivity();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Inflates and fills the header row from the article data: the like and favorite flags, the
     * title, an optional game card, the web view with its settings and content, and the click
     * handlers. It relies on title having been set from data.title just before it is called.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private View getHeaderView(ArticleNewBean.DataDTO data) {

        // When numInfo is null, both flags keep their current values, which are false on a first
        // load.
        if (data.numInfo != null) {
            if (data.numInfo.collected == 0) {
                isFavorite = false;
            } else {
                isFavorite = true;
            }

            if (data.numInfo.supported == 0) {
                isThumbup = false;
            } else {
                isThumbup = true;
            }
        }


        // Inflated with the RecyclerView as layout parent but not attached, so the adapter can
        // take it as a header.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.article_details_header_item_layout, recyclerView, false);
        webView = view.findViewById(R.id.article_web);

        tv_header_title = view.findViewById(R.id.tv_header_title);

        comment_tx = view.findViewById(R.id.comment_tx);
        // A placeholder count until loadCommentData sets the real number of top-level comments.
        comment_tx.setText("评论   0");

        favorite_img = view.findViewById(R.id.favorite_img);
        favorite_tv = view.findViewById(R.id.favorite_tv);
        detail_button = view.findViewById(R.id.detail_button);
        zan_img = view.findViewById(R.id.zan_img);
        link_custom = view.findViewById(R.id.link_custom);

        zan_tv = view.findViewById(R.id.zan_tv);
        icon_img = view.findViewById(R.id.icon_img);
        game_title = view.findViewById(R.id.game_title);
        game_layout = view.findViewById(R.id.game_layout);
        content_id = view.findViewById(R.id.content_id);

        favorite_animation_img = view.findViewById(R.id.favorite_animation_img);
        zan_animation_img = view.findViewById(R.id.zan_animation_img);

        view.findViewById(R.id.favorite_layout).setOnClickListener(this);
        view.findViewById(R.id.zan_layout).setOnClickListener(this);

        //更新收藏和点赞UI
        updateZanAndFavorite();

        webView.setFocusableInTouchMode(false);
        webView.clearFocus();

        /*
         * 给适配器中子view添加点击事件
         * */
        mAdapter.addChildClickViewIds(R.id.sms_text);

        // The try covers a null title and a "】" that comes before every "【"; in the second case
        // setSpan gets an end before its start and throws. Both cases fall back to the plain
        // title.
        try {
            if (title.contains("【") && title.contains("】")) {
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#33C109"));
                // Colours the text from the first "【" through the last "】" inclusive. For "【公告】更新"
                // the span runs from index 0 to 4, which covers the whole bracketed tag. Flag 33
                // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                builder.setSpan(blueSpan, title.indexOf("【"), title.lastIndexOf("】") + 1, 33);
                tv_header_title.setText(builder);
            } else {
                tv_header_title.setText(title);
            }

        } catch (Exception e) {
            tv_header_title.setText(title);
        }
        id = data.id + "";
        // The game card is hidden by default and shown only when both gameInfo and its gameSltUrl
        // are present.
        game_layout.setVisibility(View.GONE);
        if (data.gameInfo != null) {
            if (data.gameInfo.gameSltUrl != null) {
                game_layout.setVisibility(View.VISIBLE);
                ImageLoader.load(data.gameInfo.gameSltUrl, icon_img);
                game_title.setText(data.gameInfo.gameName);
                if (data.gameInfo.appTypeList != null) {
                    String appType = "";
                    for (String s : data.gameInfo.appTypeList) {
                        // Each type is prefixed with a space, so ["RPG","Card"] gives " RPG Card",
                        // with a leading space.
                        appType = appType + " " + s;
                    }
                    content_id.setText(appType);
                }

                detail_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // gameInfo.id goes through a string into Integer.parseInt, so a value that
                        // is not a plain int, such as one beyond the int range, throws
                        // NumberFormatException on tap.
                        GameDetailActivity.jumpDetailsActivity(getActivity(), null, Integer.parseInt(data.gameInfo.id + ""));
                    }
                });
            } else {
                game_layout.setVisibility(View.GONE);
            }
        } else {
            game_layout.setVisibility(View.GONE);
        }

        link_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DensityUtils.openCustomLink(getActivity());

            }
        });

        // The callback hands generic motion events received by the web view to the RecyclerView
        // and returns its answer.
        webView.setCallback(new MyAndroidWeb.GenericMotionCallback() {
            @Override
            public boolean onGenericMotionEvent(MotionEvent event) {
                return recyclerView.onGenericMotionEvent(event);
            }
        });
        WebSettings webSettings = webView.getSettings();

        // Overview mode together with a wide viewport fits the page's width to the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webSettings.setAllowFileAccess(true);//设置可以访问文件

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(false);//是否使用内置缩放，默认false
        webSettings.setDisplayZoomControls(false);//是否显示缩放控件
        webSettings.setUseWideViewPort(true);//大视图模式
        webSettings.setSupportMultipleWindows(false);//同一个WebView打开所有新界面
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);


        // Exposes openImage to page scripts as window.imagelistner. The script injected in
        // onPageFinished calls it by that exact name, so the two names must change together.
        webView.addJavascriptInterface(new JavaScriptInterface(mActivity), "imagelistner");


        // Text is drawn at 200 percent of its normal size.
        webSettings.setTextZoom(200);
        Log.d("TAG1", "content: " + data.content);
        // A null body becomes an empty page rather than the text "null".
        content = data.content != null ? data.content : "";
        String css = "<HTML><HEAD><LINK href=\"bbs.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + content + "</body></HTML>";
        webView.loadDataWithBaseURL("file:///android_asset/", css, "text/html", "utf-8", null);

        // Set after loading has started. onPageFinished adds the image handlers, and every link
        // tap is routed to jumpWebPage.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {//页面加载完成事件
                // Once the page has loaded, a script gives each img element then present an
                // onclick that passes its src to openImage. Images the page adds later get no
                // handler.
                super.onPageFinished(webView, url);

                // html加载完成之后，添加监听图片的点击js函数
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.imagelistner.openImage(this.src);  " +
                        "    }  " +
                        "}" +
                        "})()");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link taps are throttled by isClickAllowed; a refused tap is dropped, not loaded.
                if (DensityUtils.isClickAllowed()) {
                    jumpWebPage(title, 0, url);
                }
                // Returning true for every URL keeps the web view itself from navigating, so the
                // article page is never replaced.
                return true;
            }

        });

        return view;
    }


    /**
     * 弹出输入框
     */
    private void initClick() {
        // Called only from the first comment load, so each listener here is set once; the comment
        // bar stays hidden until then.
        edite_add.setVisibility(View.VISIBLE);
        edite_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs a login and a session with a non-empty cardId; otherwise a toast
                // is shown and no dialog opens.
                Session session = AccountApiImpl.getInstance().getCurSession();
                if (!AccountApiImpl.getInstance().isLogin()) {
                    ToastUtils.showText("未登录");
                    return;
                } else {
                    if (session == null || (session.cardId == null || session.cardId.equals(""))) {
                        ToastUtils.showText("未实名认证");
                        return;
                    }
                }
                // Builds a top-level comment: level 0, tied to the article id, with no targetId.
                CommentRsp.ReplyListBean reply = new CommentRsp.ReplyListBean();
                reply.aid = newAboutId;
                reply.type = "";
                reply.picture = "";
                reply.level = 0;

                CommentDialog.show(reply, mActivity, "写评论...", new CommentDialog.CommentCommitListener() {
                    @Override
                    public void onCommitComment(ApiResponse<PublishCMBean.DataDTO> result) {

                        // On a non-null result the whole list is fetched again with last=true.
                        // That reload scrolls to the top and does not wire the listeners again.
                        if (result != null) {
                            getCommentData(true);
                        }
                    }
                });

            }
        });

        // A tap on a top-level comment opens the delete popup only when the current session's
        // sessionId equals the comment's userId; all other taps do nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (AccountApiImpl.getInstance().isLogin()) {
                    NewDiscussBean.DataDTO.RecordsDTO bean = mAdapter.getData().get(position);
                    if (AccountApiImpl.getInstance().getCurSession().sessionId.equals(bean.userId)) {
                        //移除
                        EasyPopup easyPopup = EasyPopup.s()
                                .a(getActivity(), R.layout.item_popo_delete)
                                .c(true)
                                .d(true)
                                .a(0.4f)
                                .b();
                        TextView delete = easyPopup.l(R.id.delete);
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.r();
                                ArticleApi.getInstance().deleteComment(ArticleDetailsFr.this, "", bean.id, new DataCallback<ApiResponse>() {
                                    @Override
                                    public void callback(ApiResponse data) {
                                        // Only code 200 counts as deleted. The row is then removed
                                        // locally without a refetch, and the count is reset from
                                        // the number of top-level rows left.
                                        if (data != null && data.code == 200) {
                                            mAdapter.getData().remove(bean);
                                            mAdapter.notifyDataSetChanged();
                                            if (mAdapter.getData().size() > 0) {
                                                comment_tx.setText("评论   " + mAdapter.getData().size());
                                            } else {
                                                comment_tx.setText("评论   0");
                                            }
                                        } else {
                                            ToastUtils.showText("删除失败");
                                        }
                                    }
                                });
                            }
                        });
                        easyPopup.c(view, 3, 0);
                    }
                }

            }
        });

        // sms_text was registered as a child click id in getHeaderView. A tap on it opens a reply
        // to that top-level comment, with parentPositon set to -1.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (!AccountApiImpl.getInstance().isLogin()) {
                    ToastUtils.showText("未登录");
                    return;
                }

                if (view.getId() == R.id.sms_text) {
                    replyComment(position, -1);
                }

            }
        });
        NewDiscussAdapter articleDetailsAdapter = mAdapter;
        // Handles taps inside a comment's nested reply list. childPositon is the reply's index and
        // parentPositon is the outer row's adapter position, which counts the header, hence
        // parentPositon - 1.
        articleDetailsAdapter.setOnRecyclerItemClick(new NewDiscussAdapter.ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int childPositon, final int parentPositon) {
                if (AccountApiImpl.getInstance().isLogin()) {
                    NewDiscussBean.DataDTO.RecordsDTO bean = articleDetailsAdapter.getData().get(parentPositon - 1);
                    NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO recordsBean = bean.subComments.get(childPositon);
                    // The user's own nested reply offers deletion; anyone else's opens a reply
                    // aimed at that reply's author.
                    if (recordsBean.userId.equals(AccountApiImpl.getInstance().getCurSession().sessionId)) {
                        //移除
                        EasyPopup easyPopup = EasyPopup.s()
                                .a(getActivity(), R.layout.item_popo_delete)
                                .c(true)
                                .d(true)
                                .a(0.4f)
                                .b();
                        TextView delete = easyPopup.l(R.id.delete);
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.r();
                                ArticleApi.getInstance().deleteComment(ArticleDetailsFr.this, "", recordsBean.id, new DataCallback<ApiResponse>() {
                                    @Override
                                    public void callback(ApiResponse data) {
                                        if (data != null && data.code == 200) {
                                            // Only the nested reply is removed; comment_tx counts
                                            // top-level rows, so it is left unchanged.
                                            bean.subComments.remove(recordsBean);
                                            articleDetailsAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showText("删除失败");
                                        }
                                    }
                                });
                            }
                        });
                        easyPopup.c(view, 3, 0);
                    } else {
                        replyComment(childPositon, parentPositon);
                    }
                } else {
                    ToastUtils.showText("未登录");
                }
            }
        });
        // A long press on a nested reply offers to copy its text, with no login check.
        articleDetailsAdapter.setOnRecyclerItemLongClick(new NewDiscussAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int childPositon, int parentPositon) {
                //复制
                EasyPopup easyPopup = EasyPopup.s()
                        .a(getActivity(), R.layout.item_popo_copy)
                        .c(true)
                        .b();
                TextView delete = easyPopup.l(R.id.copy);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply is looked up again at tap time, using the same index
                        // arithmetic as the click handler.
                        ClipboardUtils.copy(getActivity(), articleDetailsAdapter.getData().get(parentPositon - 1).subComments.get(childPositon).content);
                        easyPopup.r();
                    }
                });
                easyPopup.c(view, 1, 0);

            }
        });
    }

    //回复评论
    private void replyComment(int childPositon, int parentPositon) {
        // A parentPositon of -1 means childPositon is already the index of a top-level comment.
        // Otherwise parentPositon - 1 is that index and childPositon picks a nested reply. For
        // example, (2, -1) answers data[2], and (1, 3) answers reply 1 under data[2].
        NewDiscussAdapter articleDetailsAdapter = mAdapter;
        NewDiscussBean.DataDTO.RecordsDTO rb;
        // An index past the end of the list returns without opening a dialog.
        if (articleDetailsAdapter.getData().size() > (parentPositon == -1 ? childPositon : parentPositon - 1)) {
            rb = articleDetailsAdapter.getData().get(parentPositon == -1 ? childPositon : parentPositon - 1);
        } else {
            return;
        }
        CommentRsp.ReplyListBean reply = new CommentRsp.ReplyListBean();
        reply.aid = newAboutId;
        reply.picture = "";
        // The new reply is always attached to the top-level comment, even when it answers a nested
        // reply.
        reply.targetId = rb.id;
        reply.type = "";
        // replyUid is the author of the nested reply when one is addressed and exists; otherwise
        // it is the top-level comment's author.
        reply.replyUid = parentPositon != -1 && rb.subComments.size() > childPositon ? rb.subComments.get(childPositon).userId : rb.userId;
        CommentDialog.show(reply, false, mActivity, "回复...", new CommentDialog.CommentCommitListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCommitComment(ApiResponse<PublishCMBean.DataDTO> result) {
                // The returned reply is appended locally to the top-level comment's subComments
                // instead of refetching the list.
                if (result != null) {
                    List list = mAdapter.getData();
                    int inner = parentPositon == -1 ? childPositon : parentPositon - 1;
                    NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO subBean = ((NewDiscussBean.DataDTO.RecordsDTO) list.get(inner)).subComments.size() > childPositon && parentPositon != -1 ? ((NewDiscussBean.DataDTO.RecordsDTO) list.get(inner)).subComments.get(childPositon) : null;
                    NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO recordsBean = new NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO();
                    recordsBean.id = result.data.id;
                    recordsBean.userId = result.data.userId;
                    recordsBean.targetUserId = result.data.targetUserId;
                    recordsBean.content = result.data.content;
                    recordsBean.authorName = result.data.authorName;
                    // targetName is filled only when a nested reply was answered; a reply to the
                    // top-level comment gets an empty name.
                    recordsBean.targetName = subBean != null ? subBean.authorName : "";
                    ((NewDiscussBean.DataDTO.RecordsDTO) list.get(inner)).subComments.add(recordsBean);
                    // Converts the data index back to an adapter position by adding 1 for the
                    // header, so index 2 becomes position 3; parentPositon is already an adapter
                    // position.
                    mAdapter.notifyItemChanged(parentPositon == -1 ? childPositon + 1 : parentPositon);
                }
            }
        });
    }

    /**
     * last=false marks the first load after the header is built; last=true marks a reload after
     * posting a comment.
     */
    private void getCommentData(final boolean last) {
        ArticleApi.getInstance().getCommentList(this, null, newAboutId, new DataCallback<NewDiscussBean.DataDTO>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void callback(NewDiscussBean.DataDTO data) {
                loadCommentData(data, last);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadCommentData(NewDiscussBean.DataDTO data, boolean last) {
        // A null result or null records leaves the rows as they were, but a first load still goes
        // on to wire the listeners below.
        if (data != null && data.records != null) {
            // The count covers top-level comments only, not their nested replies.
            comment_tx.setText("评论   " + data.records.size());
            mAdapter.setNewInstance(data.records);
            if (last) {
                mAdapter.scrollToTop();
            }
            // Runs after every successful load, but the delayed scan does nothing unless
            // needSlideToComment is still set.
            scrollToCommentALG(data.records);
        }

        //添加点击事件
        if (!last) {
            initClick();
        }

    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Routes taps from the back and share icons and from the header's favorite and like areas.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.favorite_layout) {
            favorite();
        } else if (i == R.id.zan_layout) {
            zan();
        } else if (i == R.id.iv_back) {
            finishActivity();
        } else if (i == R.id.share_img) {
        }
    }

    /**
     * Toggles the like. Cancelling redraws the buttons at once, while liking redraws them when the
     * enlarge animation ends. Either way the request is sent after the flag flips.
     */
    public void zan() {

        // A tap refused by the shared throttle changes nothing and sends nothing.
        if (!DensityUtils.isClickAllowed()) {
            ToastUtils.show("操作太频繁啦");
            return;
        }

        String userId = AccountApiImpl.getInstance().getUserId();

        EventBus.a().d(new Touch_Like_Event("Updata"));

        if (isThumbup) {
            isThumbup = false;
            updateZanAndFavorite();

            PushLikeBean pushLikeBean = new PushLikeBean();
            pushLikeBean.actionType = "SUPPORT";
            pushLikeBean.cancel = true;
            pushLikeBean.relateId = newAboutId;
            pushLikeBean.type = "ARTICLE";
            pushLikeBean.userId = userId;

            ArticleApi.getInstance().pushLike(this, pushLikeBean, resultDataCallback);

        } else {
            isThumbup = true;
            startAnimation(zan_animation_img);


            PushLikeBean pushLikeBean = new PushLikeBean();
            pushLikeBean.actionType = "SUPPORT";
            pushLikeBean.cancel = false;
            pushLikeBean.relateId = newAboutId;
            pushLikeBean.type = "ARTICLE";
            pushLikeBean.userId = userId;
            ArticleApi.getInstance().pushLike(this, pushLikeBean, resultDataCallback);

        }
    }


    /**
     * Requires a login and passes the same throttle as zan. Both branches play the animation, but
     * cancelling redraws before it starts, while collecting redraws when it ends.
     */
    public void favorite() {

        if (!AccountApiImpl.getInstance().isLogin()) {
            ToastUtils.show("未登录");
            return;
        }

        if (!DensityUtils.isClickAllowed()) {
            ToastUtils.show("操作太频繁啦");
            return;
        }


        String userId = AccountApiImpl.getInstance().getUserId();

        if (isFavorite) {
            isFavorite = false;
            updateZanAndFavorite();
            startAnimation(favorite_animation_img);

            PushLikeBean pushLikeBean = new PushLikeBean();
            pushLikeBean.actionType = "COLLECT";
            pushLikeBean.cancel = true;
            pushLikeBean.relateId = newAboutId;
            pushLikeBean.type = "ARTICLE";
            pushLikeBean.userId = userId;
            ArticleApi.getInstance().pushLike(this, pushLikeBean, resultDataCallback);

        } else {
            isFavorite = true;
            startAnimation(favorite_animation_img);

            PushLikeBean pushLikeBean = new PushLikeBean();
            pushLikeBean.actionType = "COLLECT";
            pushLikeBean.cancel = false;
            pushLikeBean.relateId = newAboutId;
            pushLikeBean.type = "ARTICLE";
            pushLikeBean.userId = userId;
            ArticleApi.getInstance().pushLike(this, pushLikeBean, resultDataCallback);
        }
    }


    /**
     * Plays R.anim.enlarge on the given overlay image, which is shown when the animation starts
     * and hidden when it ends. Both buttons are then redrawn from the current flags.
     */
    private void startAnimation(final ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.enlarge);
        // With fill-after off, the overlay does not keep the animation's final transform.
        animation.setFillAfter(false);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.INVISIBLE);
                updateZanAndFavorite();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(animation);
    }

    /**
     * Needs the header's views, so it must not run before getHeaderView has found them.
     */
    private void updateZanAndFavorite() {

        favorite_img.setImageResource(isFavorite ? R.drawable.collection_select_img : R.drawable.collection_default_img);
        favorite_tv.setText(isFavorite ? "已收藏" : "收藏");

        zan_img.setImageResource(isThumbup ? R.drawable.zan_select_img : R.drawable.zan_default_img);
        zan_tv.setText(isThumbup ? "已点赞" : "点赞");
    }

    /**
     * Recounts the top-level rows when an event carries the message "UpData" and ignores every
     * other message. comment_tx must already exist, so the header must have been built.
     */
    @Subscribe
    public void onUserEvent(GameDetailUpdataEvent userEvent) {
        if (userEvent.getMsg().equals("UpData")) {
            if (mAdapter.getData().size() > 0) {
                comment_tx.setText("评论   " + mAdapter.getData().size());
            } else {
                comment_tx.setText("评论   0");
            }
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (webView != null) {

            // The web view is taken out of its parent, stopped, stripped of JavaScript and cleared
            // before destroy releases it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.getSettings().setBuiltInZoomControls(false);
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        EventBus.a().c(this);
    }


    /**
     * The web view's own pause and resume follow the fragment's, once the header has created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }


    //recyclurView自动滚到查询评论
    public void scrollToCommentALG(List<NewDiscussBean.DataDTO.RecordsDTO> records) {
        // Waits 500 ms after a load, then records the adapter position of the top-level comment
        // that is, or contains, slideToCommentId. The offset scroll itself happens in
        // needScrollToPositionWithOffset when scrolling next settles.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (needSlideToComment) {

                    if (records != null) {
                        for (int i = 0; i < records.size(); i++) {
                            NewDiscussBean.DataDTO.RecordsDTO rb = records.get(i);
                            if (rb.subComments != null && rb.subComments.size() > 0) {
                                for (int j = 0; j < rb.subComments.size(); j++) {
                                    if (rb.subComments.get(j).id.equals(slideToCommentId)) {
                                        isCunZai = true;
                                        // Adding 1 skips the header row, so record 0 maps to
                                        // adapter position 1.
                                        cunZaiPosition = i+1;
                                        mAdapter.scrollToTop();
                                        // This break ends only the nested loop. The outer loop
                                        // goes on, so a later record that also matches would
                                        // overwrite cunZaiPosition.
                                        break;
                                    }
                                }
                            }

                            // A null slideToCommentId never matches, because it is passed to
                            // equals rather than called on.
                            if (rb.id.equals(slideToCommentId)) {
                                isCunZai = true;
                                cunZaiPosition = i+1;
                                mAdapter.scrollToTop();
                                break;
                            }
                        }

                        // With no match, a toast is shown only when an id was given, and the list
                        // is sent to the top.
                        if (isCunZai == false) {
                            if (slideToCommentId != null) {
                                ToastUtils.showText("该评论不存在");
                            }
                            defauleScoll();
                        }

                    } else {
                        defauleScoll();
                    }
                }
            }
        }, 500);
    }


    /**
     * Set by scrollToCommentALG and read by needScrollToPositionWithOffset. cunZaiPosition is an
     * adapter position, so it counts the header.
     */
    boolean isCunZai = false;
    int cunZaiPosition = 0;

    public void defauleScoll() {
        mAdapter.scrollToTop();
    }


    /**
     * Runs every time scrolling settles. It performs the pending jump once and then clears
     * needSlideToComment. A scroll that settles before the delayed scan runs also clears the flag,
     * and the scan then does nothing.
     */
    public void needScrollToPositionWithOffset() {

        if (needSlideToComment) {
            if (isCunZai) {
                // Places the found comment's row 45 dp below the top of the list.
                mManager.scrollToPositionWithOffset(cunZaiPosition, AutoSizeUtils.dp2px(getContext(), 45));
            } else {
                // With no match, the first comment row, position 1, is placed at twice
                // comment_tx's height; a 60 px comment_tx gives a 120 px offset.
                int offset = comment_tx.getHeight() * 2;
                mManager.scrollToPositionWithOffset(1, offset);

            }
        }
        needSlideToComment = false;
    }

    /**
     * The bridge object exposed to page scripts; it keeps the activity context so it can start the
     * photo viewer.
     */
    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击图片回调方法
         * 需要加上“@JavascriptInterface”，该方法才能被JavaScript调用
         */
        @JavascriptInterface
        public void openImage(String img) {
            // Opens the viewer with a one-element array holding the clicked image's src.
            LookPhotoActivity.startActivity(context,new String[]{img});
        }
    }


}
