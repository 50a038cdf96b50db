/*
 * Binds simplified car entries into list items that show a name, a reference price and a picture.
 * The whole item view stores its SimpleCarInfo in its tag and passes taps to the shared listener,
 * which can read the car back from the clicked view's tag.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.ContentListResponse
import kotlinx.android.extensions.LayoutContainer

class HomeContentCarListAdapter(private val mContext: Context, private val mData: List<ContentListResponse.SimpleCarInfo>, private val mOnClickListener: View.OnClickListener) :
    RecyclerView.Adapter<HomeContentCarListAdapter.HomeCarViewHolder>() {
    override fun onBindViewHolder(holder: HomeCarViewHolder, position: Int) {
        val carInfo = mData[position]
        holder.containerView.findViewById<TextView>(R.id.tv_home_car_simple_name).apply {
            text = carInfo.csName
        }
        holder.containerView.findViewById<TextView>(R.id.tv_home_car_simple_price).apply {
            text = carInfo.referPrice
        }
        // Item views are recycled, so each bind loads the picture again for the current car, using
        // the adapter's context.
        ImageLoader.getInstance().loadUrl(mContext, carInfo.csPicUrl, holder.containerView.findViewById(R.id.iv_home_car_simple_image))
        holder.itemView.apply {
            tag = carInfo
            // The lambda passes the item view itself, so the listener sees the tag set just above.
            setOnClickListener {
                mOnClickListener.onClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCarViewHolder {
        return LayoutInflater.from(mContext).inflate(R.layout.item_home_car_list_simple, parent, false)
            .let {
                HomeCarViewHolder(it)
            }
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    class HomeCarViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
