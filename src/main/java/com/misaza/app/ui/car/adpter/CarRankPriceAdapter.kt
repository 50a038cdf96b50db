/*
 * Shows price options as a single-choice set of selectable text views, each selected state coming
 * from the option's isSelected flag. A tap clears the flag on every option and sets it on the
 * tapped one. It then rebinds all rows so only that one appears selected, and finally reports the
 * tapped view to the listener.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.CarRankActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_car_rank_price.*

class CarRankPriceAdapter(val context: Context, val list: List<CarRankActivity.PriceOption>) : RecyclerView.Adapter<CarRankPriceAdapter.CarRankPriceViewHolder>() {

    lateinit var mListener: OnItemClickListener

    override fun onBindViewHolder(holder: CarRankPriceViewHolder, position: Int) {
        // The flag is read on every bind, so the full rebind after a tap moves the highlight to
        // the new choice.
        holder.tv_price.isSelected = list.get(position).isSelected
        holder.tv_price.text = list.get(position).price
        holder.tv_price.setOnClickListener { v: View ->
            run {
                for (priceOption in list) {
                    priceOption.isSelected = false
                }
                list[position].isSelected = true
                // Assigned before the listener call so the view it receives carries the chosen
                // option; this tag is only set on a tap, not during binding.
                holder.tv_price.tag = list.get(position)
                notifyDataSetChanged()
                mListener.onItemClicked(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (list.size == 0) 0 else list.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarRankPriceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_rank_price, parent, false)
        return CarRankPriceViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class CarRankPriceViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
