/*
 * Shows coin exchange items in a RecyclerView and adds one trailing "view more" row once the list
 * is long enough. getItemCount decides whether that extra row exists. getItemViewType gives it
 * type 1 and every other row type 0. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Each item row shows the remaining count, the coin price and a logo.
 * Its button is styled from userStatus and tagged with the item and its position. Clicks on the
 * button go to the listener passed in.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.ui.ranking.SelfMediaRankingActivity
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.entity.CoinExchangeResponse

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_task_coin_exchange_list.*
import kotlinx.android.synthetic.main.item_view_more.*

class TaskCenterCoinExchangeListAdapter internal constructor(private val context: Context, private var data: List<CoinExchangeResponse.Result>, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One extra "view more" row once the list reaches 8 items
    override fun getItemCount(): Int {
        // With 8 items this returns 9, and position 8 becomes the extra row. With 7 items it
        // returns 7 and no extra row is shown.
        return if (data.size >= 8) data.size + 1 else data.size
    }

    // Position data.size exists only when getItemCount added the extra row, so type 1 appears at
    // most once, as the last row.
    override fun getItemViewType(position: Int): Int {
        if (position == data.size) {
            return 1;
        } else {
            return 0;
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeRecAuthorViewHolder) {
            // Item holders are only created for positions below data.size, so this index stays in
            // range.
            val bean = data[position]
            holder.tv_coin_exchange_rest.text = "剩余" + bean.restCounts + "件"
            holder.tv_coin_exchange_sum.text = bean.needPoint.toString() + "金币"
            ImageLoader.getInstance().loadUrlWithResPlaceholder(context, bean.logo, holder.iv_coin_exchange_image, R.drawable.default_car_mid_9patch)
            // Status 100 gets white text on a red button, and any other status gets gray. Both
            // branches set color and background, so a recycled holder never keeps the previous
            // item's look.
            if (bean.userStatus == 100) {
                holder.ib_coin_exchange.setTextColor(ContextCompat.getColor(context, R.color.white))
                holder.ib_coin_exchange.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_red))
            } else {
                holder.ib_coin_exchange.setTextColor(ContextCompat.getColor(context, R.color.gray_aeaeae))
                holder.ib_coin_exchange.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_btn_gray))
            }
            holder.ib_coin_exchange.setText(bean.userStatusText)
            // The item and its position are stored on the button so the shared click listener can
            // tell which row was tapped.
            holder.ib_coin_exchange.setTag(bean)
            holder.ib_coin_exchange.setTag(R.id.tag_custom_condition_position, position)
            holder.ib_coin_exchange.setOnClickListener { view -> onClickListener.onClick(view) }
        } else if (holder is ViewMoreViewHolder) {
            holder.itemMoreRight.setOnClickListener { view -> onViewMoreClick(view) }
        }
    }

    private fun onViewMoreClick(view: View) {

    }

    // FLAG_ACTIVITY_NEW_TASK is needed when the stored context is not an Activity. The index
    // reaches the ranking screen under the "arg_index" extra.
    private fun openRanking(index: Int) {
        val intent = Intent(context, SelfMediaRankingActivity::class.java)
        intent.putExtra("arg_index", index)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // viewType comes from getItemViewType, so 1 inflates the "view more" layout and any other
    // value inflates an exchange item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_more, parent, false)
            return ViewMoreViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_task_coin_exchange_list, parent, false)
            return HomeRecAuthorViewHolder(view)
        }
    }

    // LayoutContainer lets the synthetic view properties used in onBindViewHolder resolve against
    // containerView.
    inner class HomeRecAuthorViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class ViewMoreViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
