/*
 * Shows one game's detail page as a single RecyclerView whose comment adapter carries stacked
 * header views (top media and game card, related articles, gifts, coupons, description with
 * screenshots) above the game's comment list. Loading is chained: requestData fetches the game, a
 * runnable posted to the list adds the top header and requests related articles, and that callback
 * calls loadGameInfo to add the remaining headers, bind the download button and channel picker,
 * and load comments. Scrolling drives a fading top bar. When launched with slideToComment, the
 * list jumps to the comment section or to a given comment the first time scrolling settles.
 * Replies and deletions edit the adapter data in place after the server answers, while a new
 * top-level comment reloads the whole list.
 */
package com.ld.base.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ld.base.R;
import com.ld.base.adapter.ChannelAdapter;
import com.ld.base.adapter.DetailsActivityAdapter;
import com.ld.base.adapter.DetailsCouponAdapter;
import com.ld.base.adapter.DetailsGiftAdapter;
import com.ld.base.adapter.GameIntroduceViewAdapter;
import com.ld.base.adapter.NewDiscussAdapter;
import com.ld.base.dialog.CommentDialog;
import com.ld.base.dialog.CouponDialog;
import com.ld.base.download.DownloadManager;
import com.ld.base.network.entry.ApiResponse;
import com.ld.base.network.entry.ArticleNewDataBean;
import com.ld.base.network.entry.CommentRsp;
import com.ld.base.network.entry.CouponBean;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.network.entry.NewDiscussBean;
import com.ld.base.network.entry.PublishCMBean;
import com.ld.base.utils.AppChecker;
import com.ld.base.utils.AppLauncher;
import com.ld.base.utils.ArticleJumpUtils;
import com.ld.base.utils.AutoPlayUtils;
import com.ld.base.utils.ClipboardUtils;
import com.ld.base.utils.DateUtils;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.EventReporter;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.LabelUtils;
import com.ld.base.utils.StringUtils;
import com.ld.base.utils.ToastUtils;
import com.ld.base.widget.GameDetailUpdataEvent;
import com.ld.base.widget.JzVideoView;
import com.ld.base.widget.ScrollerUtil.AdjustLinearLayoutManager;
import com.ld.base.widget.SoftKeyInputHidWidget;
import com.ld.base.widget.button.HighBlueDownloadButton;
import com.ld.base.widget.chooseeimgview.ImageViewPreviewImageActivity;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.entry.info.Session;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import api.ArticleApi;
import callback.DataCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 游戏详情页
 */
public class GameDetailActivity extends BasePageActivity {

    /**
     * Video player inside the top header; it stays null until addTopView runs, which is why
     * onPause and onRestart check it before use.
     */
    private JzVideoView mJzvdStd;
    private ChannelAdapter mChannelAdapter;
    private DetailsGiftAdapter mDetailsGiftAdapter;
    private GameInfoBean mGameInfo;
    private boolean isContinuePlay;  // 切换到前台时是否继续播放视频
    private NewDiscussAdapter mGameDetailsAdapter;
    /**
     * Game id from the "gameid" extra, 0 when the extra is missing; it is sent with every request,
     * given to the download button and used as the comment target. onNewIntent replaces it before
     * reloading.
     */
    private int appId = 0;

    private List<String> mChannelStrList;

    private TextView text_num, app_name_tv;

    private RecyclerView rc_list, channel_recycler;
    private LinearLayout edite_add;
    private LinearLayout source_all_button;
    private FrameLayout button_all, top_layout;
    private FrameLayout channel_layout;
    private ImageView channel_icon_img;
    private ImageView back_img, download_img, show_img;
    private TextView channel_name_tv;
    private HighBlueDownloadButton download_button;
    /**
     * isDefaultLoadTop is set when the header has neither video nor cover image; the scroll
     * runnable then skips the fade so the top bar keeps the shown state forced by addTopView.
     * isShowTopLayout records which icon set setTopLayoutStatus applied last.
     */
    private boolean isDefaultLoadTop, isShowTopLayout;
    private LinearLayoutManager mLayoutManager;
    private boolean isFirstLoad = true;
    private View comment_layout, hot_view;
    /**
     * Set by replyComment to the parent comment's author when replying to a sub-comment, and to ""
     * when replying to a top-level comment.
     */
    private String reply;
    private long recordCommentSuccessTime = 0;
    private long recordAddHeaderViewTime = 0;
    private GameIntroduceViewAdapter adapter;
    /**
     * Screenshot index used for the shared-element transition; set on a thumbnail tap and by the
     * "updateIndex" RxBus event, so the exit mapping picks the thumbnail matching the image last
     * shown in the preview.
     */
    private int updateIndex;
    /**
     * Both are read once in initView from the launch intent; onNewIntent does not read them again,
     * so loadGameInfo sees the first launch's values after every reload.
     */
    private boolean isAutoDownload, needDownLoad;
    private String mAutoDownloadUrl;
    /**
     * Holds the same screenshot URLs as the adapter's list, kept as an ArrayList so it can be put
     * into the preview intent as an extra.
     */
    private ArrayList<String> photoList;
    /**
     * Text shown in the group field whenever the game's qq value is empty.
     */
    private static final String QQDefaultGroup = "123456789";//QQ群
    /**
     * Counts the headers added ahead of the coupon header (top card, related articles, gifts) so
     * addCouponView can insert at that index; onNewIntent resets it to 0 together with the
     * headers.
     */
    private int couponIndex;//优惠券位置

    //评论交互规则
    private boolean slideToComment;//传值是否需要向下滑动到评论列表
    private String specifiedCommentId;//传值需要展示的评论id
    /**
     * Comment section title inside the description header; needScrollToPositionWithOffset adds its
     * height to the scroll offset when no specific comment was found.
     */
    LinearLayout comment_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void jumpDetailsActivity(Context context, GameInfoBean info, int gameId) {
        // Opening is skipped entirely when DensityUtils.isFastClick() returns false; the same
        // check opens every launcher below.
        if (!DensityUtils.isFastClick()) return;
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameinfo", info);
        intent.putExtra("gameid", gameId);
        context.startActivity(intent);
    }

    /**
     * 跳转游戏详情页,并滑动到评论区
     */
    public static void jumpDetailsActivitySlideToComment(Context context, GameInfoBean info, int gameId, boolean slideToComment, String commentId) {
        // initView reads slideToComment and commentId; with slideToComment true and a null
        // commentId the page scrolls to the comment section, otherwise to the comment or reply
        // whose id matches once the list has loaded.
        if (!DensityUtils.isFastClick()) return;
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameinfo", info);
        intent.putExtra("gameid", gameId);
        intent.putExtra("slideToComment", slideToComment);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }


    /**
     * Launch variant without a game bean; needDownLoad makes loadGameInfo press the download
     * button once the game data has been bound.
     */
    public static void jumpDetailsActivityByFirstInstall(Context context, int gameId) {
        if (!DensityUtils.isFastClick()) return;
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("needDownLoad", true);
        context.startActivity(intent);
    }

    /**
     * Launch variant for automatic download: loadGameInfo selects every channel whose download URL
     * is contained in downloadUrl, then presses the download button.
     */
    public static void jumpDetailsAutoDownload(Context context, int gameId, String downloadUrl) {
        if (!DensityUtils.isFastClick()) return;
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("auto_download", true);
        intent.putExtra("auto_download_url", downloadUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads the page in place for the new game id. Headers and footer are removed and
        // couponIndex reset so the requestData chain rebuilds them in the same order; only
        // "gameid" is read from the new intent.
        super.onNewIntent(intent);
        appId = intent.getIntExtra("gameid", 0);
        couponIndex = 0;
        mGameDetailsAdapter.removeAllHeaderView();
        mGameDetailsAdapter.removeAllFooterView();
        requestData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.game_detail_activity;
    }

    @Override
    public void initView() {
        // Reads the launch extras, builds the comment adapter and list, then starts requestData
        // before loadTopLayout. That order holds because the header that may call
        // setTopLayoutStatus is built in a runnable posted to rc_list, which runs on the main
        // thread after this method has finished and loadTopLayout has found the top bar views.
        SoftKeyInputHidWidget.assistActivity(this);
        // Registers for the EventBus event handled by onUserEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        LabelUtils.init();

        appId = intent.getIntExtra("gameid", 0);
        isAutoDownload = intent.getBooleanExtra("auto_download", false);
        needDownLoad = intent.getBooleanExtra("needDownLoad", false);
        mAutoDownloadUrl = intent.getStringExtra("auto_download_url");
        slideToComment = intent.getBooleanExtra("slideToComment", false);
        specifiedCommentId = intent.getStringExtra("commentId");
        EventReporter.reportEvent(this, "200001", appId, "display");
        mGameDetailsAdapter = new NewDiscussAdapter();
        mGameDetailsAdapter.setCommentViewListener(new NewDiscussAdapter.CommentViewListener() {
            @Override
            public void getCommentView(View view, int position) {
                // Stores the position the adapter reports for the specified comment's view.
                specifiedCommentViewPosition = position;
            }
        });
        rc_list = findView(R.id.rc_list);
        // The AdjustLinearLayoutManager is kept in mManager because needScrollToPositionWithOffset
        // calls scrollToPositionWithOffset on it; setRecyclerDy later reads the same manager
        // through mLayoutManager.
        rc_list.setLayoutManager(mManager = new AdjustLinearLayoutManager(this));
        rc_list.setAdapter(mGameDetailsAdapter);

        edite_add = findView(R.id.edite_add);
        download_button = findView(R.id.download_button);
        download_button.isDetailsBtn();
        source_all_button = findView(R.id.source_all_button);
        source_all_button.setOnClickListener(this);
        channel_recycler = findView(R.id.channel_recycler);
        channel_recycler.setOnClickListener(this);

        button_all = findView(R.id.button_all);
        button_all.setOnClickListener(this);
        channel_icon_img = findView(R.id.channel_icon_img);
        channel_name_tv = findView(R.id.channel_name_tv);
        channel_layout = findView(R.id.channel_layout);
        hot_view = findView(R.id.hot_view);
        // Registers the reply button id so its clicks reach the OnItemChildClickListener set in
        // initListener.
        mGameDetailsAdapter.addChildClickViewIds(R.id.sms_text);
        requestData();
        loadTopLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            // For request 188 the selection is read with PictureSelector; only the first chosen
            // item's real path goes to CommentDialog.setImage, and a cancelled, null or empty
            // result changes nothing.
            if (requestCode == 188) {
                if (intent != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                    if (selectList != null && selectList.size() > 0) {
                        CommentDialog.setImage(selectList.get(0).getRealPath());
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        edite_add.setOnClickListener(this);
        mGameDetailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click needs a logged-in account. The reply button sits on a
                // top-level comment, so position is its data index and replyComment gets -1 as
                // parentPosition.
                if (!AccountApiImpl.getInstance().isLogin()) {
                    ToastUtils.show("未登录");
                    return;
                }
                if (view.getId() == R.id.sms_text) {
                    replyComment(position, -1);
                }
            }
        });
        mGameDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a top-level comment opens a delete popup only when the current session
                // id equals the comment's userId; taps by anyone else, or while logged out, do
                // nothing.
                boolean isLogin = AccountApiImpl.getInstance().isLogin();
                if (isLogin) {
                    NewDiscussBean.DataDTO.RecordsDTO recordsBean = mGameDetailsAdapter.getData().get(position);
                    if (AccountApiImpl.getInstance().getCurSession().sessionId.equals(recordsBean.userId)) {
                        com.zyyoona7.popup.EasyPopup popup = com.zyyoona7.popup.EasyPopup.create()
                                .setContentView(GameDetailActivity.this, R.layout.item_popo_delete)
                                .c(true)
                                .d(true)
                                .setDimValue(0.4f)
                                .apply();
                        TextView delete = popup.findViewById(R.id.delete);
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                                ArticleApi.getInstance().deleteComment(GameDetailActivity.this, "game",recordsBean.id, new DataCallback<ApiResponse>() {
                                    @Override
                                    public void callback(ApiResponse result) {
                                        Log.i("activityLLPP", "result:" + (result != null ? result.code : null));
                                        // Any null result or code other than 200 keeps the row and
                                        // shows a failure toast.
                                        if (result != null && result.code == 200) {
                                            // The row is removed locally once the server deleted
                                            // it, and the count then shows the remaining
                                            // top-level comments.
                                            mGameDetailsAdapter.getData().remove(recordsBean);
                                            mGameDetailsAdapter.notifyDataSetChanged();
                                            if (mGameDetailsAdapter.getData().size() > 0) {
                                                text_num.setText(mGameDetailsAdapter.getData().size() + "");
                                            } else {
                                                text_num.setText("0");
                                            }
                                        } else {
                                            ToastUtils.show("删除失败");
                                        }

                                    }
                                });
                            }
                        });
                        popup.c(view, 3, 0);
                    }
                }
            }
        });

        NewDiscussAdapter gameDetailsAdapter = mGameDetailsAdapter;
        gameDetailsAdapter.setOnRecyclerItemClick(new NewDiscussAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position, int parentPosition) {
                if (AccountApiImpl.getInstance().isLogin()) {
                    NewDiscussBean.DataDTO.RecordsDTO bean = (NewDiscussBean.DataDTO.RecordsDTO) gameDetailsAdapter.getData().get(parentPosition - 1);
                    NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO recordsBean = bean.subComments.get(position);
                    String userId = recordsBean.userId;
                    // The user's own reply gets a delete popup; a reply by anyone else opens the
                    // reply dialog aimed at that reply's author.
                    if (userId.equals(AccountApiImpl.getInstance().getCurSession().sessionId)) {
                        com.zyyoona7.popup.EasyPopup popup = com.zyyoona7.popup.EasyPopup.create()
                                .setContentView(GameDetailActivity.this, R.layout.item_popo_delete)
                                .c(true)
                                .d(true)
                                .setDimValue(0.4f)
                                .apply();
                        TextView delete = popup.findViewById(R.id.delete);
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                popup.dismiss();
                                ArticleApi.getInstance().deleteComment(GameDetailActivity.this,"game", recordsBean.id, new DataCallback<ApiResponse>() {
                                    @Override
                                    public void callback(ApiResponse result) {
                                        if (result != null && result.code == 200) {
                                            // The reply is dropped from its parent once the server
                                            // deleted it and the whole list is redrawn.
                                            bean.subComments.remove(recordsBean);
                                            gameDetailsAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.show("删除失败");
                                        }
                                    }
                                });
                            }
                        });
                        popup.c(view, 3, 0);
                    } else {
                        replyComment(position, parentPosition);
                    }
                } else {
                    ToastUtils.show("未登录");
                }

            }
        });

        // Long-pressing a reply offers copying its text; unlike the click handler this needs no
        // login.
        gameDetailsAdapter.setOnRecyclerItemLongClick(new NewDiscussAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter mAdapter, View view, int position, int parentPosition) {
                com.zyyoona7.popup.EasyPopup easyPopup = com.zyyoona7.popup.EasyPopup.create()
                        .setContentView(GameDetailActivity.this, R.layout.item_popo_copy)
                        .c(true)
                        .apply();
                TextView copy = easyPopup.findViewById(R.id.copy);
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply is looked up again when Copy is tapped, so the text copied is
                        // whatever the data holds at these positions at that moment.
                        NewDiscussBean.DataDTO.RecordsDTO content = (NewDiscussBean.DataDTO.RecordsDTO) gameDetailsAdapter.getData().get(parentPosition - 1);
                        NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO content1 = content.subComments.get(position);
                        ClipboardUtils.copyText(GameDetailActivity.this, content1.content);
                        easyPopup.dismiss();
                    }
                });
                easyPopup.c(view, 1, 0);

            }
        });
    }
    /**
     * parentPosition -1 means replying to the top-level comment at data index position; otherwise
     * position is the index of a reply inside the comment at data index parentPosition - 1.
     * targetId is always the top-level comment's id, so every reply is stored under that comment.
     */
    private void replyComment(int position,int parentPosition){
        NewDiscussBean.DataDTO.RecordsDTO dto;
        dto = mGameDetailsAdapter.getData().get(parentPosition == -1 ? position : parentPosition-1);
        CommentRsp.ReplyListBean replyBean = new CommentRsp.ReplyListBean();
        if(parentPosition != -1){
            reply = dto.userId;
        }else{
            reply = "";
        }
        replyBean.aid = String.valueOf(appId);
        replyBean.type = "game";
        replyBean.picture = "";
        replyBean.targetId = dto.id;
        AccountApiImpl.getInstance().getUserId();
        // Example: position 2 and parentPosition 4 select the comment at data index 3, and
        // replyUid becomes the userId of its third reply when it has at least three; with fewer,
        // or for a top-level reply, the comment's own author is used.
        replyBean.replyUid = parentPosition != -1 && dto.subComments.size() > position ? dto.subComments.get(position).userId : dto.userId;
        CommentDialog.show(replyBean, false,GameDetailActivity.this, "回复...", new CommentDialog.CommentCommitListener() {
            @Override
            public void onCommitComment(ApiResponse<PublishCMBean.DataDTO> result) {
                // The new reply is built from the server's answer and appended to the parent's
                // list instead of reloading. notifyItemChanged takes the adapter position, data
                // index plus one, so a top-level reply uses position + 1 and a sub-comment reply
                // uses parentPosition unchanged.
                if (result != null) {
                    List<NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO> subComments = mGameDetailsAdapter.getData().get(parentPosition == -1 ? position : parentPosition - 1).subComments;
                    NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO subCommentsDTO = new NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO();
                    subCommentsDTO.id = result.data.id;
                    subCommentsDTO.userId = result.data.userId;
                    subCommentsDTO.targetUserId = result.data.targetUserId;
                    subCommentsDTO.content = result.data.content;
                    subCommentsDTO.authorName = result.data.authorName;
                    // targetName is copied only when the server returned one; otherwise the new
                    // bean keeps its default.
                    if (result.data.targetName != null) {
                        subCommentsDTO.targetName = result.data.targetName;
                    }
                    subComments.add(subCommentsDTO);

                    mGameDetailsAdapter.notifyItemChanged(parentPosition == -1 ? position + 1 : parentPosition);
                }
            }
        });
    }
    private int specifiedCommentViewPosition;//指定评论所在的pos;

    @Override
    public void initData() {
        //下载红点显示
        DownloadManager.getInstance().hotState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (hot_view != null)
                    hot_view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    //事件接收
    @Subscribe
    public void onUserEvent(GameDetailUpdataEvent gameDetailUpdataEvent) {
        // On the "UpData" message the counter and empty placeholder are re-synced with the
        // adapter's current number of top-level comments; any other message is ignored.
        if (gameDetailUpdataEvent.getMsg().equals("UpData")) {
            if (mGameDetailsAdapter.getData().size() > 0) {
                comment_layout.setVisibility(View.GONE);
                text_num.setText(mGameDetailsAdapter.getData().size() + "");
            } else {
                comment_layout.setVisibility(View.VISIBLE);
                text_num.setText("0");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds the download button each time the page comes to the front and redraws the gift
        // list if one was built; before the game data arrives updateDownloadBtn does nothing.
        updateDownloadBtn();
        if (mDetailsGiftAdapter != null) mDetailsGiftAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        ArticleApi.getInstance().getGameInfo(this, appId, new DataCallback<List<GameInfoBean>>() {
            @Override
            public void callback(List<GameInfoBean> result) {
                // A null or empty list closes the page with a toast; otherwise only the first bean
                // is used.
                if (result == null || result.isEmpty()) {
                    ToastUtils.show("数据获取异常");
                    // A null or empty result closes the page, since every section below reads mGameInfo.
                    finish();
                } else {
                    mGameInfo = result.get(0);
                    // Header building is posted to rc_list so it runs on the main thread;
                    // addTopView goes first so the top card stays the first header, and
                    // getDiscussData continues the chain.
                    rc_list.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGameInfo != null) {
                                addTopView();
                                getDiscussData();
                            }
                        }
                    });

                }
            }
        });
    }

    private void loadGameInfo() {
        // Builds the rest of the page once per load, called from the related-articles callback.
        // Gift header, the coupon request, and the description header are added in that order,
        // then the button is bound, comments requested and a spacer footer appended below the
        // list.
        addActivityView();
        addGiftView();
        addCouponView();
        addGameImg();
        updateDownloadBtn();
        getCommentData(false);
        mGameDetailsAdapter.addFooterView(View.inflate(this, R.layout.bottom_empty_layout, null));

        List<GameInfoBean.AppPlatformInfosBean> appPlatformInfos = mGameInfo.appPlatformInfos;
        // With no platform entries the channel picker button is hidden and the download button
        // keeps the game's own data.
        if (appPlatformInfos == null || appPlatformInfos.size() == 0) {
            source_all_button.setVisibility(View.GONE);
        } else {
            // setChannelInfo reads this name list and appPlatformInfos with the same index, so the
            // two must stay aligned; a null list leaves the picker button in its layout state.
            mChannelStrList = LabelUtils.getChannelNames(appPlatformInfos);
            if (mChannelStrList != null) {
                source_all_button.setVisibility(View.VISIBLE);
                mChannelAdapter = new ChannelAdapter(appPlatformInfos, mChannelStrList);
                channel_recycler.setLayoutManager(new LinearLayoutManager(this));
                channel_recycler.setAdapter(mChannelAdapter);
                // Shows the first channel's icon and name without rebinding the button
                // (isUpdateBtn false), so the button keeps the game's own data until a channel is
                // picked.
                setChannelInfo(appPlatformInfos, 0, false);
                mChannelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Picking a channel closes the list and rebinds the download button to
                        // that channel's package, size, version and URL.
                        channel_layout.setVisibility(View.GONE);
                        setChannelInfo(mChannelAdapter.getData(), position, true);
                    }
                });
            }
        }

        if (isAutoDownload) {
            // Each channel whose non-empty URL is a substring of mAutoDownloadUrl is applied in
            // list order, so the last match decides the button. Example: channel URLs "a/x.apk"
            // and "b/y.apk" with an auto URL ending in "b/y.apk" select only the second. The
            // button is pressed even when nothing matches.
            if (!StringUtils.isEmpty(mAutoDownloadUrl) && mGameInfo.appPlatformInfos != null && mGameInfo.appPlatformInfos.size() > 0) {
                List<GameInfoBean.AppPlatformInfosBean> list = mGameInfo.appPlatformInfos;
                for (int i = 0; i < list.size(); i++) {
                    String url = list.get(i).app_download_url;
                    if (!StringUtils.isEmpty(url))
                        if (mAutoDownloadUrl.contains(url)) {
                            setChannelInfo(list, i, true);
                        }
                }
            }
            download_button.downloadBtnClick();
        }
        if (needDownLoad) {
            // needDownLoad presses the button after binding, independently of the auto-download
            // branch above.
            download_button.downloadBtnClick();
        }
    }

    private void setChannelInfo(List<GameInfoBean.AppPlatformInfosBean> appPlatformInfos, int i, boolean isUpdateBtn) {
        // Shows the channel's icon, built from its platform field, and its name at index i. With
        // isUpdateBtn the channel's package, size, version, id, status and URL are copied into
        // mGameInfo, so later updateDownloadBtn calls, such as on resume, keep the chosen channel.
        ImageLoader.loadPlatformIcon("http://img.gamestore.example/store/platform/" + appPlatformInfos.get(i).platform + ".png", channel_icon_img);
        channel_name_tv.setText(mChannelStrList.get(i));
        if (isUpdateBtn) {
            GameInfoBean.AppPlatformInfosBean bean = appPlatformInfos.get(i);
            mGameInfo.app_package_name = bean.app_package_name;
            mGameInfo.game_size = bean.app_size;
            mGameInfo.version_code = bean.app_version_code;
            mGameInfo.id = bean.appid;
            mGameInfo.status = bean.status;
            mGameInfo.app_download_url = bean.app_download_url;

            // The game name carries the channel suffix only while updateDownloadBtn runs: "Foo"
            // with channel "X" gives the button "Foo-X", then "Foo" is restored for the top bar
            // and other sections.
            String gamename = mGameInfo.gamename;
            mGameInfo.gamename = mGameInfo.gamename + "-" + mChannelStrList.get(i);
            updateDownloadBtn();
            mGameInfo.gamename = gamename;
        }
    }

    private void updateDownloadBtn() {
        // Needs both the button and the game data; an early call from onResume before the data
        // arrives does nothing.
        if (download_button != null && mGameInfo != null) {

            download_button.setDetails();
            download_button.setDownloadData(this, appId, mGameInfo.game_size, mGameInfo.status,
                    mGameInfo.version_code, mGameInfo.app_type_list, mGameInfo.app_download_url, mGameInfo.gamename,
                    mGameInfo.game_slt_url, mGameInfo.app_package_name, "");
            // A non-empty shared DensityUtils.pendingAutoDownloadUrl triggers one forced button
            // press unless status is 3, the status for which the top card shows reser_num. The
            // value is cleared on every bound call, so one pending request fires at most once.
            if (DensityUtils.pendingAutoDownloadUrl.length() > 0) {
                if (mGameInfo.status != 3) {
                    download_button.downloadBtnClick(true);
                }
            }
            DensityUtils.pendingAutoDownloadUrl = "";
        }
    }

    private void addTopView() {
        // Picks the top media: the video when app_video_url is set, else the cover image
        // app_img_url_5, else a plain background with the top bar forced into its shown state and
        // isDefaultLoadTop set so scrolling never fades it.
        View view = View.inflate(this, R.layout.top_game_detail_item, null);
        ImageView topImg = view.findViewById(R.id.top_img);
        mJzvdStd = view.findViewById(R.id.video_view);
        if (StringUtils.isEmpty(mGameInfo.app_video_url)) {
            mJzvdStd.setVisibility(View.GONE);
            if (StringUtils.isEmpty(mGameInfo.app_img_url_5)) {
                View top_bg_layout = view.findViewById(R.id.top_bg_layout);
                topImg.setVisibility(View.GONE);
                top_bg_layout.setVisibility(View.VISIBLE);
                setTopLayoutStatus(true);
                isDefaultLoadTop = true;
            } else {
                ImageLoader.loadImage(mGameInfo.app_img_url_5, topImg);
            }
        } else {
            topImg.setVisibility(View.GONE);
            mJzvdStd.setUp(mGameInfo.app_video_url, "");
            ImageLoader.loadImage(mGameInfo.video_ad_img_url, mJzvdStd.posterImageView);
            // Autoplay is started by simulating a tap on the player's start button when
            // AutoPlayUtils allows it.
            if (AutoPlayUtils.isAutoPlay()) {
                mJzvdStd.startButton.performClick();
            }
        }

        ImageView iconImg = view.findViewById(R.id.icon_img);
        TextView download_text = view.findViewById(R.id.download_text);
        TextView title_text_id = view.findViewById(R.id.title_text_id);

        ImageLoader.loadIcon(mGameInfo.game_slt_url, iconImg);
        title_text_id.setText((mGameInfo.gamename));

        // Status 3 relabels the counter with "预约" and shows reser_num; any other status shows the
        // download count.
        if (mGameInfo.status==3) {
            TextView download_num_tv = view.findViewById(R.id.download_num_tv);
            download_num_tv.setText("预约");
            download_text.setText(StringUtils.formatCount(mGameInfo.reser_num));
        }else {
            download_text.setText(StringUtils.formatCount(mGameInfo.game_download_num));
        }

        LinearLayout keywords_tv = view.findViewById(R.id.label_layout);
        LabelUtils.addLabels("", mGameInfo.app_type_list, keywords_tv, this, true,true);
        // Counts this card for couponIndex, which is 0 before it on a fresh load or after
        // onNewIntent.
        couponIndex++;
        mGameDetailsAdapter.addHeaderView(view);
    }

    private void addActivityView() {
        // Orders the game's about-entries into one list: action_type 12 first, then 4, then all
        // others, each group keeping the original order; for example types [4, 7, 12] become [12,
        // 4, 7].
        if (mGameInfo != null && mGameInfo.gameAboutInfos != null && mGameInfo.gameAboutInfos.size() > 0) {
            View view = View.inflate(this, R.layout.activity_list_item, null);
            RecyclerView rc_list = view.findViewById(R.id.rc_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rc_list.setLayoutManager(linearLayoutManager);
            List<GameInfoBean.GameAboutInfosBean> totalList = new ArrayList<>();
            for (int i = 0; i < mGameInfo.gameAboutInfos.size(); i++) {
                if (mGameInfo.gameAboutInfos.get(i).action_type == 12) {
                    totalList.add(mGameInfo.gameAboutInfos.get(i));
                }
            }
            for (int i = 0; i < mGameInfo.gameAboutInfos.size(); i++) {
                if (mGameInfo.gameAboutInfos.get(i).action_type == 4) {
                    totalList.add(mGameInfo.gameAboutInfos.get(i));
                }
            }
            for (int i = 0; i < mGameInfo.gameAboutInfos.size(); i++) {
                if (mGameInfo.gameAboutInfos.get(i).action_type != 4 && mGameInfo.gameAboutInfos.get(i).action_type != 12) {
                    totalList.add(mGameInfo.gameAboutInfos.get(i));
                }
            }
        }

    }

    private void addGiftView() {
        // Adds the gift header only when gifts exist; the adapter is kept in mDetailsGiftAdapter
        // so onResume can redraw it.
        if (mGameInfo.packageInfos != null && mGameInfo.packageInfos.size() > 0) {
            View view = View.inflate(this, R.layout.gift_list_item, null);
            RecyclerView rc_list = view.findViewById(R.id.rc_list);
            rc_list.setLayoutManager(new LinearLayoutManager(this));
            mDetailsGiftAdapter = new DetailsGiftAdapter(mGameInfo.packageInfos, 3, true);
            rc_list.setAdapter(mDetailsGiftAdapter);
            if (mGameInfo.packageInfos.size() > 0) {
                View more_layout = view.findViewById(R.id.more_layout);
                TextView more_tv = view.findViewById(R.id.more_tv);
                more_layout.setVisibility(View.VISIBLE);
                // The link shows the total gift count and opens container page 1900 with the full
                // list.
                more_tv.setText(mGameInfo.packageInfos.size() + "个礼包可领取");
                more_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GameDetailActivity.this, FragmentContainerActivity.class);
                        intent.putExtra("common_page", 1900);
                        intent.putParcelableArrayListExtra("common_list", (ArrayList<? extends Parcelable>) mGameInfo.packageInfos);
                        startActivity(intent);
                    }
                });
            }
            // Counts this header so the coupon header lands after it.
            couponIndex++;
            mGameDetailsAdapter.addHeaderView(view);

        }
    }

    private void addCouponView() {
        // The coupon header is built in the callback and inserted at couponIndex as read at that
        // moment, right after the headers counted so far; an empty or null list adds nothing.
        ArticleApi.getInstance().getCouponList(this, appId, new DataCallback<List<CouponBean>>() {
            @Override
            public void callback(List<CouponBean> result) {
                if (result != null && result.size() > 0) {
                    View view = View.inflate(GameDetailActivity.this, R.layout.gift_list_item, null);
                    TextView title_tv = view.findViewById(R.id.title_tv);
                    title_tv.setText("优惠券");
                    RecyclerView rc_list = view.findViewById(R.id.rc_list);
                    rc_list.setLayoutManager(new LinearLayoutManager(GameDetailActivity.this));
                    DetailsCouponAdapter detailsCouponAdapter = new DetailsCouponAdapter(2);
                    rc_list.setAdapter(detailsCouponAdapter);
                    detailsCouponAdapter.setNewInstance(result);
                    // The "more" link appears only with more than two coupons and opens container
                    // page 2000 with the game id, package name and full list.
                    if (result.size() > 2) {
                        View more_layout = view.findViewById(R.id.more_layout);
                        TextView more_tv = view.findViewById(R.id.more_tv);
                        more_layout.setVisibility(View.VISIBLE);
                        more_tv.setText(result.size() + "张券可领取");
                        more_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GameDetailActivity.this, FragmentContainerActivity.class);
                                intent.putExtra("common_page", 2000);
                                intent.putExtra("common_id", mGameInfo.id);
                                intent.putExtra("common_type", mGameInfo.app_package_name);
                                intent.putParcelableArrayListExtra("common_list", (ArrayList<? extends Parcelable>) result);
                                startActivity(intent);
                            }
                        });
                    }
                    detailsCouponAdapter.addChildClickViewIds(R.id.receive_btn);
                    detailsCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int id = view.getId();
                            if (id == R.id.receive_btn) {
                                // If the game's package is installed, the receive button launches
                                // it; otherwise a CouponDialog opens and the download button is
                                // rebound when it closes.
                                if (AppChecker.isInstalled(mGameInfo.app_package_name)) {
                                    AppLauncher.launch(GameDetailActivity.this, mGameInfo.app_package_name);
                                } else {
                                    CouponDialog couponDialog = new CouponDialog(GameDetailActivity.this, mGameInfo);
                                    couponDialog.show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 游戏状态更新
                                            updateDownloadBtn();
                                        }
                                    });
                                }
                            }
                        }
                    });
                    mGameDetailsAdapter.addHeaderView(view, couponIndex);
                    recordAddHeaderViewTime = System.currentTimeMillis();
                }
            }
        });
    }

    //游戏截图
    private void addGameImg() {
        // Collects screenshots 1 to 5 in order, skipping empty URLs, into both the adapter's list
        // and the preview list. The header built here also holds the comment title, counter and
        // empty placeholder that loadCommentData and onUserEvent write, so it has to exist before
        // comments load.
        List<String> photos = new ArrayList<>();
        photoList = new ArrayList<>();
        if (!StringUtils.isEmpty(mGameInfo.app_img_url_1)) {
            photos.add(mGameInfo.app_img_url_1);
            photoList.add(mGameInfo.app_img_url_1);
        }
        if (!StringUtils.isEmpty(mGameInfo.app_img_url_2)) {
            photos.add(mGameInfo.app_img_url_2);
            photoList.add(mGameInfo.app_img_url_2);
        }
        if (!StringUtils.isEmpty(mGameInfo.app_img_url_3)) {
            photos.add(mGameInfo.app_img_url_3);
            photoList.add(mGameInfo.app_img_url_3);
        }
        if (!StringUtils.isEmpty(mGameInfo.app_img_url_4)) {
            photos.add(mGameInfo.app_img_url_4);
            photoList.add(mGameInfo.app_img_url_4);
        }
        if (!StringUtils.isEmpty(mGameInfo.app_img_url_5)) {
            photos.add(mGameInfo.app_img_url_5);
            photoList.add(mGameInfo.app_img_url_5);
        }
        View view = View.inflate(this, R.layout.game_content_item, null);
        comment_title = view.findViewById(R.id.comment_title);
        TextView describe_text = view.findViewById(R.id.describe_text);
        TextView describe_text_more = view.findViewById(R.id.describe_text_more);
        TextView update_describe_text = view.findViewById(R.id.update_describe_text);
        TextView update_describe_text_more = view.findViewById(R.id.update_describe_text_more);
        TextView update_date = view.findViewById(R.id.update_date);
        TextView update_version = view.findViewById(R.id.update_version);
        TextView update_game_size = view.findViewById(R.id.update_game_size);
        TextView qq_group = view.findViewById(R.id.qq_group);
        LinearLayout update_game_size_layout = view.findViewById(R.id.update_game_size_layout);
        LinearLayout update_version_layout = view.findViewById(R.id.update_version_layout);
        RecyclerView recent_id = view.findViewById(R.id.recent_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recent_id.setLayoutManager(linearLayoutManager);
        adapter = new GameIntroduceViewAdapter(this, photos);

        recent_id.setAdapter(adapter);
        // The description stays empty when app_context is null or empty; otherwise its formatted
        // HTML is rendered.
        if (mGameInfo != null && mGameInfo.app_context != null && mGameInfo.app_context.length() > 0) {
            describe_text.setText(Html.fromHtml(StringUtils.formatText(mGameInfo.app_context)));
        }
        String contentText = StringUtils.formatText(mGameInfo.update_context);
        if (StringUtils.isEmpty(contentText)) {
            contentText = "更新内容:  " + "暂无更新内容";
        } else {
            contentText = "更新内容:  " + Html.fromHtml(contentText);
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        // The span covers the first 7 characters, the four-character label, its colon and two
        // spaces, in #333333.
        spanBuilder.setSpan(colorSpan, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        update_describe_text.setText(spanBuilder);

        update_date.setText(DateUtils.formatTime(mGameInfo.update_time));
        update_version_layout.setVisibility(StringUtils.isEmpty(mGameInfo.app_version) ? View.GONE : View.VISIBLE);
        update_version.setText(mGameInfo.app_version);
        // A size of 0 or less hides the size row; an empty app_version hides the version row.
        update_game_size_layout.setVisibility(mGameInfo.game_size <= 0 ? View.GONE : View.VISIBLE);
        update_game_size.setText(StringUtils.formatSize(mGameInfo.game_size));

        qq_group.setText(StringUtils.isEmpty(mGameInfo.qq) ? QQDefaultGroup : mGameInfo.qq);

        // Measured once after the first layout: more than 7 lines collapses the text to 7 and
        // shows the toggle. The listener removes itself so later layouts never re-collapse an
        // expanded text.
        describe_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (describe_text.getLineCount() > 7) {
                    describe_text_more.setVisibility(View.VISIBLE);
                    describe_text.setMaxLines(7);
                }
                describe_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Same check for the update notes with a 2-line limit.
        update_describe_text.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (update_describe_text.getLineCount() > 2) {
                    update_describe_text_more.setVisibility(View.VISIBLE);
                    update_describe_text.setMaxLines(2);
                }
                update_describe_text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        describe_text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own label holds the state: a label containing "查看全部" expands to 50
                // lines and switches the label, one containing "收起全部" collapses back to 7.
                if (describe_text_more.getText().toString().contains("查看全部")) {
                    describe_text.setMaxLines(50);
                    describe_text_more.setText("收起全部>");
                } else if (describe_text_more.getText().toString().contains("收起全部")) {
                    describe_text.setMaxLines(7);
                    describe_text_more.setText("查看全部>");
                }
            }
        });
        update_describe_text_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle for the update notes, collapsing back to 2 lines.
                if (update_describe_text_more.getText().toString().contains("查看全部")) {
                    update_describe_text.setMaxLines(50);
                    update_describe_text_more.setText("收起全部>");
                } else if (update_describe_text_more.getText().toString().contains("收起全部")) {
                    update_describe_text.setMaxLines(2);
                    update_describe_text_more.setText("查看全部>");
                }
            }
        });
        qq_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                // Copies whatever the field shows, the game's qq value or the default group.
                cmb.setPrimaryClip(ClipData.newPlainText(null, qq_group.getText().toString()));
                ToastUtils.show("已复制到剪贴板");
            }
        });
        comment_layout = view.findViewById(R.id.comment_layout);
        text_num = view.findViewById(R.id.text_num);
        TextView publish_comment_tv = view.findViewById(R.id.publish_comment_tv);
        publish_comment_tv.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        publish_comment_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        publish_comment_tv.setOnClickListener(this);
        // couponIndex is not incremented here, so the coupon header is inserted ahead of this one
        // whenever its index reaches this position.
        mGameDetailsAdapter.addHeaderView(view);
        recordAddHeaderViewTime = System.currentTimeMillis();

        adapter.setOnImgItemClickListener(new GameIntroduceViewAdapter.ImgItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Opens the preview at the tapped index with a scene transition that shares the
                // thumbnail under "share_photo"; updateIndex remembers the index for the return
                // mapping.
                updateIndex = i;
                ActivityOptionsCompat compat;
                compat = ActivityOptionsCompat.makeSceneTransitionAnimation(GameDetailActivity.this, adapter.getViewByPosition(i, R.id.icon_img), "share_photo");
                Intent intent = new Intent();
                intent.putExtra("index", updateIndex);
                intent.setClass(GameDetailActivity.this, ImageViewPreviewImageActivity.class);
                intent.putExtra("photos", photoList);
                startActivity(intent, compat.toBundle());
            }

        });

        // On exit the framework asks for the shared views, and "share_photo" is remapped to the
        // thumbnail at updateIndex; if that thumbnail has no bound view, the mapping from the
        // superclass is kept.
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                Log.d("test exit a", "onMapSharedElements");
                View v = adapter.getViewByPosition(updateIndex, R.id.icon_img);
                if (v == null) {
                    return;
                }
                sharedElements.put("share_photo", v);
            }

            @Override
            public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                Log.d("test exit a", "onCaptureSharedElementSnapshot");
                // The shared thumbnail is forced to full opacity before its snapshot is captured.
                sharedElement.setAlpha(1F);
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
            }


            @Override
            public void onSharedElementsArrived(List<String> names, List<View> sharedElements, OnSharedElementsReadyListener listener) {
                Log.d("test exit a", "onSharedElementsArrived");

                super.onSharedElementsArrived(names, sharedElements, listener);
            }
        });
    }

    //更新当前截图位置
    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = {@Tag("updateIndex")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateIndex(Integer index) {
        // Runs on the main thread for the "updateIndex" RxBus tag; the exit callback reads the
        // stored index.
        updateIndex = index;
    }

    @com.hwangjr.rxbus.annotation.Subscribe(
            tags = {@Tag("updateView")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateView(Integer index) {
        // Restores full opacity on the thumbnail at index for the "updateView" tag; an index
        // without a bound view is ignored.
        View result = adapter.getViewByPosition(index, R.id.icon_img);
        if (result != null) {
            result.setAlpha(1F);
        }
    }

    private void onComment() {
        // Posting needs a login and a session whose cardId is non-empty; a null session skips the
        // cardId check. The dialog opens only once the game data has loaded.
        Session curSession = AccountApiImpl.getInstance().getCurSession();
        final boolean isLogin = AccountApiImpl.getInstance().isLogin();
        if (!isLogin) {
            ToastUtils.show("未登录");
        } else if (curSession != null && (curSession.cardId == null || curSession.cardId.equals(""))) {
            ToastUtils.show("未实名认证");
        } else {
            CommentRsp.ReplyListBean replyBean = new CommentRsp.ReplyListBean();
            replyBean.aid = String.valueOf(appId);
            replyBean.type = "game";
            replyBean.picture = "";
            if (mGameInfo != null) {
                replyBean.gameName = mGameInfo.gamename;
                replyBean.level = 0;
                CommentDialog.show(replyBean, GameDetailActivity.this, "写评论...", new CommentDialog.CommentCommitListener() {
                    @Override
                    public void onCommitComment(ApiResponse<PublishCMBean.DataDTO> result) {
                        // A successful post reloads the comment list and scrolls it to the top
                        // instead of inserting locally.
                        super.onCommitComment(result);
                        if (result != null) {
                            //发表评论后刷新评论列表
                            getCommentData(true);
                        }
                    }
                });
            }
        }
    }

    /*获取评论数据*/
    private void getCommentData(boolean slideToTop) {

        // Requests the "game" comments for appId; a null result leaves the list and counter
        // unchanged.
        ArticleApi.getInstance().getCommentList(this, "game","" + appId, new DataCallback<NewDiscussBean.DataDTO>() {
            @Override
            public void callback(NewDiscussBean.DataDTO result) {
                if (result != null) {
                    loadCommentData(result, slideToTop);
                }
            }
        });
    }

    //获取发现的数据
    private void getDiscussData() {
        // Requests related articles for appId with the current user id; whatever comes back, the
        // callback ends with loadGameInfo, so the rest of the page waits for this response.
        String userId = AccountApiImpl.getInstance().getUserId();
        ArticleApi.getInstance().getDiscussList(this, "", "" + appId, 0, 100, userId, new DataCallback<ArticleNewDataBean.DataDTO>() {
            @Override
            public void callback(ArticleNewDataBean.DataDTO result) {
                if (result != null && result.records != null && result.records.size() > 0) {
                    View view = View.inflate(GameDetailActivity.this, R.layout.activity_list_item, null);
                    RecyclerView rc_list = view.findViewById(R.id.rc_list);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GameDetailActivity.this);
                    rc_list.setLayoutManager(linearLayoutManager);
                    DetailsActivityAdapter detailsActivityAdapter = new DetailsActivityAdapter(result.records, 2);
                    rc_list.setAdapter(detailsActivityAdapter);
                    //显示更多
                    if (result.size > 0) {
                        // With records present the link is made INVISIBLE, keeping its space, and
                        // becomes VISIBLE only with more than two records; it opens container page
                        // 2300 with all records.
                        View more_layout = view.findViewById(R.id.more_layout);
                        TextView more_tv = view.findViewById(R.id.more_tv);
                        more_layout.setVisibility(View.INVISIBLE);
                        more_tv.setText("更多");
                        if (result.records.size() > 2) {
                            more_layout.setVisibility(View.VISIBLE);
                        }
                        more_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GameDetailActivity.this, FragmentContainerActivity.class);
                                intent.putExtra("common_page", 2300);
                                intent.putParcelableArrayListExtra("common_list", (ArrayList<? extends Parcelable>) result.records);
                                startActivity(intent);
                            }
                        });
                    }
                    detailsActivityAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Maps the record type string to an action: "3" to 1, "0" to 0, "2" to
                            // 2, "4" to 3. Any other type stays -1 and the switch does nothing.
                            // For example "4" calls ArticleJumpUtils.jump with 6, the remark and
                            // the title.
                            String newType = result.records.get(position).type;
                            int type = -1;
                            if (newType.equals("3")) {
                                //活动
                                type = 1;
                            } else if (newType.equals("0")) {
                                //活动
                                type = 0;
                            } else if (newType.equals("2")) {
                                //游戏
                                type = 2;
                            } else if (newType.equals("4")) {
                                type = 3;
                            }
                            switch (type) {
                                case 0:
                                    Intent intent = new Intent(GameDetailActivity.this, FragmentContainerActivity.class);
                                    intent.putExtra("common_page", 1700);
                                    intent.putExtra("common_title", "活动详情");
                                    intent.putExtra("common_id",100);
                                    intent.putExtra("new_id", result.records.get(position).id);
                                    startActivity(intent);
                                    break;
                                case 1:
                                    ArticleJumpUtils.jump(GameDetailActivity.this, 1, result.records.get(position).remark, result.records.get(position).title);
                                    break;
                                case 2:
                                    ArticleJumpUtils.jump(GameDetailActivity.this, 2, result.records.get(position).remark);
                                    break;
                                case 3:
                                    ArticleJumpUtils.jump(GameDetailActivity.this, 6, result.records.get(position).remark, result.records.get(position).title);
                                    break;
                            }
                        }
                    });
                    // Counts this header so the coupon header is inserted after it.
                    couponIndex++;
                    mGameDetailsAdapter.addHeaderView(view);
                }
                // Called even for a null or empty result, so the page still finishes loading
                // without related articles.
                loadGameInfo();
            }
        });
    }

    /*加载评论数据*/
    private void loadCommentData(NewDiscussBean.DataDTO result, boolean slideToTop) {
        // With comments, the adapter data is replaced, the empty placeholder hidden and the
        // counter set to the number of top-level comments. Both branches call scrollToCommentALG
        // so a pending slide to the comments still happens when there are none.
        if (result != null && result.records != null && result.records.size() > 0) {
            comment_layout.setVisibility(View.GONE);
            mGameDetailsAdapter.setNewInstance(result.records);
            if (slideToTop) {
                mGameDetailsAdapter.scrollToTop();
            }
            text_num.setText(String.valueOf(result.records.size()));

            //需要时滑动到评论列表，并定位到指定评论的位置
            scrollToCommentALG(result.records);
        } else {
            comment_layout.setVisibility(View.VISIBLE);
            text_num.setText("0");
            scrollToCommentALG(null);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The channel button toggles the picker: when it is hidden the list is refilled from the
        // game's platforms and button_all grows to full height; when shown it closes.
        if (viewId == R.id.source_all_button) {
            if (channel_layout.getVisibility() == View.GONE) {
                mChannelAdapter.setNewInstance(mGameInfo.appPlatformInfos);
                setChannelHeight(true);
            } else {
                setChannelHeight(false);
            }
        } else if (viewId == R.id.button_all || viewId == R.id.rc_list) {
            // Taps on button_all or the list close the picker.
            setChannelHeight(false);
        } else if (viewId == R.id.download_img) {
            EventReporter.reportEvent(this, "下载按钮");
            jumpPage(1600);
        } else if (viewId == R.id.show_icon) {
            // 暂无操作
        } else if (viewId == R.id.back_img) {
            finish();
        } else if (viewId == R.id.edite_add || viewId == R.id.publish_comment_tv) {
            onComment();
        }

    }

    private void setChannelHeight(boolean isShow) {
        // button_all's height switches between -1 (MATCH_PARENT) while the picker shows and -2
        // (WRAP_CONTENT) when it closes.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button_all.getLayoutParams();
        channel_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        params.height = isShow ? -1 : -2;
        button_all.setLayoutParams(params);
    }

    private void loadTopLayout() {
        // Finds the top bar views; each scroll posts the fade runnable to the top bar, and each
        // time scrolling settles the scroll distance is re-read and any pending comment scroll
        // performed.
        top_layout = findView(R.id.top_layout);
        back_img = findView(R.id.back_img);
        download_img = findView(R.id.download_img);
        show_img = findView(R.id.show_icon);
        app_name_tv = findView(R.id.app_name_tv);
        download_img.setOnClickListener(this);
        show_img.setOnClickListener(this);
        back_img.setOnClickListener(this);

        rc_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                top_layout.post(runnable);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setRecyclerDy();
                    needScrollToPositionWithOffset();

                }
            }
        });

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The fade is skipped when the header has no media, leaving the bar in its forced
            // shown state.
            if (!isDefaultLoadTop) {
                startAnimation();
            }

        }
    };

    /**
     * currentAlpha is the start value of the next fade step; currentHeight is the scroll distance
     * computed by setRecyclerDy.
     */
    private float currentAlpha = 0;
    private int currentHeight = 0;

    private void startAnimation() {
        // Past 260 px the bar switches to its shown icons on the first step and returns without
        // animating; later steps animate to alpha 1. Between 0 and 260 alpha grows linearly, for
        // example 130 px gives 0.5, and the bar reverts to its light icons. At 0 or less alpha
        // goes to 0.
        setRecyclerDy();
        float alpha = 0;
        if (currentHeight > 260) {
            if (!isShowTopLayout) {
                setTopLayoutStatus(true);
                return;
            } else {
                alpha = 1.0f;
            }
        } else if (currentHeight > 0) {
            alpha = (float) currentHeight / 260;
            if (isShowTopLayout) {
                setTopLayoutStatus(false);
            }

        }
        // A 1 ms animation with fill-after applies the new alpha almost at once; storing the end
        // value as currentAlpha makes each step start where the previous one ended.
        Animation animation = new AlphaAnimation(currentAlpha, alpha);
        animation.setDuration(1);
        animation.setRepeatCount(1);//动画的重复次数
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
        animation.setFillEnabled(true);//是否应用fillBefore值
        top_layout.startAnimation(animation);
        currentAlpha = alpha;
    }

    private void setTopLayoutStatus(boolean isShow) {
        // The shown state uses dark icons and the game name, so mGameInfo must be loaded before it
        // is applied; the other state uses white icons and an empty title.
        isShowTopLayout = isShow;
        if (isShow) {
            back_img.setImageResource(R.drawable.login_back_img);
            show_img.setImageResource(R.drawable.black_show_img);
            download_img.setImageResource(R.drawable.main_top_download_img);
            app_name_tv.setText(mGameInfo.gamename);
        } else {
            back_img.setImageResource(R.drawable.white_back_img);
            show_img.setImageResource(R.drawable.show_img);
            download_img.setImageResource(R.drawable.white_download_img);
            app_name_tv.setText("");
        }
    }

    private void setRecyclerDy() {
        // The manager is fetched lazily from the list on first use.
        if (mLayoutManager == null) {
            mLayoutManager = (LinearLayoutManager) rc_list.getLayoutManager();
        }
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        // Any first visible position of 1 or more counts as 300 px, above the 260 px threshold, so
        // the bar is fully shown.
        if (firstVisibleItemPosition >= 1) {
            currentHeight = 300;
        } else {

            View firstView = mLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (firstView != null) {
                int itemHeight = firstView.getHeight();//item的高度
                int itemTopHeight = firstView.getTop();
                // Here the first visible position is 0, so the product is 0 and the distance is
                // minus the item's top: a top of -120 px gives 120. If no view is found the
                // previous distance is kept.
                currentHeight = itemHeight * firstVisibleItemPosition - itemTopHeight;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the playback paused in onPause by pressing the start button again; the flag is
        // cleared first so it happens once per pause.
        if (isContinuePlay && mJzvdStd != null) {
            isContinuePlay = false;
            mJzvdStd.startButton.performClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Presses the start button only when the player is visible and its state equals 5, and
        // remembers that so onRestart can press it again.
        if (mJzvdStd != null && mJzvdStd.getVisibility() == View.VISIBLE && mJzvdStd.state == 5) {
            isContinuePlay = true;
            mJzvdStd.startButton.performClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download press is repeated only when the first requested permission is
        // WRITE_EXTERNAL_STORAGE, the button flagged a pending click and the permission is now
        // granted. The flag is cleared in every case so a later result cannot trigger it.
        if (permissions.length > 0 && (Manifest.permission.WRITE_EXTERNAL_STORAGE).equals(permissions[0])) {
            if (download_button.isClickForGameDetail) {
                if (hasPermission()) {
                    download_button.downloadBtnClick();
                    download_button.isClickForGameDetail = false;
                }
            }
        }
        download_button.isClickForGameDetail = false;
    }

    private boolean hasPermission() {
        // Checks WRITE_EXTERNAL_STORAGE for the calling process or this app.
        int hasPermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Result of scrollToCommentALG: whether the requested comment was found and its adapter
     * position; needScrollToPositionWithOffset consumes both.
     */
    boolean isCunZai = false;
    int cunZaiPosition = 0;
    AdjustLinearLayoutManager mManager;

    //滑动到指定评论的位置
    public void scrollToCommentALG(List<NewDiscussBean.DataDTO.RecordsDTO> records) {

        // The search runs 500 ms after the comments load and only when slideToComment is set.
        rc_list.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (slideToComment) {
                    if (records != null) {
                        // Each top-level comment is checked through its replies and then its own
                        // id. A reply match ends only the inner loop, so the outer loop keeps
                        // scanning; a top-level match ends both. Either match stores i + 1, the
                        // comment's adapter position.
                        for (int i = 0; i < records.size(); i++) {
                            NewDiscussBean.DataDTO.RecordsDTO dto = records.get(i);
                            if (dto.subComments != null && dto.subComments.size() > 0) {
                                for (int j = 0; j < dto.subComments.size(); j++) {
                                    if (dto.subComments.get(j).id.equals(specifiedCommentId)) {
                                        isCunZai = true;
                                        cunZaiPosition = i + 1;
                                        mGameDetailsAdapter.scrollToTop();
                                        //开始滑动
                                        break;
                                    }
                                }
                            }
                            if (dto.id.equals(specifiedCommentId)) {//找到指定的评论id
                                isCunZai = true;
                                //开始滑动
                                cunZaiPosition = i + 1;
                                mGameDetailsAdapter.scrollToTop();
                                break;
                            }

                        }

                        // When nothing matched, a toast is shown only if an id was given, and the
                        // list scrolls to the top; a null record list also scrolls to the top.
                        if (!isCunZai) {//不存在指定评论
                            if (specifiedCommentId != null)
                                ToastUtils.showMessage("该评论不存在");
                            defauleScoll();
                        }

                    } else {
                        defauleScoll();
                    }
                }
            }
        }, 500);
    }

    public void defauleScoll() {
        mGameDetailsAdapter.scrollToTop();
    }

    public void needScrollToPositionWithOffset() {
        // Runs each time scrolling settles but acts only while slideToComment is set. A found
        // comment is placed 45 dp below the list's top edge; otherwise adapter position 1, the
        // first comment row, is used.
        if (slideToComment) {
            if (isCunZai) {
                mManager.scrollToPositionWithOffset(cunZaiPosition, dp2px(GameDetailActivity.this, 45));
                top_layout.post(runnable);
            } else {
                if (comment_title != null) {
                    int[] location = new int[2];
                    if (comment_title != null) {
                        comment_title.getLocationOnScreen(location);
                        int commentHeight = comment_title.getHeight();
                        // Example: 45 dp at density 3 is 135 px, and with a 120 px comment title
                        // the first comment row's top sits 255 px below the list's top edge.
                        mManager.scrollToPositionWithOffset(1, dp2px(GameDetailActivity.this, 45) + commentHeight);
                        top_layout.post(runnable);
                    }
                } else {//没有评论标题时直接定位到评论头部
                    mManager.scrollToPositionWithOffset(1, dp2px(GameDetailActivity.this, 45));
                    top_layout.post(runnable);
                }
            }
        }
        // Cleared after the first settle whatever the outcome, so later scrolling never repeats
        // the jump.
        slideToComment = false;//滑动过第一次之后，就不需要再次滑动 这个参数

    }

    public int dp2px(Context context, float dp) {
        // Converts dp to pixels with the display density and truncates: 45 dp at density 2.75 is
        // 123.75, returned as 123.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
