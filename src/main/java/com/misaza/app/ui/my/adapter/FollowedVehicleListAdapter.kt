/*
 * Binds each followed vehicle's image, name and price range into a list row and forwards row taps
 * to the OnClickListener supplied by the caller. The row root is tagged with its entity on every
 * bind, so the shared listener can read the tapped vehicle from the view rather than from a
 * position.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.FollowedVehicleListResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_follow_vehicle_list.view.*

class FollowedVehicleListAdapter(
    private val mContext: Context,
    private val mVehicleList: List<FollowedVehicleListResponse.FollowedVehicleEntity>,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<FollowedVehicleListAdapter.FollowedVehicleViewHolder>() {

    override fun onBindViewHolder(holder: FollowedVehicleViewHolder, position: Int) {
        val vehicle = mVehicleList[position]
        ImageLoader.getInstance().loadUrl(
            mContext,
            vehicle.styleImage,
            holder.containerView.iv_item_follow_vehicle_pic
        )
        holder.containerView.tv_item_follow_vehicle_name.text = vehicle.styleName
        holder.containerView.tv_item_follow_vehicle_price.text = vehicle.stylePriceScope
        holder.containerView.apply {
            // Set again on each bind because holders are recycled; without it, a reused row would
            // report the vehicle it showed before.
            cl_item_follow_vehicle_list_root.tag = vehicle
            cl_item_follow_vehicle_list_root.setOnClickListener { mListener.onClick(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowedVehicleViewHolder {
        return FollowedVehicleViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_follow_vehicle_list, parent, false)
        )
    }

    data class FollowedVehicleViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    // One row per vehicle, with no header or footer row.
    override fun getItemCount(): Int = mVehicleList.size
}
