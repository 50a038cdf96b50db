/*
 * Shows the chosen car styles followed by one add tile, so there is always one item more than the
 * list holds. getItemViewType marks the position equal to list.size as the add tile.
 * onBindViewHolder fills style rows with name, logo and delete button, and turns the same layout
 * into a fixed-size plus icon for the tile. Delete, car and add taps all go to one lateinit
 * listener. The clicked view and its tag are what tell these taps apart.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.IntentionListResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_my_show_intention.*

class MyAutoShowIntentionAdapter(var contect: Context, var list: List<IntentionListResponse.Result>) : RecyclerView.Adapter<MyAutoShowIntentionAdapter.MyAutoShowIntentionViewHolder>() {

    // Despite being a var, this works as view type 0 for style rows; addViewType 1 marks the add
    // tile.
    private var itemViewType=0  //普通布局
    private val addViewType = 1
    private lateinit var  mListener:OnItemClickListener


    override fun onBindViewHolder(holder: MyAutoShowIntentionViewHolder, position: Int) {
        if (getItemViewType(position) == itemViewType) {
            holder.tv_name.text = list[position].styleName
            ImageLoader.getInstance().loadUrl(contect, list[position].styleLogo, holder.iv_car)
              // Holders are recycled, so the delete button's visibility is set in both branches.
              // Otherwise a reused row could keep the wrong state.
              if(position==0){
                  //第一个是主车型，主车型不能删除
                  holder.iv_delete.visibility=View.GONE
              }else{
                  holder.iv_delete.visibility=View.VISIBLE
              }
            //删除
            holder.iv_delete.tag=list[position].id
          holder.iv_delete.setOnClickListener{ view-> mListener.onItemClicked(view) }
            // The car view carries the whole Result object, while the delete view carries only its
            // id.
            holder.iv_car.tag = list[position]
            holder.iv_car.setOnClickListener { view-> mListener.onItemClicked(view) }
        } else {
            //加号样式
            val params = holder.iv_car.layoutParams as LinearLayout.LayoutParams
            // The layout params are changed in place, which gives the add tile an 85 by 50 dp
            // centered icon. Only holders of the add type take this path.
            params.width = DensityUtil.dpToPx(contect, 85f)
            params.height = DensityUtil.dpToPx(contect, 50f)
            params.gravity = Gravity.CENTER
            ImageLoader.getInstance().loadResIdNoPlaceholder(contect, R.drawable.ic_my_show_intention_add, holder.iv_car)
            holder.iv_delete.visibility = View.GONE
          holder.iv_car.setOnClickListener { view-> mListener.onItemClicked(view) }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 1 item, the add tile alone. Three styles give 4 items: positions 0
        // to 2 are styles and position 3 is the add tile.
        if(list.size==0) {
            return  1   //只有1个加号
        }
        return 1+list.size  //多了一个加号
       }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last style is the add tile.
        return if (position == list.size) addViewType else itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAutoShowIntentionViewHolder {
       // Both view types inflate the same layout; they differ only in how onBindViewHolder fills
       // it.
       return MyAutoShowIntentionViewHolder(LayoutInflater.from(contect).inflate(R.layout.item_my_show_intention,parent,false))
     }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }


    class MyAutoShowIntentionViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),LayoutContainer


}
