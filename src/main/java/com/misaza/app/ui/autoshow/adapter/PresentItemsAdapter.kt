/*
 * Lists the items inside one Present, showing each Info's image and name with a corner label
 * chosen by the present's type. PresentsAdapter creates one of these for each row whose present
 * type is not 1.
 */
package com.misaza.app.ui.autoshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse

import kotlinx.android.extensions.LayoutContainer

class PresentItemsAdapter(private val present: AutoShowConfigInfoResponse.Present) :
    RecyclerView.Adapter<PresentItemsAdapter.ViewHolder>() {

    /**
     * Read once from the present when the adapter is built; getItemCount and onBindViewHolder both
     * index into it.
     */
    private val infoList: List<AutoShowConfigInfoResponse.Info> =
        present.infoList

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_present, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = infoList[position]
        ImageLoader.instance.loadUrl(
            holder.itemView.context,
            info.img,
            holder.containerView.findViewById(R.id.ivPresent)
        )
        // Type 2 shows the booking label and type 3 the prize label; any other type leaves the
        // label image unchanged. All rows share one present, so every row gets the same label.
        when (present.type) {
            2 -> {
                holder.containerView.findViewById<ImageView>(R.id.ivPresentLabel)
                    .setImageResource(R.drawable.ic_booking_present)
            }
            3 -> {
                holder.containerView.findViewById<ImageView>(R.id.ivPresentLabel)
                    .setImageResource(R.drawable.ic_prize_label)
            }
        }
        holder.containerView.findViewById<TextView>(R.id.tvPresentName).setText(info.name)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

}
