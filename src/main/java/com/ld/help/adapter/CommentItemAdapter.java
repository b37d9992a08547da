/*
 * Turns each reply in a list into one line of styled text in the row's content TextView. convert
 * casts the row item to a reply bean and hands it to bindReply, which finds the TextView.
 * applyText then sets the text that buildContent assembles and turns on link movement. The author
 * name and the reply target are wrapped in UserClickSpan objects that carry the matching uid and
 * the shared userClickListener.
 */
package com.ld.help.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.help.R;
import com.ld.lib_common.bean.CommentRsp;

public class CommentItemAdapter extends BaseQuickAdapter {

    /**
     * Read each time a row binds, so set it before rows appear. Spans built earlier keep whatever
     * value was current then, and a null here is passed into the spans unchanged.
     */
    public UserClickSpans.UserClickListener userClickListener;

    public CommentItemAdapter() {
        super(R.layout.item_comment_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Every item must be a ReplyListBean; any other type throws ClassCastException here.
        CommentRsp.RecordsBean.ReplyListBean replyListBean = (CommentRsp.RecordsBean.ReplyListBean) item;
        bindReply(helper, replyListBean);
    }

    /**
     * 绑定评论回复
     */
    protected void bindReply(BaseViewHolder holder, CommentRsp.RecordsBean.ReplyListBean replyBean) {
        TextView textView = holder.getView(R.id.content);
        applyText(textView, replyBean, userClickListener);
    }

    /**
     * 应用文本样式
     */
    private void applyText(TextView textView, CommentRsp.RecordsBean.ReplyListBean replyBean, UserClickSpans.UserClickListener userClickListener) {
        if (null != textView && null != replyBean) {
            textView.setText(buildContent(replyBean, userClickListener));
            // LinkMovementMethod is what sends touches on the text to its spans. Without it the
            // name spans would not react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 构建内容
     */
    private SpannableStringBuilder buildContent(CommentRsp.RecordsBean.ReplyListBean replyBean, UserClickSpans.UserClickListener userClickListener) {
        if (null == replyBean) {
            return null;
        }

        String userName;
        // When authorUname is empty the name falls back to the fixed prefix plus the last four
        // characters of authorUid. For example, uid "1234567" gives the prefix + "4567". A null
        // uid or one shorter than 4 characters gives an empty name.
        if (TextUtils.isEmpty(replyBean.authorUname)) {
            if (replyBean.authorUid != null) {
                if (replyBean.authorUid.length() >= 4) {
                    int start = replyBean.authorUid.length() - 4;
                    int end = replyBean.authorUid.length();
                    userName = "示例用户" + replyBean.authorUid.substring(start, end);
                } else {
                    userName = "";
                }
            } else {
                userName = "";
            }
        } else {
            userName = replyBean.authorUname;
        }
        String replyUserName = replyBean.replyUname;
        String replyContent = replyBean.content;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only replies with cid == 0 get the name prefix; any other cid shows the bare content.
        if (replyBean.cid == 0) {
            SpannableString userSpannable = new SpannableString(userName);
            userSpannable.setSpan(new UserClickSpans.UserClickSpan(replyBean.authorUid, userClickListener), 0, userSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The "A 回复 B: " form needs a non-empty replyUname that differs from the raw
            // authorUname, or an empty authorUname. It compares authorUname, not the derived
            // userName; otherwise the result is just "A: ".
            if (!TextUtils.isEmpty(replyUserName) && (TextUtils.isEmpty(replyBean.authorUname) || !replyBean.authorUname.equals(replyBean.replyUname))) {

                builder.append(userSpannable);
                builder.append(" 回复 ");
                //回复的人名
                SpannableString replyUserNameSpan = new SpannableString(replyUserName + ": ");
                replyUserNameSpan.setSpan(new UserClickSpans.UserClickSpan(replyBean.replyUid, userClickListener), 0, replyUserNameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(replyUserNameSpan);
            } else {
                builder.append(userSpannable);
                // Even the bare ": " separator carries a span tied to replyUid.
                SpannableString replyUserNameSpan = new SpannableString(": ");
                replyUserNameSpan.setSpan(new UserClickSpans.UserClickSpan(replyBean.replyUid, userClickListener), 0, replyUserNameSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(replyUserNameSpan);
            }

            builder.append(replyContent);
        } else {
            builder.append(replyContent);
        }
        return builder;
    }

}
