/*
 * Supplies rows for the recommendation list. There is one row per string in items, and each row is
 * inflated from item_my_auto_show_recommend with the context given to the constructor.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import kotlinx.android.extensions.LayoutContainer

/**
 * des:我的车展推荐列表
 */
class MyAutoShowRecommendAdapter(contect: Context, list: List<String>) :
    RecyclerView.Adapter<MyAutoShowRecommendAdapter.MyAutoShowRecommendViewHolder>() {
    private lateinit var itemClickListener: OnItemClickListener
    var context: Context = contect
    var items: List<String> = list

    class MyAutoShowRecommendViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun getItemCount(): Int {
        // Both branches return items.size, so an empty list simply gives 0 rows.
        return if (items.size == 0) 0 else items.size
    }

    override fun onBindViewHolder(holder: MyAutoShowRecommendViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAutoShowRecommendViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return MyAutoShowRecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_auto_show_recommend, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

}
