/*
 * Fills each cell of an image grid with a resized image. Every ImageView is sized as a square one
 * third as wide as the grid_view of the outer row holder passed in. That holder must be an
 * AutoShowDynamicAdapter.ImageTextViewHolder, or the cast in convert throws.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.listAdapter.BaseListAdapter
import com.misaza.app.ui.listAdapter.ViewHolder
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.synthetic.main.item_auto_show_dynamic_img_item.*
import kotlinx.android.synthetic.main.item_auto_show_dynamic_imgs.*

class DynamicImageAdapter constructor(private val holder: RecyclerView.ViewHolder, context: Context, list: List<AutoDynamicRespnse.ImageUrl>) : BaseListAdapter<AutoDynamicRespnse.ImageUrl>(context, list, R.layout.item_auto_show_dynamic_img_item) {


    override fun convert(viewHolder: ViewHolder?, url: AutoDynamicRespnse.ImageUrl?) {

        val iv = viewHolder?.findView<ImageView>(R.id.iv_pic)
        // The cast requires that iv_pic exists and sits in a ConstraintLayout; otherwise convert
        // throws.
        val layoutParams = iv?.layoutParams as ConstraintLayout.LayoutParams
        // The grid width is read at bind time. A grid 900 px wide gives 300 by 300 cells, while a
        // grid not yet laid out has width 0 and gives zero-size cells.
        layoutParams.width = (holder as AutoShowDynamicAdapter.ImageTextViewHolder).grid_view.width/3
        layoutParams.height = holder.grid_view.width/3
        iv.layoutParams = layoutParams
        // The resized URL is loaded rather than the full-size one; a null url is passed on to
        // ImageLoader as it is.
        ImageLoader.getInstance().loadUrl(context, url?.imageResizeUrl, iv)

    }
}
