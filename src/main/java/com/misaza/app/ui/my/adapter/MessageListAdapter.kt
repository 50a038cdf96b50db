/*
 * Renders a list of messages in two shapes chosen by messageType. Type 3 rows show the other
 * user's avatar, name, a like or reply status and the parent comment, while every other type shows
 * a fixed icon with the message title and content. Each bind also sets the arrow and the unread
 * dot. After layout, it folds long content to five lines behind a dt_more view, whose tap expands
 * the text and records isClick on the entity. Row taps go to the OnItemClickListener, which must
 * be set through setOnItemClickListener before any tap because mListener is lateinit.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.MessageResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_message.view.*

class MessageListAdapter(
    var context: Context,
    var list: List<MessageResponse.Result.ListBean>
) : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    // Stays uninitialised until setOnItemClickListener is called; a row tap before that throws
    // UninitializedPropertyAccessException.
    private lateinit var mListener: OnItemClickListener

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.containerView.tv_message_time.text = list[position].sendTime
        //messageType == 3时，评论
        if (list[position].messageType == 3) {
            //常规数据
            ImageLoader.getInstance().loadUrlWithPlaceholder(
                context,
                list[position].paramData.commentUserHeadImg,
                holder.containerView.iv_message_icon,
                R.drawable.head_default
            )
            holder.containerView.tv_message_title.text = list[position].paramData.commentUserNick
            // Inside a type 3 message, paramData.messageType 1 means a like, which hides the text
            // content and shows iv_message; any other value is treated as a reply and does the
            // reverse.
            if (list[position].paramData.messageType == 1) {
                //点赞
                holder.containerView.tv_message_status.text = "点赞了"
                holder.containerView.tv_message_content.visibility = View.GONE
                holder.containerView.iv_message.visibility = View.VISIBLE
            } else {
                //评论
                holder.containerView.tv_message_status.text = "回复了"
                holder.containerView.tv_message_content.visibility = View.VISIBLE
                holder.containerView.iv_message.visibility = View.GONE
            }
            holder.containerView.tv_message_content.text = list[position].paramData.commentInfo
            holder.containerView.tv_message_comment_content.text =
                list[position].paramData.parentCommentInfo
            holder.containerView.tv_message_comment_content.visibility = View.VISIBLE

        } else {
            holder.containerView.iv_message_icon.setImageResource(R.drawable.ic_message)
            holder.containerView.tv_message_title.text = list[position].messageTitle
            // Cleared because holders are reused and may still hold a status left by a type 3 row.
            holder.containerView.tv_message_status.text = ""
            //就普通的textview
            holder.containerView.tv_message_content.text = list[position].messageContent
            holder.containerView.tv_message_comment_content.visibility = View.GONE
            holder.containerView.tv_message_content.visibility = View.VISIBLE
            holder.containerView.iv_message.visibility = View.GONE
        }
        // The arrow appears only for linkType "1" or "2"; any other value, including null, hides
        // it.
        if (list[position].linkType == "1" || list[position].linkType == "2") {
            holder.containerView.iv_right.visibility = View.VISIBLE
        } else {
            holder.containerView.iv_right.visibility = View.GONE
        }
        // "0" shows the unread dot, and null or "1" hides it; any other value leaves its
        // visibility unchanged.
        if (list[position].isRead == "0") {
            holder.containerView.iv_red.visibility = View.VISIBLE
        } else if (list[position].isRead == null || list[position].isRead == "1") {
            holder.containerView.iv_red.visibility = View.GONE
        }
        //内容达到5行时折叠显示，点击"更多"后展开
        holder.containerView.tv_message_content.post {
            if (holder.containerView.tv_message_content.lineCount >= 5 && holder.containerView.tv_message_content.text != null) {
                if (!list[position].isClick) {
                    holder.containerView.tv_message_content.maxLines = 5
                    holder.containerView.tv_message_content.ellipsize = TextUtils.TruncateAt.END
                    holder.containerView.dt_more.visibility = View.VISIBLE
                }
            } else {
                holder.containerView.tv_message_content.maxLines = 50
                holder.containerView.tv_message_content.ellipsize = TextUtils.TruncateAt.END
                holder.containerView.dt_more.visibility = View.GONE
            }
            // Expanding sets isClick on the entity, so later binds of this message skip the
            // collapse inside the branch above.
            holder.containerView.dt_more.setOnClickListener {
                it.visibility = View.GONE
                list[position].isClick = true
                holder.containerView.tv_message_content.maxLines = 50
                holder.containerView.tv_message_content.ellipsize = TextUtils.TruncateAt.END
            }
        }
        // Tagging the row with its entity lets the listener find the tapped message from the view
        // passed to onItemClicked.
        holder.containerView.ll.tag = list[position]
        holder.containerView.ll.setOnClickListener {
            mListener.onItemClicked(it)
        }
    }

    override fun getItemCount(): Int = if (list.size == 0) 0 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_message, parent, false)
        )
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class MessageViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}
