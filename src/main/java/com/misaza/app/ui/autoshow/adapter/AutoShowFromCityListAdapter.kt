/*
 * Lays out a list of city cards, each with a name, a display time and a header image loaded by
 * Glide. Each image is sized to half the screen width at a fixed 165:125 aspect ratio. Each card
 * carries its cityId as its view tag, and a click passes the card view to the registered listener,
 * which can read the id back from the tag. setOnItemClickListener must be called before the first
 * click.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.RoundCornerTransform
import com.misaza.datalibrary.data.entity.AutoShowFromCityResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_from_city_list.*

class AutoShowFromCityListAdapter(val context: Context, list: List<AutoShowFromCityResponse.Result.Data>)
    : RecyclerView.Adapter<AutoShowFromCityListAdapter.ViewHolder>() {
    val cities: List<AutoShowFromCityResponse.Result.Data> = list

    // The field is lateinit, so a card click before setOnItemClickListener throws
    // UninitializedPropertyAccessException.
    private lateinit var mListener: OnItemClickListener

    private fun onCardClick(view: View) {
        mListener.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tv_city.text = cities[position].cityName

        holder.tv_time.text = cities[position].displayTime

        val iv_pic = holder.iv_pic

        val linearParams = iv_pic.layoutParams
        // On a 1080 px wide screen the image is 540 px wide.
        linearParams.width = DensityUtil.getScreenWidth(context) / 2
        // Multiplying before dividing keeps the integer math precise. If dip2px returns 375 and
        // 495, then height = 375 * 540 / 495 = 409 px, because integer division drops the
        // fraction.
        linearParams.height = DensityUtil.dip2px(context, 125f) * linearParams.width / DensityUtil.dip2px(context, 165f)
        iv_pic.layoutParams = linearParams

        // The corner radius passed to the transform here is 0, unlike the 6 used by the brand
        // adapter.
        Glide.with(context).load(cities[position].headImage)
                .apply(RequestOptions().transform(RoundCornerTransform(context, 0)))
                .into(iv_pic)

        val cv_root = holder.cv_root as CardView
        // The tag is read back by the listener from the clicked view, because onItemClicked
        // receives only the view.
        cv_root.tag = cities[position].cityId
        // Each bind replaces the click listener, so a recycled card never keeps the previous row's
        // handler.
        cv_root.setOnClickListener { onCardClick(it) }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_show_from_city_list, parent, false))
    }

    override fun getItemCount(): Int {
        return if (cities.size == 0) 0 else cities.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }


    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    }
}
