/*
 * Binds comment records into item_new_comment rows, each with an author, text, time, avatar, like
 * icon, an optional picture and a nested list of replies. Each bind gives the replies a new
 * CommentItemAdapter. A click on a reply goes to the listener set through setOnRecyclerItemClick,
 * with both the reply position and the parent row position. The adapter also implements
 * Parcelable, but it writes nothing and is rebuilt empty from a parcel.
 */
package com.ld.help.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.help.R
import com.ld.help.ui.activity.LookPhotoActivity
import com.ld.lib_common.bean.CommentRsp
import com.ld.lib_common.utils.ImageLoader
import com.ruffian.library.widget.RImageView

class CommentAdapter() : BaseQuickAdapter<CommentRsp.RecordsBean, BaseViewHolder>(
    R.layout.item_new_comment
), Parcelable {
    private var onRecyclerItemClick: OnItemClickListener? = null

    fun setOnRecyclerItemClick(onRecyclerItemClick: OnItemClickListener?) {
        this.onRecyclerItemClick = onRecyclerItemClick
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun convert(helper: BaseViewHolder, item: CommentRsp.RecordsBean) {
        // The line view stays visible only on the first row, and every later row hides it.
        helper.setGone(R.id.line, helper.layoutPosition != 0)
        if (TextUtils.isEmpty(item.author)) {
            //匿名用户：前缀加上uid后四位
            val authorUid = item.authorUid
            // An anonymous name is the fixed prefix plus the last four uid characters, so uid
            // "1234567" gives the suffix "4567". A null uid, or one of four or fewer characters,
            // gets the prefix alone.
            if (authorUid != null && authorUid.length > 4) {
                val authorUidSlice = authorUid.length
                helper.setText(
                    R.id.nickname,
                    "星光用户" + authorUid.substring(authorUidSlice - 4, authorUidSlice)
                )
            } else {
                helper.setText(R.id.nickname, "星光用户")
            }
        } else {
            helper.setText(R.id.nickname, item.author)
        }
        helper.setText(R.id.content, item.content)
        helper.setText(R.id.time, item.ctime)

        ImageLoader.loadImage(helper.getView<RImageView>(R.id.comment_icon), item.portrait)

        val imageView = helper.getView<ImageView>(R.id.zan)
        // Only an isThumbup of 0 shows the unliked icon, and any other value shows the liked one.
        if (item.isThumbup == 0) {
            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_comment_zan_in))
        } else {
            imageView.setImageDrawable(context.resources.getDrawable(R.drawable.ic_zan_on))
        }
        //第一张图片
        val imgComment = helper.getView<ImageView>(R.id.img_comment)
        if (TextUtils.isEmpty(item.picture)) {
            imgComment.visibility = View.GONE
        } else {
            imgComment.visibility = View.VISIBLE
            ImageLoader.loadImage(imgComment, item.picture)
        }
        // The viewer opens with a one-element array that holds this item's picture.
        imgComment.setOnClickListener {
            LookPhotoActivity.start(context, arrayOf(item.picture))
        }
        // The reply container is hidden when replyList is null or empty.
        if (item.replyList == null || item.replyList.size == 0) {
            helper.setGone(R.id.rrl_comment, true)
        } else {
            helper.setGone(R.id.rrl_comment, false)
        }
        //二条评论
        val commentItem = helper.getView<RecyclerView>(R.id.item_comment)
        commentItem.layoutManager = LinearLayoutManager(context)
        val commentItemAdapter = CommentItemAdapter()
        commentItem.adapter = commentItemAdapter
        commentItemAdapter.setNewData(item.replyList)
        // helper.layoutPosition is read when the click happens, not when the row is bound, so it
        // reports the parent row's current position.
        commentItemAdapter.setOnItemClickListener { adapter, view, position ->
            onRecyclerItemClick?.onItemClick(
                adapter,
                view,
                position,
                helper.layoutPosition
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    //创建序列化     接口
    companion object CREATOR : Parcelable.Creator<CommentAdapter> {
        override fun createFromParcel(source: Parcel): CommentAdapter = CommentAdapter(source)
        override fun newArray(size: Int): Array<CommentAdapter?> = arrayOfNulls(size)
    }


    /**
     * Gets the same arguments as an ordinary item click, plus parentPosition, the row of the
     * comment that owns the clicked reply.
     */
    interface OnItemClickListener {
        fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int,
            parentPosition: Int
        )    //实现回调
    }
}
