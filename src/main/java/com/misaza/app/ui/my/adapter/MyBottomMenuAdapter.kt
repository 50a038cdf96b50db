/*
 * Shows menu entries in a RecyclerView, with each row inflated from item_my_bottom_menu and
 * showing a title and a Glide-loaded image. onCreateViewHolder inflates a row, and the holder
 * looks up its views once. onBindViewHolder then fills those views from mList by position. All
 * rows share the one click listener given to the constructor, and each row stores its entry as the
 * view tag so that listener can tell which entry was tapped.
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

class MyBottomMenuAdapter(
    private val mList: List<MyMenuResponse.ResultBean>,
    private val mContext: Context,
    private val mListener: View.OnClickListener
) : RecyclerView.Adapter<MyBottomMenuAdapter.MyMenuViewHolder>() {

    inner class MyMenuViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val name: TextView = mView.findViewById(R.id.tv_item_my_menu_name)
        val pic: ImageView = mView.findViewById(R.id.iv_item_my_menu_pic)
        val root = mView.findViewById<LinearLayout>(R.id.ll_choose_top_item_root)
    }

    override fun onBindViewHolder(holder: MyMenuViewHolder, position: Int) {
        val bean = mList[position]
        holder.name.text = bean.title
        Glide.with(mContext)
            .load(bean.img)
            .into(holder.pic)
        // Only the clicked view reaches mListener, so this tag is the only link from a click back
        // to its entry.
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener {
            mListener.onClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMenuViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_my_bottom_menu, parent, false)
        return MyMenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
