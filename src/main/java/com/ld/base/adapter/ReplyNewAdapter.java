/*
 * Renders one HTML-formatted line per sub-comment. The author's name comes first in colour. When
 * the reply targets another user, "回复" and the target's coloured name follow, and then the
 * content. The constructor passes no list, so items must be supplied after construction.
 */
package com.ld.base.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.network.entry.NewDiscussBean;
import com.ld.base.utils.DensityUtils;

public class ReplyNewAdapter extends BaseQuickAdapter<NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper , NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO item) {
        bindReply(helper , item);
    }

    public ReplyNewAdapter() {
        super(R.layout.discuss_reply_itme );
    }


    protected void bindReply(BaseViewHolder holder, NewDiscussBean.DataDTO.RecordsDTO.SubCommentsDTO data) {
        // Equal ids mean a reply to oneself, so only the author's name is shown before the
        // content.
        if (!data.userId.equals(data.targetUserId)) {
            String content = "<font color='#6699CC'>"+  DensityUtils.formatUserName(data.userId,data.authorName)  + "</font>回复<font color='#6699CC'>" +
                    DensityUtils.formatUserName(data.targetUserId,data.targetName)
                    + "</font>：" + data.content;
            // Html.fromHtml turns the font colour tags into styled spans for the TextView.
            holder.setText( R.id.reply_text, Html.fromHtml(content));
        }else {
            String content = "<font color='#6699CC'>" + DensityUtils.formatUserName(data.userId,data.authorName)  + "</font>：" + data.content;
            holder.setText( R.id.reply_text, Html.fromHtml(content));
        }

    }
}
