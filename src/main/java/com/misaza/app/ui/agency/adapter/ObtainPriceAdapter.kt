/*
 * Binds a mutable list of agency beans to rows with name, address, a VIP badge when memberType is
 * 1, label tags and a checkbox. Each checkbox writes into its bean's isSelect flag, so the list
 * itself holds the selection state, and a new check is refused once three beans are already
 * selected. Row clicks go to a listener that must be set first, with the bean carried in the row
 * view's tag.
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
import com.misaza.app.util.addTagViews
import com.misaza.datalibrary.data.entity.ObtainPriceAgencyListResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_obtain_price.*

@SuppressLint("SetTextI18n")
class ObtainPriceAdapter(val context: Context,
                         val list: MutableList<ObtainPriceAgencyListResponse.ResultBean>) :
        RecyclerView.Adapter<ObtainPriceAdapter.ObtainPriceViewHolder>() {

    // Stays uninitialized until setOnItemClickListener runs; a row click before that throws
    // UninitializedPropertyAccessException.
    private lateinit var mListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    override fun getItemCount(): Int {
        // Both branches yield list.size, so an empty list simply gives 0 rows.
        return if (list.size == 0) 0 else list.size
    }

    override fun onBindViewHolder(holder: ObtainPriceViewHolder, position: Int) {
        val resultBean = list[position]
        holder.tv_name.text = resultBean.shortName
        holder.tv_des.text = resultBean.address
        if (resultBean.memberType == 1) {
            holder.iv_item_obtain_price_dealer_vip.visibility = View.VISIBLE
        } else {
            holder.iv_item_obtain_price_dealer_vip.visibility = View.GONE
        }
        // Null label names are dropped, and a null dealerLabelList leaves the whole result null.
        val dealerTagsList = resultBean.dealerLabelList?.mapNotNull {
            it.label_name
        }?.toList()
        context.addTagViews(holder.ll_tag, dealerTagsList)
        // A recycled holder still carries the listener of the bean it showed before; clearing it
        // first stops the next line from writing this check state into that old bean.
        holder.cb_agency.setOnCheckedChangeListener(null)
        holder.cb_agency.isChecked = resultBean.isSelect
        holder.cb_agency.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val selected = ArrayList<ObtainPriceAgencyListResponse.ResultBean>()
                for (agency in list) {
                    if (agency.isSelect) {
                        selected.add(agency)
                    }
                }
                // Counts the beans already selected, not yet including this one: with three
                // selected, checking a fourth is reverted, capping the selection at three. The
                // revert re-enters this listener with isChecked false, which only stores false.
                if (selected.size >= 3) {
                    buttonView.isChecked = false
                    return@setOnCheckedChangeListener
                }
            }
            resultBean.isSelect = isChecked
        }
        // Lets the click listener read the bean back from the clicked view.
        holder.cl.tag = resultBean
        holder.cl.setOnClickListener {
            mListener.onItemClicked(it)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObtainPriceViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_obtain_price, parent, false)
        return ObtainPriceViewHolder(view)
    }

    class ObtainPriceViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

}
