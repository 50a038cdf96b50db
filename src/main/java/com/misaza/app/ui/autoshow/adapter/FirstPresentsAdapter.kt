/*
 * Shows one row per Info entry of a present, each row with that entry's image and name, and every
 * row repeating the present's title and subtitle. infoList is read from mPresent once, when the
 * adapter is built, so replacing mPresent.infoList afterwards does not change the rows.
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
import kotlinx.android.synthetic.main.item_present_type_one.*

class FirstPresentsAdapter(private val mPresent: AutoShowConfigInfoResponse.Present) : RecyclerView.Adapter<FirstPresentsAdapter.ViewHolder>() {

    private val infoList: List<AutoShowConfigInfoResponse.Info>? =mPresent.infoList



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = infoList?.get(position)
        ImageLoader.getInstance().loadUrl(holder.itemView.context,info?.img,holder.ivFirstGiftPic)
        with(holder){
            tvGiftOneName.text =  info?.name
            // The title and subtitle come from the present itself, so they are the same on every
            // row.
            textViewGiftInsOne.text = mPresent.title
            textViewGiftSub.text = mPresent.subTitle
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_present_type_one, parent, false)
            )
    }

    override fun getItemCount(): Int {
        // A null infoList yields zero rows, so RecyclerView never binds a row when there is no
        // list.
        return infoList?.let {
            it.size
        }?:0
    }


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}
