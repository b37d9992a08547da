/*
 * Binds article records into a list with load-more support, showing each article's time, title,
 * cover image and comment count, plus a like toggle. Comment and share taps both go to a single
 * ChooseClickListener, which must be set before either is tapped. Like state is kept in the shared
 * map DensityUtils.likeStates, keyed by article id with "1" or "0". Toggling updates that map and
 * the labels at once and sends a like or unlike request, while binding restores the toggle from
 * the map under the restoringState guard.
 */
package com.ld.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.ApiResponse;
import com.ld.base.network.entry.NewArticleDataBean;
import com.ld.base.network.entry.PushLikeBean;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.widget.Touch_Like_Event;
import com.ld.sdk.account.AccountApiImpl;

import org.greenrobot.eventbus.EventBus;

import api.ArticleApi;
import callback.DataCallback;

public class InvitationAdapter extends BaseQuickAdapter<NewArticleDataBean.Records, BaseViewHolder> implements LoadMoreModule {

    /**
     * 上下文
     */
    protected Context context;

    public InvitationAdapter(Context context) {
        super(R.layout.discuss_item);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewArticleDataBean.Records item) {
        bindArticle(holder, item);

    }

    protected void bindArticle(final BaseViewHolder holder, final NewArticleDataBean.Records articleDTO) {

        // A null record binds nothing, so the holder keeps whatever it showed before.
        if (articleDTO != null) {
            // The empty-string prefix turns a null time or title into the text null instead of
            // failing.
            holder.setText(R.id.time_text_id, "" + articleDTO.createTime);
            holder.setText(R.id.content_text_id, "" + articleDTO.title);


            ImageView imageView = holder.getView(R.id.gm_img);
            // The cover is set visible and the video view hidden on every bind, so a recycled
            // holder does not keep another item's media state.
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadCover(articleDTO.cover, (holder.getView(R.id.gm_img)));

            JzvdStd jzvdStd = holder.getView(R.id.video_view);
            jzvdStd.setVisibility(View.GONE);


            // Without numInfo the comment count is cleared, so a recycled holder does not keep the
            // previous article's count.
            if (articleDTO.numInfo != null) {
                holder.setText(R.id.sms_tex_id, "" + articleDTO.numInfo.commentNum);
            } else {
                holder.setText(R.id.sms_tex_id, "");
            }


            holder.getView(R.id.layout_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so it reflects moves made
                    // since binding.
                    listener.onChooseClick(holder.getLayoutPosition(), v, articleDTO);
                }
            });
            holder.getView(R.id.share_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChooseClick(holder.getLayoutPosition(), v, articleDTO);
                }
            });


            // The toggle's listeners are replaced on every bind, so each one refers to the record
            // and holder of the current bind.
            ToggleButton toggleButton = holder.getView(R.id.ToggleButtons);


            // This listener is attached before the state restore below. The setChecked calls there
            // run it while restoringState is set, and it then returns at once.
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (restoringState) {
                        return;
                    }
                    // The user id is read on each toggle, so it reflects the account signed in at
                    // that moment.
                    String userId = AccountApiImpl.getInstance().getUserId();


                    if (isChecked) {

                        holder.setText(R.id.like_text, "已赞");
                        holder.setImageResource(R.id.like_img, R.drawable.blue_like_img);
                        // The map entry is written before the request is sent, so a rebind while
                        // the request is pending shows the new state.
                        DensityUtils.likeStates.put("" + articleDTO.id, "1");

                        PushLikeBean pushLikeBean = new PushLikeBean();
                        pushLikeBean.actionType = "SUPPORT";
                        pushLikeBean.cancel = false;
                        pushLikeBean.relateId = articleDTO.id;
                        pushLikeBean.type = "ARTICLE";
                        pushLikeBean.userId = userId;

                        // The adapter's context must be a LifecycleOwner, such as a
                        // ComponentActivity, or this cast throws ClassCastException.
                        ArticleApi.getInstance().pushLike((LifecycleOwner) context, pushLikeBean, callback);

                    } else {

                        holder.setText(R.id.like_text, "点赞");
                        holder.setImageResource(R.id.like_img, R.drawable.like_img);
                        DensityUtils.likeStates.put("" + articleDTO.id, "0");

                        // Unliking sends the same request with cancel set to true.
                        PushLikeBean pushLikeBean = new PushLikeBean();
                        pushLikeBean.actionType = "SUPPORT";
                        pushLikeBean.cancel = true;
                        pushLikeBean.relateId = articleDTO.id;
                        pushLikeBean.type = "ARTICLE";
                        pushLikeBean.userId = userId;

                        ArticleApi.getInstance().pushLike((LifecycleOwner) context, pushLikeBean, callback);

                    }
                }
            });
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap also posts a list-click event on the default EventBus for any
                    // subscriber to react to.
                    EventBus.getDefault().post(new Touch_Like_Event("listClick"));
                }
            });
            // The cached state wins over the server's numInfo.supported, so a toggle made in this
            // session survives list refreshes. On first sight a non-zero supported counts as liked
            // and is cached. Without numInfo or a cached state the toggle is shown as not liked.
            restoringState = true;
            // For example, an article with supported 1 and no cached entry is shown as liked and
            // caches "1". After the user unlikes it the cache holds "0", so a later refresh that
            // still brings supported 1 shows it as not liked.
            if ((articleDTO.numInfo != null) || (null != DensityUtils.likeStates.get("" + articleDTO.id))) {
                if ((null != DensityUtils.likeStates.get("" + articleDTO.id))) {

                    if ((DensityUtils.likeStates.get("" + articleDTO.id)).equals("1")) {
                        toggleButton.setChecked(true);

                        holder.setText(R.id.like_text, "已赞");
                        holder.setImageResource(R.id.like_img, R.drawable.blue_like_img);
                    } else {
                        toggleButton.setChecked(false);

                        holder.setText(R.id.like_text, "点赞");
                        holder.setImageResource(R.id.like_img, R.drawable.like_img);
                    }
                } else {
                    // numInfo is non-null here because the outer test passed without a cached
                    // entry.
                    if (articleDTO.numInfo.supported != 0) {
                        holder.setText(R.id.like_text, "已赞");
                        holder.setImageResource(R.id.like_img, R.drawable.blue_like_img);


                        toggleButton.setChecked(true);
                        DensityUtils.likeStates.put("" + articleDTO.id, "1");
                    } else {
                        holder.setText(R.id.like_text, "点赞");
                        holder.setImageResource(R.id.like_img, R.drawable.like_img);
                        toggleButton.setChecked(false);
                        DensityUtils.likeStates.put("" + articleDTO.id, "0");
                    }
                }
            } else {
                toggleButton.setChecked(false);
                holder.setText(R.id.like_text, "点赞");
                holder.setImageResource(R.id.like_img, R.drawable.like_img);
            }
            restoringState = false;

        }
    }

    /**
     * Shared by every like and unlike request this adapter sends.
     */
    private DataCallback<ApiResponse> callback = new DataCallback<ApiResponse>() {
        @Override
        public void callback(ApiResponse data) {
            handleResponse(data);
        }

        public void handleResponse(ApiResponse data) {

        }
    };

    public interface ChooseClickListener {
        void onChooseClick(int position, View view, NewArticleDataBean.Records dataBean);
    }

    private ChooseClickListener listener;

    /**
     * True only while bindArticle sets the toggle from stored state, so the checked-change
     * listener ignores those programmatic changes.
     */
    private boolean restoringState;

    public void setOnChooseClickListener(ChooseClickListener listener) {
        this.listener = listener;
    }
}
