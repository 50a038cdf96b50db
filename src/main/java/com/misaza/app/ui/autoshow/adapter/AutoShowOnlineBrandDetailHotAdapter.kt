/*
 * Binds a list of hot car series to rows that show the series name, its show sales count, its logo
 * and a rank badge for the first three positions. The adapter takes the context and the list when
 * it is built. setListener stores an OnItemClickListener, and each row's cl_hot click forwards to
 * it with the series styleId placed in the clicked view's tag. The field is read when the click
 * happens, so the listener can be set after rows are bound.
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
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailHotCarListResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_auto_show_online_brand_detail_hot.*

class AutoShowOnlineBrandDetailHotAdapter(
    val context: Context,
    val list: List<AutoShowDynamicBrandDetailHotCarListResponse.Result>
) : RecyclerView.Adapter<AutoShowOnlineBrandDetailHotAdapter.ViewHolder>() {

    private var listener: OnItemClickListener? = null

    fun setListener(listener : OnItemClickListener){
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            tv_car_name.text = list[position].csName
            tv_sales.text = "车展销售: ${list[position].dealCount}台"
            ImageLoader.getInstance().loadUrl(context, list[position].csLogo, iv_car)
            // Only the top three entries show a rank badge
            iv_rank.visibility = View.VISIBLE
            // VISIBLE is set before this when because holders are recycled: a holder that showed
            // position 5 was set to GONE, and without the reset it would stay hidden when reused
            // for position 1.
            when (position) {
                0 -> iv_rank.setBackgroundResource(R.drawable.ic_one_red)
                1 -> iv_rank.setBackgroundResource(R.drawable.ic_two_blue)
                2 -> iv_rank.setBackgroundResource(R.drawable.ic_three_orange)
                else -> iv_rank.visibility = View.GONE
            }

        }
        // The tag is set on every bind so a reused row reports the styleId of its current
        // position, not the one it showed before.
        holder.cl_hot.tag = list[position].styleId
        holder.cl_hot.setOnClickListener {
            listener?.onItemClicked(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_auto_show_online_brand_detail_hot, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return if (list.size == 0) {
            0
        } else {
            list.size
        }
    }


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer

}
