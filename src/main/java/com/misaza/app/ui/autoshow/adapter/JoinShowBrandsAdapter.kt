/*
 * Binds a nullable list of brands to cards, each showing the brand's logo through ImageLoader and
 * its label. A null list gives zero items. JoinShowBrandsPagerAdapter creates one of these for
 * each page, passing that page's slice of the brands.
 */
package com.misaza.app.ui.autoshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_brand_card.*

class JoinShowBrandsAdapter(
    private val brands: List<AutoShowConfigInfoResponse.Brand>?
) : RecyclerView.Adapter<JoinShowBrandsAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The safe call only covers a null list; position always stays below the size reported by
        // getItemCount. A null logo or label is passed on as it stands.
        val brand = brands?.get(position)
        ImageLoader.getInstance().loadUrl(
            holder.itemView.context,
            brand?.logo,
            holder.ivItemBrandLogo
        )
        holder.tvBrandName.text = brand?.label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_card, parent, false))


    override fun getItemCount(): Int = brands?.size ?: 0


    // Implementing LayoutContainer lets the synthetic ivItemBrandLogo and tvBrandName properties
    // resolve against containerView.
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
