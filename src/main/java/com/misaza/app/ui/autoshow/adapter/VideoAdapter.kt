/*
 * Displays a list of video entries in a RecyclerView, with each row showing a cover image and a
 * description text taken from one ListBean. onCreateViewHolder inflates the row layout and
 * onBindViewHolder fills it. Taps on any row go through one shared listener, which forwards the
 * clicked view to the optional OnItemClickListener. The bound bean is stored as the row's tag, so
 * the receiver can read it back from that view.
 */
package com.misaza.app.ui.autoshow.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video_simple.*

class VideoAdapter(private val mValues:List<AutoDynamicRespnse.ListBean>, private val itemClickListener: OnItemClickListener?):RecyclerView.Adapter<VideoAdapter.ViewHolder>(){

    private val clickHandler = View.OnClickListener { v -> itemClickListener?.onItemClicked(v) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mValues[position]
        // TextUtils.isEmpty treats null and "" alike, so coverUrl is loaded whenever the video
        // image URL is missing or empty.
        if (!TextUtils.isEmpty(bean.videoImageUrl)){
            ImageLoader.getInstance().loadUrl(holder.itemView.context, bean.videoImageUrl, holder.ivVideoCover)
        }else{
            ImageLoader.getInstance().loadUrl(holder.itemView.context, bean.coverUrl, holder.ivVideoCover)
        }
        holder.tvVideoTitle.text = bean.periodsDynomicDesc
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener(clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_simple, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
