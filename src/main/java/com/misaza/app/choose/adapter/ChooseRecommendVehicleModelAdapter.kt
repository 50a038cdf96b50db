/*
 * Shows a list of recommended vehicle models in a RecyclerView, with one row per model giving its
 * name and its logo, which ImageLoader loads with a default car drawable as the placeholder. Each
 * bound row stores its model as the view tag. All rows share one click listener that passes the
 * clicked view on to the OnItemClickListener, so the receiver reads the model back from the tag.
 * setModels swaps in a new list and redraws every row, and a null list gives zero rows.
 */
package com.misaza.app.choose.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse

class ChooseRecommendVehicleModelAdapter(
    models: List<ChooseHeaderResponse.RecommendVehicleModel>?,
    mContext: Context,
    mListener: OnItemClickListener
) : RecyclerView.Adapter<ChooseRecommendVehicleModelAdapter.TopEntryViewHolder>() {
    /**
     * A var so that setModels can replace it; null is allowed and counts as an empty list.
     */
    private var models: List<ChooseHeaderResponse.RecommendVehicleModel>? = models
    private val context: Context = mContext
    private val listener: OnItemClickListener = mListener

    override fun onBindViewHolder(holder: TopEntryViewHolder, position: Int) {
        // getItemCount reports zero for a null list, so binding is never reached then; the let
        // only satisfies the nullable type.
        models?.let {
            val entity = it[position]
            holder.titleText.text = entity.csName
            ImageLoader.getInstance().loadUrlWithResPlaceholder(
                context,
                entity.logo,
                holder.iconImage,
                R.drawable.ic_default_car
            )
            // The tag carries the bound model to the shared click listener; when a row is
            // recycled, rebinding overwrites the tag with the new model.
            holder.itemView.tag = entity
            holder.itemView.setOnClickListener(itemClickListener)

            // Models without a link are not ads, so the ad label is hidden
            if (TextUtils.isEmpty(entity.url)) {
                holder.adLabel.visibility = View.GONE
            } else {
                holder.adLabel.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopEntryViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_choose_recommend_vehicle, parent, false)
        return TopEntryViewHolder(view)
    }

    fun setModels(models: List<ChooseHeaderResponse.RecommendVehicleModel>?) {
        this.models = models
        // Every row is rebound, with no per-item change tracking.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return models?.size ?: 0
    }

    /**
     * One listener instance serves all rows, and the row's identity comes from its view tag.
     */
    private val itemClickListener = View.OnClickListener { v ->
        listener.onItemClicked(v)
    }

    inner class TopEntryViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val iconImage: ImageView
        val titleText: TextView
        /**
         * Looked up once when the holder is built, like the other two views in init.
         */
        val adLabel = mView.findViewById<TextView>(R.id.tv_choose_ad_label)

        init {
            iconImage = mView.findViewById(R.id.iv_item_choose_recommend_pic)
            titleText = mView.findViewById(R.id.tv_item_choose_recommend_model)
        }
    }
}
