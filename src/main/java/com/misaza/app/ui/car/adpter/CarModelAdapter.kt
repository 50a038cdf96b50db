/*
 * Lists car models, each row showing a name, a nested list of its styles through
 * CarModelChildAdapter and an optional campaign image. With newEnergy set, the name gets a
 * new-energy suffix. Style clicks and campaign clicks both go to the listener given by
 * bindListener. That call must come before any row is bound, since onBindViewHolder reads the
 * lateinit mListener to hand it to each child adapter. Only the first entry of activityInfoList is
 * used for the campaign image, and the row clears the image first.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CarModelListEntity
import kotlinx.android.extensions.LayoutContainer

class CarModelAdapter(
    val context: Context,
    val list: List<CarModelListEntity.ResponseBean.ResultBean.ResultListBean>,
    val newEnergy:Boolean=false
) :
    RecyclerView.Adapter<CarModelAdapter.CarStyleViewHolder>() {
    lateinit var mListener: OnItemClickListener
    fun bindListener(listener: OnItemClickListener) {
        this.mListener = listener
    }


    override fun onBindViewHolder(holder: CarModelAdapter.CarStyleViewHolder, position: Int) {
        // newEnergy defaults to false, which shows the plain brandName.
        if(newEnergy){
            holder.itemView.findViewById<TextView>(R.id.tv_style_name).text =
                list[position].brandName + "‧新能源"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_style_name).text =
                list[position].brandName
        }

        // A null styleList yields an empty child adapter, which is not attached; a reused row then
        // drops the child adapter of the entry it showed.
        val carModelChildAdapter =
            CarModelChildAdapter(context, list[position].styleList?.toList() ?: emptyList())
        if (list[position].styleList != null) {
            holder.containerView.findViewById<RecyclerView>(R.id.rl_car_style_child).apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                adapter = carModelChildAdapter
            }
        } else {
            holder.containerView.findViewById<RecyclerView>(R.id.rl_car_style_child).adapter = null
        }

        val campaignInfoList = list[position].activityInfoList
        // A reused row first drops the campaign image, tag and listener of the entry it showed.
        holder.containerView.findViewById<ImageView>(R.id.iv_item_car_style_campaign).apply {
            setImageDrawable(null)
            tag = null
            setOnClickListener(null)
        }
        // Only the first campaign is used; a null or empty list, or a first entry with an empty
        // targetUrl, leaves the image cleared by the step above.
        campaignInfoList?.let {
            if (it.isNotEmpty()) {
                val campaignInfoEntity = campaignInfoList[0]
                if(TextUtils.isEmpty(campaignInfoEntity?.targetUrl)){
                    // return@let leaves only the let block, so the child adapter's listener below
                    // is still bound.
                    return@let
                }
                // The targetUrl itself is loaded as the campaign image.
                ImageLoader.getInstance().loadUrl(
                    context,
                    campaignInfoEntity.targetUrl,
                    holder.containerView.findViewById(R.id.iv_item_car_style_campaign)
                )
                // The campaign entry becomes the tag so the listener receives it with the clicked
                // view.
                holder.containerView.findViewById<ImageView>(R.id.iv_item_car_style_campaign)
                    .tag = campaignInfoEntity
                holder.containerView.findViewById<ImageView>(R.id.iv_item_car_style_campaign)
                    .setOnClickListener {
                        mListener.onItemClicked(it)
                    }
            }
        }

        // Throws if bindListener was never called on this adapter. Binding after the child adapter
        // is attached works because its rows read mListener only when clicked.
        carModelChildAdapter.bindListener(mListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelAdapter.CarStyleViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_car_style, parent, false)
        return CarStyleViewHolder(view)
    }

    class CarStyleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
