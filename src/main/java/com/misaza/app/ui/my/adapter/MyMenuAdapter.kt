/*
 * Binds menu entries from mList to RecyclerView rows inflated from item_my_menu, setting each
 * row's title and loading its image with Glide. onCreateViewHolder creates the rows, and the
 * holder finds its views once. onBindViewHolder refills them by position. Every row forwards its
 * clicks to the single listener given to the constructor, with the entry stored as the row's tag.
 */
package com.misaza.app.ui.my.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.misaza.app.R
import com.misaza.datalibrary.data.entity.MyMenuResponse

class MyMenuAdapter(
    private val mList: List<MyMenuResponse.ResultBean>,
    private val mContext: Context,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<MyMenuAdapter.MyMenuViewHolder>() {

    inner class MyMenuViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val name: TextView = mView.findViewById(R.id.tv_item_my_menu_name)
        val pic: ImageView = mView.findViewById(R.id.iv_item_my_menu_pic)
        val root = mView.findViewById<LinearLayout>(R.id.ll_choose_top_item_root)
    }

    override fun onBindViewHolder(holder: MyMenuViewHolder, position: Int) {
        // The position indexes mList directly, so mList must not shrink unless the adapter is
        // notified, or this lookup goes out of range.
        val bean = mList[position]
        holder.name.text = bean.title
        Glide.with(mContext)
            .load(bean.img)
            .into(holder.pic)
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener {
            mListener.onClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMenuViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_my_menu, parent, false)
        return MyMenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
