/*
 * Shows the editions of a vehicle model, with drive type, year and name, a struck-through factory
 * price, the current price, a compare icon chosen by isCompared and an attention percentage. The
 * list is cut to ten rows until showAll is called, and setEditionListAndNotify swaps in new data.
 * Four views per row share one click listener that forwards the tapped view to
 * OnItemClickListener. Their tags carry the edition id, or the whole edition object for the
 * compare view, and the tag is the only data the receiver gets.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse.VehicleModelEditionData

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_vehicle_model.*

class VehicleModelDataAdapter(var context: Context,
                              var editionList: ArrayList<VehicleModelEditionData>?,
                              val listener: OnItemClickListener?)
    : RecyclerView.Adapter<VehicleModelDataAdapter.ViewHolder>() {

    private var showAllItems = false
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        editionList?.let {
            val standardModel = it[position]
            // A null drive type hides the label with GONE, so it takes no space in the row.
            if (standardModel.driveType == null) {
                holder.tv_vehicle_model_driving_type.visibility = View.GONE
            } else {
                holder.tv_vehicle_model_driving_type.visibility = View.VISIBLE
                holder.tv_vehicle_model_driving_type.text = standardModel.driveType
            }
            holder.tv_vehicle_model_edition.text = standardModel.year + "款" + standardModel.modelName //年份款型补全
            holder.tv_item_origin_price.text = standardModel.factoryPrice //原价厂商指导价补全
            holder.tv_item_origin_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Shows cityPrice when it is non-empty; otherwise it falls back to factoryPrice, which
            // then appears both plain and struck through.
            if (!TextUtils.isEmpty(standardModel.cityPrice)) {
                holder.tv_item_vehicle_model_price.text = standardModel.cityPrice
            } else {
                holder.tv_item_vehicle_model_price.text = standardModel.factoryPrice
            }
            // When isCompared is true the icon is ic_pk; otherwise it is ic_pk_red.
            if (standardModel.isCompared) {
                holder.tv_item_compare.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pk, null), null, null, null)

            } else {
                holder.tv_item_compare.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(context.resources, R.drawable.ic_pk_red, null), null, null, null)

            }
            if (standardModel.attentionRate <= 0) {
                // INVISIBLE keeps the view's space, so the row layout does not shift.
                holder.tv_vehicle_model_observed.visibility = View.INVISIBLE
            } else {
                holder.tv_vehicle_model_observed.visibility = View.VISIBLE
                val attentionRate = standardModel.attentionRate.toString()
                val text = attentionRate + "%的人关注了它"
                val spannableString = SpannableString(text)
                // The span covers the number plus the "%". With a rate of 35 the text starts
                // "35%", and indices 0 to 3 are colored red_main.
                spannableString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.red_main, null)), 0, attentionRate.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                holder.tv_vehicle_model_observed.text = spannableString

            }
            holder.tv_item_min_price.tag = standardModel.id
            holder.tv_item_min_price.setOnClickListener(clickListener)
            holder.ll_item_vehicle_model_root.tag = standardModel.id
            holder.ll_item_vehicle_model_root.setOnClickListener(clickListener)
            holder.tv_item_calculate.tag = standardModel.id
            holder.tv_item_calculate.setOnClickListener(clickListener)
            // The compare view gets the whole edition, not just its id.
            holder.tv_item_compare.tag = standardModel
            holder.tv_item_compare.setOnClickListener(clickListener)
        }
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    // Although declared after onBindViewHolder, this property is initialized at construction,
    // before any binding runs.
    private val clickListener = View.OnClickListener {
        onItemClick(it)
    }

    private fun onItemClick(view: View) {
        listener?.onItemClicked(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_model, parent, false)
        return ViewHolder(view)
    }


    override fun getItemCount(): Int {
        var count = editionList?.size ?: 0
        // For example, 14 editions show as 10 rows until showAll is called, and then as 14.
        if (!showAllItems && count > 10) {
            count = 10
        }
        return count
    }

    fun setEditionListAndNotify(standardEditionList: ArrayList<VehicleModelEditionData>?) {
        // This does not reset showAllItems, so an expanded list stays expanded after new data
        // arrives.
        this.editionList = standardEditionList
        notifyDataSetChanged()
    }

    fun showAll() {
        showAllItems = true
        notifyDataSetChanged()
    }
}
