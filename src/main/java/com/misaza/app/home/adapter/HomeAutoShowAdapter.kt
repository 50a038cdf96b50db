/*
 * Lists Period entries as cards showing title, address, display time and a head image loaded by
 * Glide with a RoundCornerTransform of 8. Each card stores its Period as the view tag and forwards
 * clicks to the shared listener, which reads the period from that tag. The list is a public var
 * the adapter never observes, so a caller that replaces it must notify the adapter itself.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.util.RoundCornerTransform
import com.misaza.datalibrary.data.entity.PeriodsListEntity
import kotlinx.android.extensions.LayoutContainer

class HomeAutoShowAdapter(var context: Context, var list: List<PeriodsListEntity.Period>, private val mOnClickListener: View.OnClickListener) : RecyclerView.Adapter<HomeAutoShowAdapter.HomeRecommendViewHolder>() {


    override fun onBindViewHolder(holder: HomeRecommendViewHolder, position: Int) {
        // Views are looked up with findViewById on every bind rather than being cached in the
        // holder.
        holder.itemView.findViewById<TextView>(R.id.tv_period_name).text = list[position].title
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = list[position].address
        holder.itemView.findViewById<TextView>(R.id.tv_display_time).text = list[position].displayTime
        holder.itemView.tag = list[position]
        holder.itemView.setOnClickListener { mOnClickListener.onClick(it) }
        val options: RequestOptions = RequestOptions()
        Glide.with(context)
            .load(list[position].headImage)
            .apply(options.transform(RoundCornerTransform(context, 8)))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_period))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecommendViewHolder {
        return HomeRecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend_auto_show, parent, false))
    }

    override fun getItemCount(): Int {
        // Both branches yield list.size, so an empty list gives zero rows.
        return if (list.size == 0) 0 else list.size
    }


    class HomeRecommendViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
