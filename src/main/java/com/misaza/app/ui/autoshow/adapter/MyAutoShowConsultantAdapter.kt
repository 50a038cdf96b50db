/*
 * Lists consultants with their description and avatar, using default_header as the avatar
 * placeholder. Each row's contact view carries the phone value as its tag and forwards taps to one
 * shared listener, which can read the number from the clicked view. setOnItemClickListener must be
 * called before any contact view is tapped, because mListener is lateinit.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.nullToEmpty
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_my_auto_show_consulant.*

class MyAutoShowConsultantAdapter(var contect: Context, val list: List<AutoShowDynamicBrandDetailBrandSpecialCarResponse.HeadLeader>) : RecyclerView.Adapter<MyAutoShowConsultantAdapter.ViewHolder>() {
    // A tap before the listener is set throws UninitializedPropertyAccessException.
    private lateinit var  mListener:OnItemClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_introduce.text = list[position].describe
        ImageLoader.getInstance().loadUrlWithPlaceholder(contect, list[position].headUrl, holder.iv_photo,R.drawable.default_header)
        // The tag holds the phone value after nullToEmpty, and the listener receives it with the
        // clicked view.
        holder.tv_contact.tag=nullToEmpty(list[position].phone)
        holder.tv_contact.setOnClickListener{ view-> mListener.onItemClicked(view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(contect).inflate(R.layout.item_my_auto_show_consulant, parent, false))
    }

    override fun getItemCount(): Int {
        // Both branches return list.size.
        return if (list.size==0) 0 else list.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}
