/*
 * Lists the brands of one letter group, each row showing the brand name and its logo. The row's
 * item view carries its brand as tag and, when clicked, is passed to the listener set through
 * bindListener. mListener is lateinit and is read only at click time, so bindListener must run
 * before the first click or the click throws.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import kotlinx.android.extensions.LayoutContainer

class CarBrandChildListAdapter(
    val context: Context,
    val list: List<CarBrandListEntity.ResponseBean.CarBrandBean>
) :
    RecyclerView.Adapter<CarBrandChildListAdapter.CarBrandListViewHolder>() {

    lateinit var mListener: OnItemClickListener
    fun bindListener(listener: OnItemClickListener) {
        this.mListener = listener
    }


    override fun onBindViewHolder(holder: CarBrandChildListAdapter.CarBrandListViewHolder, position: Int) {


        holder.containerView.findViewById<TextView>(R.id.tv_brand_name).text = list[position].name

        // Passes default_header as the placeholder drawable for the logo image.
        ImageLoader.getInstance().loadUrlWithPlaceholder(context,
            list[position].logo,
            holder.containerView.findViewById<ImageView>(R.id.iv_brand_logo),
            R.drawable.default_header)
        with(holder.itemView) {
            tag = list[position]
        }
        // A new lambda is set on each bind; because it reads mListener only when clicked,
        // bindListener may run after binding as long as it runs before a click.
        holder.itemView.setOnClickListener {
            mListener.onItemClicked(it)
        }
    }

    override fun getItemCount(): Int {
        // Both branches give list.size; an empty list gives 0 either way.
        return if (list.isEmpty()) {
            0
        } else {
            list.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarBrandChildListAdapter.CarBrandListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_choose_brand_section, parent, false)
        return CarBrandListViewHolder(view)
    }

    class CarBrandListViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),LayoutContainer {
    }
}
