/*
 * Lists car series as cards with a name and a picture loaded by URL, and sends taps to one
 * OnItemClickListener. Each card's container keeps its ResultBean as a tag, so the listener reads
 * the chosen series from the tapped view. The listener is lateinit and must be set, through
 * setListener or the public field, before any card is tapped.
 */
package com.misaza.app.ui.agency.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse.ResultBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_car_style_child.*
import kotlinx.android.synthetic.main.item_car_style_child.view.*

/**
 * 车系
 */
class AgencyCarStyleAdapter(val context: Context, val list: List<ResultBean>) :
    RecyclerView.Adapter<AgencyCarStyleAdapter.CarStyleChildViewHolder>() {
    // The listener can be set directly or through setListener. The click lambda reads whichever
    // value is current when a card is tapped.
    lateinit var mListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarStyleChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_style_child, parent, false)
        return CarStyleChildViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarStyleChildViewHolder, position: Int) {
        holder.tv_name.text = list[position].carStyleName
        val imageLoader = ImageLoader.getInstance()
        // iv_car is reached through holder.itemView rather than through the holder itself, unlike
        // tv_name and cl. Both paths resolve inside this row's layout.
        imageLoader.loadUrl(context, list[position].csPicUrl, holder.itemView.iv_car)
        // Storing the bean on the view lets the listener identify the series without needing a
        // position.
        holder.cl.tag = list[position]
        holder.cl.setOnClickListener { view ->
            mListener.onItemClicked(view)
        }
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    class CarStyleChildViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
}
