/*
 * Shows group-buying brands with a rounded logo, a progress text and a join button. The number
 * inside the progress text is colored red_ff3838. The button's text and enabled state follow
 * status, and its tag holds brandId. A click hands the button view to the listener set through
 * setOnItemClickListener. That listener is lateinit, so it must be set before any click.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.util.setColoredText
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_my_auto_show_group_buying.*

class MyAutoShowGroupBuyAdapter(var context: Context, val list:List<AutoShowDynamicBrandDetailBrandSpecialCarResponse.GroupBuyInfo.Brand>) : RecyclerView.Adapter<MyAutoShowGroupBuyAdapter.ViewHolder>() {
    private lateinit var  mListener:OnItemClickListener
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tv_name.text=list[position].brandName
        Glide.with(context).load(list[position].logo)
                .apply(RequestOptions().transform(RoundCornerTransform(context, 5))).into(holder.iv_car)
            list[position].groupNum
            list[position].applyNum
              // shortfall is groupNum minus applyNum, and its sign picks one of three texts.
              val shortfall=  list[position].groupNum-list[position].applyNum
              // Exactly full. The prefix 已有 is two characters, so coloring starts at index 2 and
              // spans the digits of groupNum. For example, groupNum 10 gives the text 已有10成团 and
              // the arguments 2 and 4.
              if(shortfall==0){
                  val text="已有"+list[position].groupNum+"成团"
                  holder.tv_des.text=text
                  context.setColoredText(holder.tv_des,text, R.color.red_ff3838,2,(2+(list[position].groupNum.toString().length)))
              }else if (shortfall>0){
                  // Still short. With groupNum 10 and applyNum 7, shortfall is 3, the text is
                  // 还差3人, and the arguments are 2 and 3.
                  val text="还差"+(shortfall).toString()+"人"
                  holder.tv_des.text=text
                  context.setColoredText(holder.tv_des,text, R.color.red_ff3838,2,(2+(shortfall.toString()).length))
              }else if(shortfall<0){
                  // Oversubscribed. The count leads the text, so coloring starts at 0. For
                  // example, applyNum 12 gives 12人已加入 and the arguments 0 and 2.
                  val text=(list[position].applyNum.toString())+"人已加入"
                  holder.tv_des.text=text
                  context.setColoredText(holder.tv_des,text, R.color.red_ff3838,0,(list[position].applyNum.toString().length))
              }
        // Only status 0 leaves the button enabled. Status 1, status 2 and any other value set a
        // closing text and disable the button.
        when(list[position].status){
            0->{
                holder.tv_group_buy.text="加入拼团"
                holder.tv_group_buy.isEnabled=true
            }
            1->{
                holder.tv_group_buy.text="已截止"
                holder.tv_group_buy.isEnabled=false
            }
            2->{
                holder.tv_group_buy.text="已加入"
                holder.tv_group_buy.isEnabled=false
            }
            else->{
                holder.tv_group_buy.text="已结束"
                holder.tv_group_buy.isEnabled=false
            }
        }

          // The listener gets only the view, so the brand must be identified from this tag.
          holder.tv_group_buy.tag=list[position].brandId   //品牌id
        holder.tv_group_buy.setOnClickListener{ view-> mListener.onItemClicked(view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_auto_show_group_buying, parent, false))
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
