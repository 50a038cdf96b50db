/*
 * Lists auto show dynamic posts. Each row shows a relative creation time, a description, clap and
 * step counts, and the author's avatar and name. A row whose image URL list holds no non-null
 * entry has its image root hidden, and binding stops there. formatRelativeTime turns the
 * millisecond creation timestamp into one of four coarse labels.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_dynamic_imgs.*

class AutoShowDynamicTagListAdapter(val context: Context, val items: List<AutoDynamicRespnse.ListBean>): RecyclerView.Adapter<AutoShowDynamicTagListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // filterNotNull drops null URLs before the count. An empty list, or one holding only
        // nulls, hides cl_img_root and returns before any text or image is set.
        if (items[position].imageUrl.filterNotNull().size == 0) {
            holder.cl_img_root.visibility = View.GONE
            return
        }
        // Visibility is reset here because a recycled holder may have been hidden by an earlier
        // row.
        holder.cl_img_root.visibility = View.VISIBLE

        val time = items[position].createDtLong
        formatRelativeTime(time, holder.tv_time_imgs)

        holder.tv_title.text = items[position].periodsDynomicDesc

        // The counts go through string templates so the TextViews get text rather than an Int,
        // which setText would treat as a resource id.
        holder.cb_like.text = "${items[position].realClapCntsCount}"
        holder.cb_noLike.text = "${items[position].stepCntsCount}"

        ImageLoader.getInstance().loadUrlWithPlaceholder(context, items[position].cmsAuthorImg, holder.iv_photo, R.drawable.head_default)
        holder.tv_name.text = items[position].cmsAuthorName

    }

    // Compares the current time with createTime in milliseconds. Under 5 minutes, including a
    // createTime in the future, gives "刚刚"; 10 minutes gives "5分钟前"; 2 hours gives "1小时前"; 2 days
    // gives "1天前". Each label is fixed text, not a computed count.
    private fun formatRelativeTime(createTime: Long, textView: TextView) {
        val presentTime = System.currentTimeMillis()

        val relativeDifference = presentTime - createTime

        if (relativeDifference < 5*60*1000) {
            textView.text = "刚刚"
        }
        else if (5*60*1000 < relativeDifference && relativeDifference < 60*60*1000) {
            textView.text = "5分钟前"
        }
        else if (60*60*1000 < relativeDifference && relativeDifference < 24*60*60*1000)
            textView.text = "1小时前"
        else
            textView.text = "1天前"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_auto_show_dynamic_imgs, parent, false)
        return ViewHolder(view)
    }

    // The count is the list size, and 0 when the list is empty.
    override fun getItemCount(): Int {
        return if (items.size == 0) 0 else items.size
    }
    class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer
}
