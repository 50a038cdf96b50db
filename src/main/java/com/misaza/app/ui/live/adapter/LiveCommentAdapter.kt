/*
 * Shows live-room comments under a fixed welcome line. Each later row renders one comment as the
 * user name, a full-width colon and the text, with the name and colon tinted.
 */
package com.misaza.app.ui.live.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemLiveCommentBinding
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse

class LiveCommentAdapter(private val mContext: Context, private val commentList: List<LiveBroadCastResponse.Comment>) :
    RecyclerView.Adapter<LiveCommentAdapter.LiveCommentViewHolder>() {

    private val colors = arrayOf(R.color.blue, R.color.purple, R.color.orange_FF8027)

    override fun onBindViewHolder(holder: LiveCommentViewHolder, position: Int) {
        if (position == 0) {
            holder.binding.commentText.text = "欢迎来到直播间"
        } else {
            // Row 0 is the welcome line, so comment rows are shifted by one, and position 1 reads
            // commentList[0].
            val data = commentList[position - 1]
            val length = data.userName.length
            val message = data.userName + "：" + data.comment
            //评论消息
            val ss = SpannableString(message)
            // The color is picked by position % 3, so positions 1, 2, 3 and 4 get purple, orange,
            // blue and purple.
            val colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(mContext.resources, colors[position % 3], null))
            // The span ends at length + 1 so that it covers the colon. For userName "Tom" it spans
            // 0 to 4, which is "Tom：".
            ss.setSpan(colorSpan, 0, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            holder.binding.commentText.text = ss
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveCommentViewHolder {
        val binding = ItemLiveCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveCommentViewHolder(binding)
    }

    /**
     * The extra row is the welcome line, which still shows when the list is empty.
     */
    override fun getItemCount(): Int = commentList.size + 1

    class LiveCommentViewHolder(val binding: ItemLiveCommentBinding) : RecyclerView.ViewHolder(binding.root)

}
