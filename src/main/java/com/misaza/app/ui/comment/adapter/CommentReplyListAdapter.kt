/*
 * Lists the replies under one comment, showing a single placeholder row when there are none, and
 * briefly highlights the reply whose id matches highlightId. Row types are layout resource ids:
 * getItemCount and getItemViewType both switch on whether the list is empty, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder class. Reply rows
 * are filled, tagged and wired to the shared click listener with the same long-press report popup
 * as the comment list; the highlighted row turns yellow and a HighlightTimer turns it white after
 * the given seconds.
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
import com.misaza.app.MisaZaApplication
import com.misaza.app.databinding.ItemCommentReplyBinding
import com.misaza.app.databinding.LayoutEmptyCommentBinding
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CommentEntity

/**
 * A highlightId of 0 means no row is highlighted; any other value is compared with each bound
 * reply's id.
 */
class CommentReplyListAdapter(
    private val mCommentList: List<CommentEntity>,
    private val mClickListener: View.OnClickListener,
    private val highlightId: Long
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * WRAP_CONTENT maps to UNSPECIFIED so the popup text measures to its content; any other size
     * maps to EXACTLY.
     */
    private fun getMeasureSpec(rootViewSize: Int): Int{
        val mode = when(rootViewSize){
            ViewGroup.LayoutParams.WRAP_CONTENT ->
                View.MeasureSpec.UNSPECIFIED
            else -> View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(rootViewSize), mode)
    }

    /**
     * Anchored on the reply text; the popup's TextView takes that view's tag and the
     * view_popup_text id, so the shared listener can identify the report tap and its reply.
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

        view.measure(showWidth, showHeight)

        val popupWidth = popup.contentView.measuredWidth
        val popupHeight = popup.contentView.measuredHeight

        val anchorWidth = commentView.width
        val anchorHeight = commentView.height

        // Offsets center the popup over the anchor and lift it above it; e.g. anchor 200x50 and
        // popup 60x30 give x offset 70 and y offset -80.
        PopupWindowCompat.showAsDropDown(
            popup,
            commentView,
            Math.abs(anchorWidth - popupWidth) / 2,
            -(popupHeight + anchorHeight),
            Gravity.START
        )
    }

    /**
     * An empty list still reports one item so the placeholder row appears; with 3 replies the
     * count is 3.
     */
    override fun getItemCount(): Int {
        return if (mCommentList.isEmpty()){
            1
        }else{
            mCommentList.size
        }
    }

    /**
     * Layout ids serve as view types and are what onCreateViewHolder compares against; the type
     * depends only on emptiness, so the two kinds never mix in one list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mCommentList.isEmpty()){
            R.layout.layout_empty_comment
        } else {
            R.layout.item_comment_reply
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A reply holder is only created while the list is non-empty, so position falls inside
        // mCommentList here.
        if (holder is CommentItemViewHolder){
            val comment = mCommentList[position]
            val imageLoader = ImageLoader.getInstance()

            imageLoader.loadUrlWithPlaceholder(holder.binding.root.context, comment.userHeadImg, holder.binding.ivItemCommentReplyUserAvatar, R.drawable.head_default)

            if (comment.firstId != null && !TextUtils.isEmpty(comment.replyUserNick)){
                val span = SpannableString(comment.info+"//"+comment.replyUserNick+"："+"${comment.replyInfo}")
                val start = comment.info.length
                // The colored range is "//" plus the nickname: with info of length 5 and a nick of
                // length 4, start is 5 and end is 5 + 4 + 2 = 11.
                val end = start+comment.replyUserNick!!.length+2
                //设置昵称变色
                span.setSpan(
                    ForegroundColorSpan(ResourcesCompat.getColor(holder.itemView.context.resources, R.color.blue_2058D7, null)),
                    start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                holder.binding.tvItemCommentReply.text = span
            }else{
                holder.binding.tvItemCommentReply.text = comment.info
            }
            holder.binding.tvItemCommentReplyUsername.text = comment.userNick


            holder.binding.tvItemCommentReplyDate.text = comment.commentDtTxt
            if (comment.likeNum > 0){
                holder.binding.tvItemCommentReplyPraise.text = comment.likeNum.toString()
            } else {
                holder.binding.tvItemCommentReplyPraise.text = ""
            }

            if (comment.hasLike == 1){
                holder.binding.tvItemCommentReplyPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_red, 0, 0, 0)
            } else {
                holder.binding.tvItemCommentReplyPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_praise_black, 0, 0, 0)
            }


            // The reply button is shown and labeled on every bind, unlike the comment list, where
            // the label depends on replyNum.
            holder.binding.btnItemCommentReply.visibility = View.VISIBLE
            holder.binding.btnItemCommentReply.text = "回复"

            holder.binding.commentReplyLayout.tag = comment
            holder.binding.commentReplyLayout.setOnClickListener(mClickListener)

            holder.binding.tvItemCommentReplyPraise.tag = comment
            holder.binding.tvItemCommentReplyPraise.setOnClickListener(mClickListener)

            // The text view gets the comment tag but no click listener here; the tag is what the
            // report popup copies onto its own view.
            holder.binding.tvItemCommentReply.setTag(comment)


            val longClick = View.OnLongClickListener {
                showReportPopup(holder.binding.tvItemCommentReply)
                true
            }

            holder.binding.tvItemCommentReply.setOnLongClickListener(longClick)
            holder.binding.commentReplyLayout.setOnLongClickListener(longClick)


            // Each bind of the matching row, including after it scrolls back into view, paints it
            // yellow and starts a new 3-second timer.
            if (highlightId != 0L && highlightId == mCommentList[position].id){
                highlightItem(3, holder.binding.root)
            }
        } else {
            // Any holder that is not a reply holder is treated as the placeholder, and its tip
            // text is hidden.
            val emptyItemViewHolder = holder as EmptyItemViewHolder
            emptyItemViewHolder.binding.emptyTipText.visibility = View.GONE
        }
    }

    /**
     * duration is in seconds and is converted to milliseconds for the timer, so 3 gives 3000 ms; a
     * non-positive duration hides the view instead of timing the highlight.
     */
    private fun highlightItem(duration: Long, view: View){
        view.setBackgroundColor(
            ResourcesCompat.getColor(
                MisaZaApplication.getInstance().resources,
                R.color.yellow_fe,
                null
            ))

        if (duration > 0){
            val timer = HighlightTimer(view,duration*1000)
            timer.start()
        } else {
            view.visibility = View.GONE
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.layout_empty_comment){
            val binding = LayoutEmptyCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyItemViewHolder(binding)
        } else {
            val binding = ItemCommentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommentItemViewHolder(binding)
        }

    }


    class CommentItemViewHolder(val binding: ItemCommentReplyBinding) : RecyclerView.ViewHolder(binding.root) {}

    class EmptyItemViewHolder(val binding: LayoutEmptyCommentBinding): RecyclerView.ViewHolder(binding.root) {}
}
