/*
 * Lists model entries (ValueBean) as text rows, each prefixing the model name with a shared series
 * name, and passes taps to one OnItemClickListener. Unlike the other adapters here, both its list
 * and its prefix can be swapped: updateData replaces them and redraws all rows. The clicked row's
 * tag holds its ValueBean, and setListener must be called before any tap because the listener is
 * lateinit.
 */
package com.misaza.app.ui.agency.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.entity.LowerPriceNoticeCarModelResponse.ResultBean.ModelMapGroupByYearBean.ValueBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_vehiclemodeleditionlist_child.*

/**
 * 车款
 */
@Suppress("DEPRECATION")
class LowerPriceNoticeCarModelAdapter(
    var context: Context,
    var list: List<ValueBean>
) :
    RecyclerView.Adapter<LowerPriceNoticeCarModelAdapter.LowerPriceNoticeCarModelViewHolder>() {
    private lateinit var mListener: OnItemClickListener
    // Prefix placed before every model name. It is empty until updateData supplies one, so rows
    // show the bare model name until then.
    private var styleName = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LowerPriceNoticeCarModelViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehiclemodeleditionlist_child, parent, false)
        return LowerPriceNoticeCarModelViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: LowerPriceNoticeCarModelViewHolder, position: Int) {
        // No separator is added: styleName "A" and modelName "B" give "AB".
        holder.tv_style.text = styleName + list[position].modelName
        holder.ll.tag = list[position]
        holder.ll.setOnClickListener { view ->
            mListener.onItemClicked(view)
        }
    }

    // Both values are replaced before notifyDataSetChanged, so rebound rows never pair the old
    // prefix with the new list.
    fun updateData(mList: List<ValueBean>, styleName: String) {
        this.list = mList
        this.styleName = styleName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    fun setListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    class LowerPriceNoticeCarModelViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
