/*
 * Shows one comment as a single header row above its replies, with avatar, name, text, date and
 * like state. The praise view is tagged with the comment and sent to the caller's click listener.
 * When showContentCover is true, an extra block shows the cover and title of the content the
 * comment belongs to and opens that content on tap. mContext starts the article or video screen.
 */
package com.misaza.app.ui.comment.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemCommentReplyHeaderBinding
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CommentEntity

/**
 * showContentCover has a default but comes before required parameters, so callers that leave it
 * out must pass the later ones by name.
 */
class CommentReplyListHeaderAdapter(
    private val mComment: CommentEntity,
    private val showContentCover: Boolean = false,
    private val mOnClickListener: View.OnClickListener,
    private val mContext: Context
):RecyclerView.Adapter<CommentReplyListHeaderAdapter.CommentReplyHeaderViewHolder>() {



    class CommentReplyHeaderViewHolder(val binding: ItemCommentReplyHeaderBinding): RecyclerView.ViewHolder(binding.root){

    }

    override fun onBindViewHolder(holder: CommentReplyListHeaderAdapter.CommentReplyHeaderViewHolder, position: Int) {
        val imageLoader = ImageLoader.getInstance()

        imageLoader.loadUrlWithPlaceholder(holder.itemView.context, mComment.userHeadImg, holder.binding.ivItemCommentReplyHeaderUserAvatar, R.drawable.head_default)

        holder.binding.tvItemCommentReplyHeaderUsername.text = mComment.userNick
        holder.binding.tvItemCommentReplyHeaderContent.text = mComment.info
        holder.binding.tvItemCommentReplyHeaderDate.text = mComment.commentDtTxt

        holder.binding.tvItemCommentReplyHeaderPraise.tag = mComment
        holder.binding.tvItemCommentReplyHeaderPraise.setOnClickListener(mOnClickListener)

        // Zero or fewer likes leave the text blank, and only hasLike == 1 selects the red icon.
        if (mComment.likeNum > 0){
            holder.binding.tvItemCommentReplyHeaderPraise.text = mComment.likeNum.toString()
        } else {
            holder.binding.tvItemCommentReplyHeaderPraise.text = ""
        }

        if (mComment.hasLike == 1){
            holder.binding.tvItemCommentReplyHeaderPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_red, 0, 0, 0)
        } else {
            holder.binding.tvItemCommentReplyHeaderPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_black, 0, 0, 0)
        }



        if (!showContentCover){
            holder.binding.clItemCommentReplyHeaderOriginComment.visibility = View.GONE
        } else {
            holder.binding.clItemCommentReplyHeaderOriginComment.visibility = View.VISIBLE
            imageLoader.loadUrlCentered(holder.itemView.context, mComment.contentCoverImg, holder.binding.ivItemCommentReplyHeaderOriginUserAvatar)
            holder.binding.tvItemCommentReplyOriginComment.text = mComment.contentTitle

            holder.binding.clItemCommentReplyHeaderOriginComment.setOnClickListener {
                openContent(it)
            }
        }
    }

    private fun openContent(view: View){
        // contentType 3 opens the article screen with the content id and link url as the extras
        // "id" and "url"; every other type opens the video screen with only "id".
        if (mComment.contentType == 3){
            val intent = Intent(mContext, ArticleContentActivity::class.java)
            intent.putExtra("id", mComment.contentId)
            intent.putExtra("url", mComment.contentLinkUrl)
            mContext.startActivity(intent)
        } else {
            val intent = Intent(mContext, VideoActivity::class.java)
            intent.putExtra("id", mComment.contentId)
            mContext.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentReplyHeaderViewHolder {
        val binding = ItemCommentReplyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentReplyHeaderViewHolder(binding)
    }

    /**
     * Always one row, since the adapter holds a single comment.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * The header layout id is the view type, the same scheme the reply list uses for its rows.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_comment_reply_header
    }
}
