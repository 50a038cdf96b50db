/*
 * Lists car brands, each row showing a brand name and logo taken from a ResultBean, and passes row
 * taps to one OnItemClickListener. The tapped view carries its ResultBean in its tag, which is how
 * the listener learns which brand was chosen. setListener must be called before any row is tapped,
 * because the click handler reads the lateinit listener.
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
import com.misaza.datalibrary.data.entity.AgencyCarBrandListResponse.ResultBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_choose_brand_section.*

class AgencyCarBrandAdapter(val context: Context, val list: List<ResultBean>) :
    RecyclerView.Adapter<AgencyCarBrandAdapter.AgencyCarBrandViewHolder>() {

    // This single receiver handles clicks for all rows. Reading it before setListener throws
    // UninitializedPropertyAccessException.
    private lateinit var mListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgencyCarBrandViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_choose_brand_section, parent, false)
        return AgencyCarBrandViewHolder(view)
    }

    override fun onBindViewHolder(holder: AgencyCarBrandViewHolder, position: Int) {
        holder.tv_brand_name.text = list[position].cbName
        val imageLoader = ImageLoader.getInstance()
        imageLoader.loadUrl(context, list[position].cbLogo, holder.iv_brand_logo)
        // The tag is set on every bind, so a recycled row never reports the item it showed before.
        holder.ll_car_brand.tag = list[position]
        // The listener receives the view, not the position, and reads the brand from the tag set
        // just above.
        holder.ll_car_brand.setOnClickListener { view ->
            mListener.onItemClicked(view)
        }
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    class AgencyCarBrandViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
}
