/*
 * Shows a grid of image thumbnails from a list of image URLs. Each cell's root is sized to one
 * third of a width supplied by the caller. setItemWidth stores that width and rebinds every item,
 * so cells get width 0 until it is called.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_dynamic_img_item.*

class AutoShowDynamicImgsAdapter(context: Context, var imageUrls: List<AutoDynamicRespnse.ImageUrl>): RecyclerView.Adapter<AutoShowDynamicImgsAdapter.AutoShowDynamicImgsViewHolder>() {

    var context: Context = context
    private var listener: OnItemClickListener? = null
    private var itemWidth: Int = 0

    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    // Loads the image URL into tv_pic, then resizes the cell root. Integer division applies here:
    // an itemWidth of 1080 gives 360 per cell, and 1000 gives 333.
    override fun onBindViewHolder(holder: AutoShowDynamicImgsViewHolder, position: Int) {

        ImageLoader.getInstance().loadUrl(context, imageUrls[position].imageUrl, holder.tv_pic)

        holder.cl_root_gv.apply {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout with the changed width.
            layoutParams = this.layoutParams.apply {
                width = (itemWidth/3)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoShowDynamicImgsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_auto_show_dynamic_img_item, parent, false)
        return AutoShowDynamicImgsViewHolder(view)
    }

    // The count is the list size, which is 0 for an empty list.
    override fun getItemCount(): Int {
        return if (imageUrls.size == 0) 0 else imageUrls.size
    }

    class AutoShowDynamicImgsViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer

}
