/*
 * Binds comment records into a list, each with an avatar, display name, time, text, an optional
 * first image and a nested list of replies. Reply taps and long presses are forwarded to listeners
 * set through setOnRecyclerItemClick and setOnRecyclerItemLongClick, together with the parent
 * comment's position. scrollToTop moves the list back near its start, using a jump or an animated
 * scroll depending on how far down it is.
 */
package com.ld.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.NewDiscussBean;
import com.ld.base.utils.ImageLoader;
import com.ld.base.utils.StringUtils;
import com.ld.base.view.activity.LookPhotoActivity;
import com.ld.base.widget.CustomRecyclerView;

public class NewDiscussAdapter extends BaseQuickAdapter<NewDiscussBean.DataDTO.RecordsDTO, BaseViewHolder> {

    public CommentViewListener commentViewListener;

    public NewDiscussAdapter() {

        super(R.layout.discuss_game_list_item);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewDiscussBean.DataDTO.RecordsDTO item) {
        bindComment(holder, item);

    }


    public interface ItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, int parentPosition);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(BaseQuickAdapter adapter, View view, int position, int parentPosition);
    }

    /**
     * Both stay null until set; while null, reply taps and long presses do nothing beyond the
     * nested adapter's own handling.
     */
    private ItemClickListener itemClickListener = null;
    private ItemLongClickListener itemLongClickListener = null;

    public void setOnRecyclerItemClick(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerItemLongClick(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    protected void bindComment(BaseViewHolder holder, final NewDiscussBean.DataDTO.RecordsDTO commentDTO) {

        // With no avatar URL the image view is not touched here.
        if (commentDTO.userInfo != null) {
            if (commentDTO.userInfo.headPortraitUrl != null) {
                ImageLoader.loadAvatar(commentDTO.userInfo.headPortraitUrl + "", holder.getView(R.id.user_img));
            }

        }


        ImageView sendImg = holder.getView(R.id.send_img);

        // Only the first image is shown, however many the comment has.
        if (commentDTO.imgs != null && commentDTO.imgs.size() > 0) {
            sendImg.setVisibility(View.VISIBLE);
            ImageLoader.loadCommentImage(commentDTO.imgs.get(0), sendImg);

        } else {
            sendImg.setVisibility(View.GONE);

        }

        // The listener is set on every bind, but the image is gone when there are no images, so a
        // tap only reaches it when imgs has at least one entry.
        sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookPhotoActivity.startActivity(getContext(), new String[]{commentDTO.imgs.get(0)});
            }
        });
        // The name falls back in three steps. A non-empty userName is shown as is. Otherwise a
        // userId longer than four characters gives a fixed label plus its last four characters, so
        // "123456789" ends in "6789". Otherwise the label is shown alone.
        if (commentDTO.userInfo != null && commentDTO.userInfo.userName != null && (commentDTO.userInfo.userName.length() != 0)) {
            holder.setText(R.id.user_name, "" + commentDTO.userInfo.userName);


        } else if (commentDTO.userId != null && commentDTO.userId.length() > 4) {
            int userIdLengn = commentDTO.userId.length();

            holder.setText(R.id.user_name, "示例用户" + commentDTO.userId.substring(userIdLengn - 4, userIdLengn));

        } else {
            holder.setText(R.id.user_name, "示例用户");


        }


        holder.setText(R.id.time_text_id, commentDTO.createTime);
        TextView textView = holder.getView(R.id.content_text);

        // Empty content hides the text view, so no blank line is left in the item.
        if (StringUtils.isEmpty(commentDTO.content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.content_text, commentDTO.content);


        CustomRecyclerView recyclerView = holder.getView(R.id.discuss_list);
        if (commentDTO.subComments != null && commentDTO.subComments.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);

            // A fresh reply adapter and layout manager are created on every bind of a comment that
            // has replies.
            ReplyNewAdapter adapter = new ReplyNewAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter.setNewInstance(commentDTO.subComments);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    if (NewDiscussAdapter.this.itemClickListener != null) {
                        // The parent position is read at tap time from the outer holder, so the
                        // listener receives both the reply's index in the nested list and the
                        // comment's current row.
                        NewDiscussAdapter.this.itemClickListener.onItemClick(adapter, view, position, holder.getLayoutPosition());
                    }

                }
            });


            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {


                    if (NewDiscussAdapter.this.itemLongClickListener != null) {
                        NewDiscussAdapter.this.itemLongClickListener.onItemLongClick(adapter, view, position, holder.getLayoutPosition());
                    }
                    // Returning false reports the long press as not handled, so Android may still
                    // deliver a click on release to the reply's item click listener.
                    return false;
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }


    }


    /**
     * Scrolls back to position 1. Lists scrolled past item 10 jump there at once, nearer ones
     * animate. From position 2 to 10, a one-shot listener then scrolls 150 pixels further up once
     * the animation stops; the jump gets none, as it never reaches that idle state.
     */
    public void scrollToTop() {
        // Needs the adapter attached to a RecyclerView whose layout manager is a
        // LinearLayoutManager, or the cast fails.
        RecyclerView recyclerView = getRecyclerView();
        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        // An empty list gives -1 here, which falls to the plain smooth scroll with no follow-up
        // listener; positions 0 and 1 take the same path.
        int top = layoutManager.findFirstVisibleItemPosition();
        if (top >= 2 && top <= 10) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滚动停止后再向上回滚150像素
                        recyclerView.smoothScrollBy(0, -150);
                        // The listener removes itself after its one correction, so later scrolls
                        // are not shifted.
                        recyclerView.removeOnScrollListener(this);
                    }
                }
            });
        }


        if (top > 10) {
            recyclerView.scrollToPosition(1);
        } else {
            recyclerView.smoothScrollToPosition(1);

        }
    }


    public interface CommentViewListener {
        void getCommentView(View view, int position);
    }

    public void setCommentViewListener(CommentViewListener commentViewListene) {
        this.commentViewListener = commentViewListene;
    }

}
