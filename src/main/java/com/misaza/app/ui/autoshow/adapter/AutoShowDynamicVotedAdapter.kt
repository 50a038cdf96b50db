/*
 * Shows vote results as read-only rows. Each row has the option text, a progress bar filled from
 * the option's percentage, a voter count and a disabled checkbox marking the user's own choice.
 * The option list is shared by reference, so the caller must notify the adapter after changing it.
 */
package com.misaza.app.ui.autoshow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_dynamic_voteditem.*

class AutoShowDynamicVotedAdapter(
    contect: Context,
    list: MutableList<AutoDynamicRespnse.DynomicResourceVoteOptionInfo>
) : RecyclerView.Adapter<AutoShowDynamicVotedAdapter.AutoShowDynamicVoteViewHolder>() {
    var context: Context = contect
    var voteOptions: MutableList<AutoDynamicRespnse.DynomicResourceVoteOptionInfo> = list

    // This listener is stored by setOnItemClickListener, and onBindViewHolder never reads it.
    private lateinit var listener: OnItemClickListener

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AutoShowDynamicVoteViewHolder, position: Int) {
        holder.tv_car.text = voteOptions[position].voteOption
        // The percentage is used as a raw progress value. It matches a percent only while the
        // bar's max in the layout is 100.
        holder.progressBar.progress = voteOptions[position].percentage
        // The real vote count is followed by the 人 suffix, so 42 shows as "42人".
        holder.tv_number.text = "${voteOptions[position].realVoteCnts}人"
        holder.cb.isChecked = voteOptions[position].whetherVote
        // Disabling the checkbox blocks user toggles, so whetherVote only changes through the
        // data.
        holder.cb.isEnabled = false

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoShowDynamicVoteViewHolder {
        return AutoShowDynamicVoteViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_auto_show_dynamic_voteditem,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (voteOptions.size == 0) 0 else voteOptions.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }


    class AutoShowDynamicVoteViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

    }


}
