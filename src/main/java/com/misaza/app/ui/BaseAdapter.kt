/*
 * Generic RecyclerView adapter base where every row inflates the same layoutId into a plain VM
 * holder, and subclasses fill each row through bindItem.
 */
package com.misaza.app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T> (var context: Context,
                               var layoutId: Int,
                               var items: List<T> ) : RecyclerView.Adapter<BaseAdapter.VM>() {

    override fun onBindViewHolder(holder: VM, position: Int) {
       bindItem(holder, position)
    }

    abstract fun bindItem(holder: VM, position: Int)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return VM(itemView)
    }

    /**
     * Returns items.size, which is 0 for an empty list.
     */
    override fun getItemCount() = if (items.size == 0) 0 else items.size

    class VM(itemView: View) : RecyclerView.ViewHolder(itemView)



}
