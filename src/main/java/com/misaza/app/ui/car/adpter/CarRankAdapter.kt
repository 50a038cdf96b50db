/*
 * Shows a ranked car list. Each row gets a 1-based rank number in an asset font, the car name, a
 * price with 万 appended and an image loaded from the entry's URL. The top three ranks get their
 * own colors and the rest share gray. Each row's container is tagged with its list entry, and
 * clicks go to the listener set through setOnItemClickListener.
 */
package com.misaza.app.ui.car.adpter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarRankEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_car_rank_list.*

class CarRankAdapter(val context: Context, val list: List<CarRankEntity.ResponseBean.ResultBean.ListBean>) : RecyclerView.Adapter<CarRankAdapter.CarRankViewHolder>() {

    // Set only through setOnItemClickListener; because it is lateinit, a click before it is set
    // throws UninitializedPropertyAccessException.
    lateinit var mListener: OnItemClickListener

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarRankViewHolder, position: Int) {
        holder.tv_car_name.text = list.get(position).csName
        // The raw referPrice string gets the 万 unit appended, so "12.5" shows as "12.5万".
        holder.tv_car_price.text = list.get(position).referPrice + "万"

        val typeface = Typeface.createFromAsset(context.assets, "fonts/Impact.ttf")//根据路径得到Typeface
        holder.tv_number.typeface = typeface//设置字体
        // Rank is the adapter position plus one, so position 0 shows "1".
        holder.tv_number.text = (position + 1).toString()

        // Every branch sets a color, so a recycled holder never keeps the previous row's color.
        // Positions 0, 1 and 2 get red, blue and orange; position 3 onward gets gray.
        when (position) {
            0 -> {
                holder.tv_number.setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_ff3838, null))
            }
            1 -> {
                holder.tv_number.setTextColor(ResourcesCompat.getColor(context.resources, R.color.blue_3887, null))
            }
            2 -> {
                holder.tv_number.setTextColor(ResourcesCompat.getColor(context.resources, R.color.orange_FF8027, null))
            }
            else -> {
                holder.tv_number.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_d3, null))
            }
        }


        ImageLoader.getInstance().loadUrl(context, list.get(position).csPicUrl, holder.iv_car_pic)
        // The tag holds the whole entry, so the entry can be read from the view passed to the
        // listener.
        holder.ll_item_car.tag = list.get(position)
        holder.ll_item_car.setOnClickListener { v: View -> run { mListener.onItemClicked(v) } }
    }



    override fun getItemCount(): Int {
        return if (list.size == 0) 0 else list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarRankViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_rank_list, parent, false)
        return CarRankViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class CarRankViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
