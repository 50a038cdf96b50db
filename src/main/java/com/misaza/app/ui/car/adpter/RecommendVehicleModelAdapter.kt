/*
 * Shows a list of recommended vehicle models, one row per entry, with name, picture and price.
 * onCreateViewHolder inflates each row. onBindViewHolder fills it from the list entry at that
 * position and tags the row root with the model's csId. A tap on the root is passed as the view to
 * the shared OnItemClickListener. A null list yields zero rows, so binding is never asked for an
 * index.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_vehicle_model_recommend.*
import kotlinx.android.synthetic.main.item_vehicle_model_recommend.view.*

class RecommendVehicleModelAdapter(val context: Context
                                   ,
                                   val recommendModelList: ArrayList<VehicleModelDataResponse.RecommendVehicleModel>?,
                                   val listener: OnItemClickListener?)
    : RecyclerView.Adapter<RecommendVehicleModelAdapter.CharacLabelViewHolder>() {

    private fun handleItemClick(view: View) {
        listener?.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: CharacLabelViewHolder, position: Int) {
        recommendModelList?.let {
            val recommendModel = it[position]
            holder.tv_item_recommend_model.text = recommendModel.csName
            ImageLoader.getInstance().loadUrl(context, recommendModel.csPicUrl, holder.itemView.iv_item_recommend_pic)
            // The price string gets the "万" unit appended, so "12.5" is shown as "12.5万".
            holder.tv_item_recommend_vehicle_price.text = recommendModel.csReferPrices + "万" //厂商指导价补全
            // The listener receives only the tapped view, so the csId stored here is how it learns
            // which model was chosen.
            holder.llItemRecommendRoot.tag = recommendModel.csId
            holder.llItemRecommendRoot.setOnClickListener { view ->
                handleItemClick(view)
            }
        }

    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return recommendModelList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacLabelViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_model_recommend, parent, false)
        return CharacLabelViewHolder(view)
    }

    inner class CharacLabelViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
