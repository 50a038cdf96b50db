/*
 * Lists cars by style name, factory price with 万 appended, and a logo image loaded by ImageLoader.
 * Each row's container is tagged with its list entry, and taps are reported to the listener. The
 * listener must be set through setOnItemClickListener before any tap, because the lateinit
 * property throws if read while unset.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.nullToEmpty
import com.misaza.datalibrary.data.entity.IPOCarResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ipo_car_list.*

class IPOCarAdapter(val context: Context, val list: List<IPOCarResponse.ResultBean.ListBean>) : RecyclerView.Adapter<IPOCarAdapter.IPOCarViewHolder>() {

    lateinit var mListener: OnItemClickListener

    override fun onBindViewHolder(holder: IPOCarViewHolder, position: Int) {
        holder.tv_car_name.text = nullToEmpty(list.get(position).styleName)
        // The price goes through nullToEmpty before 万 is appended, so "15.8" shows as "15.8万".
        holder.tv_car_price.text = nullToEmpty(list.get(position).factoryPrice) + "万"
        ImageLoader.getInstance().loadUrl(context, list.get(position).logo, holder.iv_car_pic)
        holder.ll_item_ipo_car.tag = list.get(position)
        // A new lambda is set on every bind, and it reads mListener when tapped, not when bound.
        holder.ll_item_ipo_car.setOnClickListener { v: View -> run { mListener.onItemClicked(v) } }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IPOCarViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ipo_car_list, parent, false)
        return IPOCarViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class IPOCarViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
