/*
 * Drives a banner pager of live rooms. The base banner adapter asks this class for the
 * item_live_top layout and a holder, then passes each page's entity to the holder's bindData. The
 * holder fills the title, status text, time or viewer field, rounded cover and status icon. It
 * stores the entity on the root view and forwards root clicks to one shared listener, which
 * identifies the room from the view's tag.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.misaza.app.R
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.LiveDataListResponse.LiveDataEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class LiveBvpAdapter(private val mContext: Context, private val mOnClickListener: View.OnClickListener): BaseBannerAdapter<LiveDataEntity, LiveBvpAdapter.LiveBvpViewHolder>() {
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): LiveBvpViewHolder {
        // Every holder shares the adapter's context and click listener.
        return LiveBvpViewHolder(mContext, itemView, mOnClickListener)
    }

    override fun onBind(holder: LiveBvpViewHolder?, data: LiveDataEntity?, position: Int, pageSize: Int) {
        holder?.bindData(data, position, pageSize)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_live_top
    }
    class LiveBvpViewHolder(private val context: Context, view: View, private val mOnClickListener: View.OnClickListener): BaseViewHolder<LiveDataEntity>(view) {
        override fun bindData(data: LiveDataEntity?, position: Int, pageSize: Int) {
            // Null data changes nothing, so the views keep whatever a previous bind set.
            data?.let {
                val tvTitle = findView<TextView>(R.id.tv_item_live_top_title)
                val imgCover = findView<ImageView>(R.id.iv_item_live_top_cover)
                val tvInfo = findView<TextView>(R.id.tv_item_live_info)
                val tvTimeOrViewer = findView<TextView>(R.id.tv_item_live_top_view_time)
                val imgStatus = findView<ImageView>(R.id.iv_item_live_top_live_icon)
                val imgPlay = findView<View>(R.id.iv_item_live_play)
                // The play icon is hidden on every bind, whatever the status.
                imgPlay.visibility = View.GONE
                val clRoot = findView<View>(R.id.cl_item_live_top_root)
                tvTitle.text = it.roomTitle
                tvInfo.text = it.roomStatusStr
                // Status 0 shows the start time, or hides the field when that string is null or
                // empty. Every other status shows the viewer count text.
                if(it.roomStatus == 0){
                    if(TextUtils.isEmpty(it.roomStartTimeStr)){
                        tvTimeOrViewer.visibility = View.GONE
                    }else{
                        tvTimeOrViewer.visibility = View.VISIBLE
                        tvTimeOrViewer.text = it.roomStartTimeStr
                    }
                }else{
                    tvTimeOrViewer.visibility = View.VISIBLE
                    tvTimeOrViewer.text = it.viewCountsStr
                }
                // The corner radius is 10dp converted to pixels for the device density.
                ImageLoader.getInstance().loadRoundUrl(context, it.coverImg, imgCover, DensityUtil.dp2px(context, 10F))
                // Status 1 gets the animated live icon. Any other value, including 0, gets the
                // static preview icon without a placeholder.
                if(it.roomStatus == 1) {
                    ImageLoader.getInstance().loadResId(context, R.drawable.ic_live_living_gif, imgStatus)
                }else{
                    ImageLoader.getInstance().loadResIdNoPlaceholder(context, R.drawable.ic_live_preview, imgStatus)
                }
                // The tag lets the shared listener read the clicked room from the view. The lambda
                // passes on that same root view.
                clRoot.tag = it
                clRoot.setOnClickListener {v ->
                    mOnClickListener.onClick(v)
                }
            }
        }
    }
}
