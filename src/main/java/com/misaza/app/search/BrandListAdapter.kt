/*
 * Shows brands as name and logo rows from a possibly null list, treating null as empty. Each row's
 * ll_car_brand view carries its brand as tag and forwards clicks to mListener, which reads the
 * brand back from the clicked view.
 */
package com.misaza.app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_choose_brand_section.*

/**
 * 品牌联动的内层列表
 */
class BrandListAdapter(
    val brands: List<CarBrandListEntity.ResponseBean.CarBrandBean>?,
    val mListener: OnItemClickListener
) :
    RecyclerView.Adapter<BrandListAdapter.ViewHolder>() {

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = brands?.get(position)
        holder.tv_brand_name.text = item?.name
        // The logo is loaded with the holder's own context and falls back to default_brand_logo.
        ImageLoader.getInstance().loadUrlWithResPlaceholder(holder.itemView.context, item?.logo, holder.iv_brand_logo, R.drawable.default_brand_logo)
        holder.ll_car_brand.let {
            it.tag = item
            it.setOnClickListener { v ->
                mListener.onItemClicked(v)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choose_brand_section, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives 0 items, so onBindViewHolder is never called for it.
        return brands?.size ?: 0
    }
}
