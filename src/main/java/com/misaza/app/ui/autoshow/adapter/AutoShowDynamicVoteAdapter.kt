/*
 * Shows one row per vote option with a checkbox and keeps the selection single-choice. The option
 * list is shared by reference with the caller, and each option's whetherVote flag is the only
 * selection state. A user press clears every flag and sets the pressed one. A task posted to a
 * Handler then rebinds every other row so their checkboxes show the new flags.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_dynamic_voteitem.*

class AutoShowDynamicVoteAdapter(contect: Context, list: MutableList<AutoDynamicRespnse.DynomicResourceVoteOptionInfo>) : RecyclerView.Adapter<AutoShowDynamicVoteAdapter.AutoShowDynamicVoteViewHolder>() {

    var context: Context = contect
    // Rows are bound directly from this list, so any change the caller makes to it shows up on the
    // next bind.
    var voteOptions: MutableList<AutoDynamicRespnse.DynomicResourceVoteOptionInfo> = list

    var listener:OnItemClickListener?=null
        set(listener) {}


    // The checked argument is ignored: a press always selects the row, so pressing an already
    // checked box keeps it checked.
    private fun onVoteChecked(position: Int, button: CompoundButton, checked: Boolean) {
        // 判断是否是当前点击
        if (!button.isPressed) return

        for (option in voteOptions) {
            option.whetherVote = false
        }

        voteOptions[position].whetherVote = true
        // 通过Handler刷新其他item
        Handler().post { clearOtherVotes(position) }
    }

    private fun clearOtherVotes(position: Int) {
        var pos = 0
        for (option in voteOptions) {
            // pos counts each element, so it equals the adapter position of that option.
            if (pos != position) notifyItemChanged(pos)
            pos++
        }
    }

    override fun onBindViewHolder(holder: AutoShowDynamicVoteViewHolder, position: Int) {
        holder.tv_car.text = voteOptions[position].voteOption
        holder.cb.isChecked = voteOptions[position].whetherVote
        // 清除旧的监听后重新设置
        holder.cb.setOnCheckedChangeListener(null)
        holder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            onVoteChecked(position, buttonView, isChecked)
        }
    }


    override fun getItemCount(): Int {
        return if (voteOptions.size == 0) 0 else voteOptions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoShowDynamicVoteViewHolder {
        return AutoShowDynamicVoteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_show_dynamic_voteitem, parent, false))
    }


    class AutoShowDynamicVoteViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {


    }


}
