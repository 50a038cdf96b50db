/*
 * Binds auction cars to rows showing the first image with rounded corners, the style name, the
 * start price, a join button and a countdown. Each bind restarts the row's countdown through
 * startCountDown. That method keeps one CountDownTimer per tv_time view in timers, so a recycled
 * row's old timer is cancelled before a new one starts. formatCountDown turns each tick into text.
 * The owner must call setOnItemClickListener before any join click, and call cancelCountDown to
 * stop the timers, since a CountDownTimer keeps ticking until it is cancelled.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.widget.DrawableTextView
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse
import kotlinx.android.extensions.LayoutContainer

/**
 * des:我的车展专车列表
 */
class MyAutoShowSpecialCarAdapter(
    context: Context,
    list: List<AutoShowDynamicBrandDetailBrandSpecialCarResponse.AuctionsCarInfo>
) :
    RecyclerView.Adapter<MyAutoShowSpecialCarAdapter.MyAutoShowOtherViewHolder>() {
    var context: Context = context
    val items = list
    /**
     * This is lateinit, so a join click before setOnItemClickListener has been called throws when
     * the click handler reads it.
     */
    private lateinit var mListener: OnItemClickListener
    //倒计时器
    private var countDownTimer: CountDownTimer? = null
    /**
     * The map is keyed by the row's tv_time view, because a recycled holder brings the same view
     * back. This keeps at most one running timer per view.
     */
    private val timers = mutableMapOf<TextView, CountDownTimer>()

    //倒计时各时间单位
    private var seconds: Long = 0
    private var minutes: Long = 0
    private var hours: Long = 0
    private var days: Long = 0

    class MyAutoShowOtherViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun getItemCount(): Int {
        return if (items.size == 0) 0 else items.size
    }

    override fun onBindViewHolder(holder: MyAutoShowOtherViewHolder, position: Int) {

        // With no images the ImageView is not loaded at all, so it keeps whatever it showed
        // before.
        if (!items[position].imgList.isNullOrEmpty()) {
            Glide.with(context)
                .load(items.get(position).imgList.get(0).imgUrl)
                .apply(
                    RequestOptions()
                    .transform(
                        RoundCornerTransform(
                            context,
                            5
                        )
                    )
                ).into(holder.containerView.findViewById<ImageView>(R.id.iv_car))
        }

        holder.containerView.findViewById<DrawableTextView>(R.id.tv_name)
            .setText(items.get(position).styleName)


        // Without price info tv_price is left unchanged from any earlier bind.
        if (items[position].frontPriceInfoVo != null) {
            holder.containerView.findViewById<TextView>(R.id.tv_price)
                .setText(items.get(position).frontPriceInfoVo.startPrice)
        }

        // Only auctionsStatus 1 enables joining. Any other value disables the button and shows the
        // ended label.
        if (items[position].auctionsStatus == 1) {
            holder.containerView.findViewById<TextView>(R.id.tv_join).isEnabled = true
            holder.containerView.findViewById<TextView>(R.id.tv_join).text = "立即参拍"
        } else {
            holder.containerView.findViewById<TextView>(R.id.tv_join).isEnabled = false
            holder.containerView.findViewById<TextView>(R.id.tv_join).text = "已结束"
        }

        // The tag holds auctionsId, or null when there is no price info. The click listener gets
        // the clicked view and can read the tag from it.
        holder.containerView.findViewById<TextView>(R.id.tv_join)
            .setTag(items.get(position).frontPriceInfoVo?.auctionsId)
        holder.containerView.findViewById<TextView>(R.id.tv_join).setOnClickListener {
            mListener.onItemClicked(it)
        }

        //更新页面倒计时相关
        val countDownTime = items[position].frontPriceInfoVo?.countDownTime ?: 0L

        val tv = holder.containerView.findViewById<TextView>(R.id.tv_time)

        // Missing price info or a missing countDownTime gives 0, and a value of 0 hides tv_time.
        startCountDown(countDownTime, tv)
    }

    //开启倒计时方法
    private fun startCountDown(time: Long, view: TextView) {
        // Any timer left on this view by an earlier bind is cancelled before the new time is
        // checked, so a view that becomes hidden also stops ticking.
        timers.remove(view)?.cancel()
        if (time > 0) {
            view.visibility = View.VISIBLE
            // time is in seconds and ticks come every 1000 ms. For example, a time of 90 runs for
            // 90000 ms.
            countDownTimer = object : CountDownTimer(time * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    formatCountDown(millisUntilFinished, view)
                }

                // Nothing happens at finish, so the text keeps the value from the last tick.
                override fun onFinish() {

                }
            }.start()
            // countDownTimer also keeps the most recently started timer, and cancelCountDown
            // cancels it along with the map.
            countDownTimer?.let { timers[view] = it }
        } else {
            view.visibility = View.GONE
        }
    }

    //格式化倒计时
    private fun formatCountDown(millisUntilFinished: Long, view: TextView) {
        // minutes, hours and days are running totals, and each is reduced by modulo only when
        // displayed. For example, 90061000 ms gives seconds 1, minutes 1501, hours 25 and days 1,
        // which shows as 1天1:1:1. Values are not zero-padded. These fields are shared by all rows
        // and overwritten on every tick.
        seconds = (millisUntilFinished / 1000) % 60
        minutes = (millisUntilFinished / (1000 * 60))
        hours = minutes / 60
        days = hours / 24

        view.setText(
            days.toString() + "天" + (hours % 24) + ":" + (minutes % 60) + ":" + seconds
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAutoShowOtherViewHolder {
        return MyAutoShowOtherViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_my_auto_show_special_car,
                parent,
                false
            )
        )
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    //结束倒计时方法
    fun cancelCountDown() {
        // Stops every running row timer; does nothing when none has been started.
        countDownTimer?.cancel()
        timers.values.forEach { it.cancel() }
        timers.clear()
    }
}
