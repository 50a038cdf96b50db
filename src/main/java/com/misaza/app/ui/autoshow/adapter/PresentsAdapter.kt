/*
 * Shows a list of present groups and picks one of two layouts per row. Type 1 presents get
 * item_present_one filled by a FirstPresentsAdapter; others get item_present_two with a title and
 * a nested PresentItemsAdapter. getItemViewType and onCreateViewHolder must agree on the code 1
 * for this split to hold. A null list is treated as empty.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.widget.GridDividerItemDecoration
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse

import kotlinx.android.extensions.LayoutContainer

class PresentsAdapter(
        context: Context,
        private val presents: List<AutoShowConfigInfoResponse.Present>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built from two 10dp divider drawables but never attached by this adapter; it takes effect
     * only once the owner of a RecyclerView adds it.
     */
    val dividerDecoration: GridDividerItemDecoration = GridDividerItemDecoration(
            ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.inset_recyclerview_divider_10dp,
                    null
            ),
            ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.inset_recyclerview_vertical_divider_10dp,
                    null
            ),
            3
    )

    override fun getItemCount(): Int {
        return presents?.size ?: 0
    }

    /**
     * Returns 1 only for a non-null present of type 1 and 0 otherwise, matching the viewType
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val present = presents?.get(position)
        return if (present != null && present.type == 1) 1 else 0
    }

    /**
     * A new child adapter is created on every bind, so a recycled row never keeps the previous
     * present's items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (presents != null) {
            val present = presents[position]
            if (holder is OneViewHolder) {
                val adapter = FirstPresentsAdapter(present)
                holder.containerView.findViewById<RecyclerView>(R.id.rvPresentOne)
                        .setAdapter(adapter)
            } else if (holder is ViewHolder) {
                holder.containerView.findViewById<TextView>(R.id.tvPresentTitle)
                        .setText(present.title)
                val adapter = PresentItemsAdapter(present)
                holder.containerView.findViewById<RecyclerView>(R.id.rvPresentTwo).setAdapter(adapter)
                // Nested scrolling is turned off so the outer list handles scroll gestures instead
                // of the inner one.
                holder.containerView.findViewById<RecyclerView>(R.id.rvPresentTwo).setNestedScrollingEnabled(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_present_one, parent, false)
            OneViewHolder(view)
        } else {
            val view =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_present_two, parent, false)
            ViewHolder(view)
        }
    }

    inner class OneViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

}
