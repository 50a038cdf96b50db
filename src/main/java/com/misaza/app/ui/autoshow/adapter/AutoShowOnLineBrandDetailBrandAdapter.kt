/*
 * Shows one row per brand entry with an optional tag label, a title and a thumbnail with rounded
 * corners. The thumbnail source depends on the entry's periodsDictCode. IMAGE entries load
 * localUrl. VIDEO entries prefer videoImageUrl and fall back to coverUrl. Each row's container has
 * the whole entry as its tag, and a click hands that view to an optional listener.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.RoundCornerTransform
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandListRepsonse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_online_brand_detail_brand.*

class AutoShowOnLineBrandDetailBrandAdapter(val context: Context, list: List<AutoShowDynamicBrandDetailBrandListRepsonse.ListBean>) : RecyclerView.Adapter<AutoShowOnLineBrandDetailBrandAdapter.ViewHolder>() {

    val brands: List<AutoShowDynamicBrandDetailBrandListRepsonse.ListBean> = list

    // Nullable, so clicks before setOnItemClickListener are silently dropped rather than crashing.
    private var listener: OnItemClickListener? = null

    private fun onItemClick(view: View) {
        listener?.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The label is hidden when either the tag object or its name is null. Otherwise it is
        // shown with that name. Both branches set visibility, so a recycled row never keeps an old
        // label state.
        if (brands[position].autoshowPeriodsBrandProgrammeTagVo == null || brands[position].autoshowPeriodsBrandProgrammeTagVo.brandProgrammeTagName == null) {
            holder.tv_lable.visibility = View.GONE
        } else {
            holder.tv_lable.visibility = View.VISIBLE
            holder.tv_lable.text = brands[position].autoshowPeriodsBrandProgrammeTagVo.brandProgrammeTagName
        }

        holder.tv_des.text = brands[position].title
        val dictCode = brands[position].periodsDictCode
        // Only IMAGE and VIDEO codes load a picture. Any other code, including null, loads nothing
        // into iv_img.
        if (dictCode == "IMAGE") {
            Glide.with(context).load(brands[position].localUrl)
                    .apply(RequestOptions().transform(RoundCornerTransform(context, 6)))
                    .into(holder.iv_img)
        } else if (dictCode == "VIDEO") {
            // TextUtils.isEmpty is true for both null and "", so either case falls back to
            // coverUrl.
            if (!TextUtils.isEmpty(brands[position].videoImageUrl)) {
                Glide.with(context).load(brands[position].videoImageUrl)
                        .apply(RequestOptions().transform(RoundCornerTransform(context, 6)))
                        .into(holder.iv_img)
            } else {
                Glide.with(context).load(brands[position].coverUrl)
                        .apply(RequestOptions().transform(RoundCornerTransform(context, 6)))
                        .into(holder.iv_img)
            }
        }
        // The full entry is attached so the listener can read any field of the clicked brand from
        // the view's tag.
        holder.cl_brand.tag = brands[position]
        holder.cl_brand.setOnClickListener {
            onItemClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_show_online_brand_detail_brand, parent, false))
    }

    override fun getItemCount(): Int {
        return if (brands.size == 0) 0 else brands.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    }

}
