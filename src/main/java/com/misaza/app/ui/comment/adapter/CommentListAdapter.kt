/*
 * Binds a list of comments to RecyclerView rows and shows a small report popup above a comment's
 * text on long press. onBindViewHolder fills each row from its CommentEntity, tags the clickable
 * views with that entity and sends every click to the one listener passed in, so the caller tells
 * actions apart by view id and reads the comment from the tag. A long press builds a fresh
 * PopupWindow, sizes it with getMeasureSpec and places it above the text; tapping it dismisses it
 * and forwards the click to the same listener.
 */
package com.misaza.app.ui.comment.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemCommentBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CommentEntity
import kotlin.math.abs

class CommentListAdapter(private val mCommentList: List<CommentEntity>, private val mClickListener: View.OnClickListener):
    RecyclerView.Adapter<CommentListAdapter.CommentItemViewHolder>() {

    /**
     * Turns a PopupWindow width or height into a measure spec: WRAP_CONTENT becomes UNSPECIFIED so
     * the text view sizes to its content, and any other value is used as an EXACTLY size.
     */
    private fun getMeasureSpec(rootViewSize: Int):Int{
        val mode = when(rootViewSize){
            ViewGroup.LayoutParams.WRAP_CONTENT ->
                View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(rootViewSize), mode)
    }

    class CommentItemViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onBindViewHolder(holder: CommentItemViewHolder, position: Int) {
        val comment = mCommentList[position]
        ImageLoader.getInstance().loadUrlWithPlaceholder(holder.binding.root.context, comment.userHeadImg, holder.binding.ivItemCommentUserAvatar, R.drawable.head_default)

        // The reply suffix is shown only when the comment has a firstId and a non-empty
        // replyUserNick; otherwise the row shows just info.
        if (comment.firstId != null && !TextUtils.isEmpty(comment.replyUserNick)){
            val span = SpannableString(comment.info+"//"+comment.replyUserNick+"："+"${comment.replyInfo}")
            val start = comment.info.length
            // The colored range is the "//" plus the nickname, ending before the colon. With info
            // "Hi" and nick "Ann": start = 2, end = 2 + 3 + 2 = 7, so characters 2..6 ("//Ann")
            // are colored.
            val end = start+comment.replyUserNick!!.length+2
            //设置昵称变色
            span.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.blue_2058D7, null)),
                start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            holder.binding.tvItemComment.text = span
        }else{
            holder.binding.tvItemComment.text = comment.info
        }
        holder.binding.tvItemCommentUsername.text = comment.userNick


        holder.binding.tvItemCommentDate.text = comment.commentDtTxt
        // A count of zero or less leaves the praise text blank so only the icon shows.
        if (comment.likeNum > 0){
            holder.binding.tvItemCommentPraise.text = comment.likeNum.toString()
        } else {
            holder.binding.tvItemCommentPraise.text = ""
        }

        // Only hasLike == 1 shows the red icon; any other value shows the black one.
        if (comment.hasLike == 1){
            holder.binding.tvItemCommentPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_red, 0, 0, 0)
        } else {
            holder.binding.tvItemCommentPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_black, 0, 0, 0)
        }

        // A positive replyNum is formatted into the show-all string; a null or non-positive count
        // gets the plain "回复" label.
        if (comment.replyNum != null){
            if (comment.replyNum!! > 0){
                holder.binding.tvItemCommentShowAllReply.visibility = View.VISIBLE
                holder.binding.tvItemCommentShowAllReply.text = String.format(holder.binding.root.context.getString(R.string.text_show_all_comment_reply),comment.replyNum!!)
            } else {
                holder.binding.tvItemCommentShowAllReply.text = "回复"
            }
        } else {
            holder.binding.tvItemCommentShowAllReply.text = "回复"
        }



        // Every clickable view is re-tagged on each bind so a recycled holder never hands the
        // previous row's comment to the shared listener.
        holder.binding.commentLayout.tag = comment
        holder.binding.commentLayout.setOnClickListener(mClickListener)
        holder.binding.tvItemCommentShowAllReply.tag = comment
        holder.binding.tvItemCommentShowAllReply.setOnClickListener(mClickListener)
        holder.binding.tvItemCommentPraise.tag = comment
        holder.binding.tvItemCommentPraise.setOnClickListener(mClickListener)


        holder.binding.tvItemComment.setTag(comment)
        holder.binding.tvItemComment.setOnClickListener(mClickListener)

        // Both the row and the text open the popup anchored on the text view, whose tag the popup
        // copies; returning true consumes the long press so no click follows it.
        val longClick = View.OnLongClickListener {
            showReportPopup(holder.binding.tvItemComment)
            true
        }

        holder.binding.tvItemComment.setOnLongClickListener(longClick)
        holder.binding.commentLayout.setOnLongClickListener(longClick)
    }

    /**
     * Each call creates its own PopupWindow. The TextView gets the id view_popup_text and the
     * anchor's tag, which lets the shared listener recognize a report tap and find its comment.
     */
    private fun showReportPopup(commentView: View){
        val context = commentView.context

        val popup = PopupWindow(context)
        val view = TextView(context)

        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        view.setBackgroundResource(R.drawable.bg_float_pop)
        view.setTextColor(Color.WHITE)
        view.textSize = 12F
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.text = "举报"
        view.setPadding(0, DensityUtil.dp2px(context, 3F),0,0)
        view.id = R.id.view_popup_text
        view.tag = commentView.tag
        view.setOnClickListener {
            popup.dismiss()
            mClickListener.onClick(it)
        }

        popup.contentView = view
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true

        val showWidth = getMeasureSpec(popup.width)
        val showHeight = getMeasureSpec(popup.height)

        // The content view has not been laid out yet, so it is measured here to get the size the
        // offsets below need.
        view.measure(showWidth, showHeight)

        val popupWidth = popup.contentView.measuredWidth
        val popupHeight = popup.contentView.measuredHeight

        val anchorWidth = commentView.width
        val anchorHeight = commentView.height

        // showAsDropDown places the popup below the anchor, so the y offset lifts it by both
        // heights to sit just above the text. Example: anchor 300x40 and popup 60x30 give x offset
        // 120 and y offset -70, so the popup spans 120..180 across and its bottom meets the
        // anchor's top.
        PopupWindowCompat.showAsDropDown(
            popup,
            commentView,
            abs(anchorWidth - popupWidth) / 2,
            -(popupHeight + anchorHeight),
            Gravity.START
        )
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentItemViewHolder {
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentItemViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return mCommentList.size
    }

}
