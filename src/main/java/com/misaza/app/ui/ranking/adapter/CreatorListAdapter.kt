/*
 * Shows a ranked list of creators, one row per entity in the list passed to the constructor. Each
 * bind styles the rank number by position, fills in the name, score and avatar, and wires two
 * click listeners that hand the clicked view, tagged with its data, to the supplied listener.
 * updateFollowButton keeps the follow button's look and the entity's followStatus in step, and
 * both the bind and the follow callback call it.
 */
package com.misaza.app.ui.ranking.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CreatorListResponse.CreatorEntity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_creator_ranking.*

class CreatorListAdapter(private val mContext: Context,private val mCreatorList:List<CreatorEntity>,private val mOnClickListener: OnCreatorClickListener) : RecyclerView.Adapter<CreatorListAdapter.CreatorItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatorItemViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // RecyclerView to add the view itself.
        return CreatorItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_creator_ranking,parent,false))
    }

    override fun onBindViewHolder(holder: CreatorItemViewHolder, position: Int) {

        with(holder){
            // The top three positions get fixed labels and their own colors; from position 3 on
            // the label is position plus one, so position 4 shows "5" in gray.
            when (position) {
                0 -> {
                    tv_creator_ranking_no.text = "1"
                    tv_creator_ranking_no.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.red_ff3a39,null))
                }
                1 -> {
                    tv_creator_ranking_no.text = "2"
                    tv_creator_ranking_no.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.blue_3887,null))

                }
                2 -> {
                    tv_creator_ranking_no.text = "3"
                    tv_creator_ranking_no.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.orange_FF8027,null))
                }
                else -> {
                    tv_creator_ranking_no.text = (position+1).toString()
                    tv_creator_ranking_no.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.gray_d3,null))

                }
            }
            // The list is indexed by position, and getItemCount keeps position within the list's
            // size.
            with(mCreatorList[position]){
                tv_creator_ranking_name.text = name
                // The score text is the fixed prefix followed by influence formatted with %s.
                tv_creator_ranking_score.text = String.format("指数%s",influence)
                ImageLoader.getInstance().loadUrlCentered(mContext, this.headImg, iv_creator_ranking_logo)
                // The stored followStatus sets the button's look on each bind, so a recycled
                // holder takes on this entity's state for the values 0 and 1.
                when(followStatus){
                    0 -> updateFollowButton(holder,false,this)   //未关注
                    1 -> updateFollowButton(holder,true,this)   //关注
                }
                // The root row carries the entity's h5Url as its tag, so the listener can read it
                // from the view it receives.
                cl_item_creator_root.tag = this.h5Url
                cl_item_creator_root.setOnClickListener{
                    mOnClickListener.onBooleanResult(it) {

                    }
                }
                // The whole entity is the follow button's tag, which lets the listener tell which
                // creator was tapped.
                tv_creator_ranking_watch.tag = this
                tv_creator_ranking_watch.setOnClickListener {
                    mOnClickListener.onBooleanResult(it) {
                        // Here it is the Boolean passed back by the listener, not the clicked
                        // view; the call restyles this holder and writes the new followStatus into
                        // the entity, so later binds repeat it.
                        updateFollowButton(holder,it,this)
                    }
                }
            }

        }



    }

    /**
     * 更新关注按钮状态
     */
    private fun updateFollowButton(holder: CreatorItemViewHolder,followed: Boolean,followUser: CreatorEntity) {
        // false shows the white-on-red follow label and sets followStatus to 0, and true shows the
        // gray followed label and sets it to 1, so after each call the entity matches the button.
        if(!followed){
            holder.tv_creator_ranking_watch.text = "关注"
            holder.tv_creator_ranking_watch.setTextColor(Color.WHITE)
            holder.tv_creator_ranking_watch.setBackgroundResource(R.drawable.shape_redff3a39_circle)
            followUser.followStatus = 0
        }else if(followed){
            holder.tv_creator_ranking_watch.text = "已关注"
            holder.tv_creator_ranking_watch.setTextColor(ResourcesCompat.getColor(mContext.resources, R.color.gray_a4, null))
            holder.tv_creator_ranking_watch.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
            followUser.followStatus = 1
        }
    }

    override fun getItemCount(): Int {
        return mCreatorList.size
    }

    // Exposing containerView lets the synthetic view references used inside with(holder) resolve
    // to this row's views.
    class CreatorItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
