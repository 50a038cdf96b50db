/*
 * Lists the styles of one car model: name, factory price in 万 or 暂无 when missing, a logo image,
 * and a label for styles of type 3. Only rows whose type is not 3 get their root ConstraintLayout
 * tagged with the style and made clickable, passing the view to the listener from bindListener.
 * mListener is lateinit and is read only at click time.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarModelListEntity

class CarModelChildAdapter(
    val context: Context,
    val list: List<CarModelListEntity.ResponseBean.ResultBean.ResultListBean.StyleListBean>
) : RecyclerView.Adapter<CarModelChildAdapter.CarStyleChildViewHolder>() {

    lateinit var mListener: OnItemClickListener
    fun bindListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun onBindViewHolder(holder: CarModelChildAdapter.CarStyleChildViewHolder, position: Int) {
        val styleListBean = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = styleListBean.styleName
        // A null or empty price shows 暂无; otherwise, for example, "12.98" shows as "12.98万".
        if (TextUtils.isEmpty(styleListBean.factoryPrice)) {
            holder.itemView.findViewById<TextView>(R.id.tv_price).text = "暂无"
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_price).text = styleListBean.factoryPrice + "万"
        }

        ImageLoader.getInstance()
                .loadUrl(context, styleListBean.logo, holder.itemView.findViewById<ImageView>(R.id.iv_car))

        //可购买状态
        if(styleListBean.type==3){
            holder.itemView.findViewById<TextView>(R.id.tv_item_car_style_label).text="即将上市"
            holder.itemView.findViewById<TextView>(R.id.tv_item_car_style_label).visibility=View.VISIBLE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_car_style_label).visibility=View.GONE
            // The tag carries the style so the listener can read it from the clicked view.
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl).tag = styleListBean
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl)
                    .setOnClickListener { mListener.onItemClicked(it) }
        }
    }

    override fun getItemCount(): Int {
        // Both branches give list.size; an empty list gives 0 either way.
        return if (list.size == 0) {
            0
        } else {
            list.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelChildAdapter.CarStyleChildViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_style_child, parent, false)
        return CarStyleChildViewHolder(view)
    }

    class CarStyleChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
