/*
 * Shows a row of logo images loaded from URL strings and sizes each cell from a total width that
 * the caller supplies. The host calls setItemWidth with the available width, which stores it and
 * redraws every row. onBindViewHolder then divides that width by the item count, capped at four,
 * so the cells share the space evenly. Each cell's image is fetched through the shared
 * ImageLoader.
 */
package com.misaza.app.ui.agency.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_agency.*

/**
 * 要显示的数量：不超过4个时等分，超过4个按4等分
 */
class AgencyAdapter(val context: Context, val list: List<String>) :
    RecyclerView.Adapter<AgencyAdapter.AgencyViewHolder>() {
    // Total width to split among the cells. It stays 0 until setItemWidth is called, so rows bound
    // before then get a width of zero.
    private var itemWidth = 0
    lateinit var mListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_agency, parent, false)
        return AgencyViewHolder(view)
    }

    override fun onBindViewHolder(holder: AgencyViewHolder, position: Int) {
        val ll_root = holder.ll_root
        val layoutParams = ll_root.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Example: itemWidth 1000 with 3 items gives 333 per cell, because integer division drops
        // the remainder. With 6 items each cell gets 250, so only four fit across the width at
        // once.
        layoutParams.width = if (list.isNotEmpty() && list.size < 5) {
            itemWidth / list.size
        } else {
            itemWidth / 4
        }
        ll_root.layoutParams = layoutParams
        val imageLoader = ImageLoader.getInstance()
        // The list entry itself is the image URL for this cell.
        imageLoader.loadUrl(context, list[position], holder.iv_car_logo)
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    class AgencyViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    // notifyDataSetChanged rebinds every row, so cells already on screen pick up the new width.
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemClickListener) {
        mListener = listener
    }
}
