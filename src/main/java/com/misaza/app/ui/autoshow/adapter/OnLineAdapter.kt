/*
 * Binds brand results to cards. The front face shows the logo and name; the back face shows the
 * logo and the count of models on sale. Each card also has a person count, badges for recommend,
 * new and auction, and a click tag. The first three positions flip in turn. Binding position 0
 * calls startFlipAnimation, which builds four ObjectAnimators linked by the listener classes. The
 * last stage's FlipCompleteListener then writes this adapter's flags and calls notifyItemChanged
 * for the next position, and that rebind starts the next flip.
 */
package com.misaza.app.ui.autoshow.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.setColoredText
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandResponse.Result
import kotlinx.android.extensions.LayoutContainer

/**
 * des:线上车展品牌列表
 */
class OnLineAdapter(context: Context, list: List<Result>) :
    RecyclerView.Adapter<OnLineAdapter.OnLineViewHolder>() {

    var context: Context = context
    var items: List<Result> = list
    private var itemClickListener: OnItemClickListener? = null

    // 标记每个位置的动画状态（是否已经进行过翻转动画）
    internal var firstFlipped = false
    /**
     * A Flipped flag stops a rebind from starting that card's flip again. An Allowed flag is set
     * when the previous card finishes. Nothing here resets any of these flags to false.
     */
    internal var secondFlipped = false
    internal var thirdFlipped = false
    internal var secondFlipAllowed = false
    internal var thirdFlipAllowed = false

    class OnLineViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun getItemCount(): Int {
        return if (items.size == 0) 0 else items.size
    }

    /**
     * 启动顺序翻转动画
     */
    private fun startFlipAnimation(holder: OnLineViewHolder, position: Int) {
        // 完整的翻转动画：先翻转到背面，然后再翻转回正面

        // 第一阶段：正面→背面
        val flipToBackAnim = ObjectAnimator.ofPropertyValuesHolder(
            holder.containerView.findViewById<ConstraintLayout>(R.id.cl_front),
            PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, -90f) // 从正面转到90度
        ).apply {
            duration = 400
        }

        // The back face enters from -90 to 0 degrees. FlipToBackListener starts it after swapping
        // the faces.
        val backFlipInAnim = ObjectAnimator.ofPropertyValuesHolder(
            holder.containerView.findViewById<ConstraintLayout>(R.id.cl_back),
            PropertyValuesHolder.ofFloat(View.ROTATION_Y, -90f, 0f) // 背面从-90度转到0度
        ).apply {
            duration = 400
        }

        // 启动第一阶段动画
        flipToBackAnim.start()
        // The listener is added just after start, but it acts only at the end, 400 ms later, so it
        // still runs.
        flipToBackAnim.addListener(FlipToBackListener(holder, backFlipInAnim))

        // 第二阶段：背面→正面
        // 准备第二阶段动画（从背面翻回到正面）
        val flipToFrontAnim = ObjectAnimator.ofPropertyValuesHolder(
            holder.containerView.findViewById<ConstraintLayout>(R.id.cl_front),
            PropertyValuesHolder.ofFloat(View.ROTATION_Y, -90f, 0f) // 从90度转回到0度
        ).apply {
            duration = 400
        }

        // The back face leaves after the 300 ms delay from BackFlipDelayListener.
        // FlipToFrontListener then starts flipToFrontAnim after a further 50 ms. A full card flip
        // takes 400+400+300+400+50+400 = 1950 ms.
        val backFlipOutAnim = ObjectAnimator.ofPropertyValuesHolder(
            holder.containerView.findViewById<ConstraintLayout>(R.id.cl_back),
            PropertyValuesHolder.ofFloat(View.ROTATION_Y, 0f, -90f) // 背面从0度转到-90度
        ).apply {
            duration = 400
        }

        // 为第一阶段动画添加监听器，在第一阶段完成后延迟300毫秒开始第二阶段动画
        backFlipInAnim.addListener(BackFlipDelayListener(backFlipOutAnim))

        // 背面翻转完成后切换回正面并启动正面动画
        backFlipOutAnim.addListener(FlipToFrontListener(holder, flipToFrontAnim))

        // 当第二阶段动画完成后，启动下一个位置的动画
        // 为第二阶段动画添加监听器，在两个阶段都完成后启动下一个位置的动画
        flipToFrontAnim.addListener(FlipCompleteListener(position, this))
    }

    override fun onBindViewHolder(holder: OnLineViewHolder, position: Int) {

        // Both faces get the same brand logo.
        ImageLoader.instance.loadUrl(
            context,
            items.get(position).brandLogo,
            holder.containerView.findViewById(R.id.iv_car_front)
        )

        ImageLoader.instance.loadUrl(
            context,
            items.get(position).brandLogo,
            holder.containerView.findViewById(R.id.iv_car_back)
        )

        holder.containerView.findViewById<TextView>(R.id.tv_front_name)
            .setText(items.get(position).brandName)


        // The coloured range runs from 0 to the length of styleCount, so it covers only the
        // number. For example, "12款在售车型" gives the range 0..2.
        if (items[position].styleCount != null) {
            context.setColoredText(
                holder.containerView.findViewById(R.id.tv_name_back),
                items.get(position).styleCount + "款在售车型",
                R.color.red_ff3838,
                0,
                items[position].styleCount.length
            )
        } else {
            // The range 0..1 covers just the leading "0".
            context.setColoredText(
                holder.containerView.findViewById(R.id.tv_name_back),
                "0款在售车型",
                R.color.red_ff3838,
                0,
                1
            )
        }

        // A pv of zero or less hides group_num. The number text is written in both branches.
        if (items.get(position).pv <= 0) {
            holder.containerView.findViewById<TextView>(R.id.tv_person_num)
                .setText(items.get(position).pv.toString())
            holder.containerView.findViewById<Group>(R.id.group_num).visibility = View.GONE
        } else {
            holder.containerView.findViewById<Group>(R.id.group_num).visibility = View.VISIBLE
            holder.containerView.findViewById<TextView>(R.id.tv_person_num)
                .setText(items.get(position).pv.toString())
        }

        //是否推荐
        if (items.get(position).recommendFlag == 1) {
            holder.containerView.findViewById<ImageView>(R.id.iv_recommend).visibility = View.VISIBLE
        } else {
            holder.containerView.findViewById<ImageView>(R.id.iv_recommend).visibility = View.GONE
        }

        //是否最新
        if (items.get(position).newsFlag == 1) {
            holder.containerView.findViewById<TextView>(R.id.tv_new).visibility = View.VISIBLE
        } else {
            holder.containerView.findViewById<TextView>(R.id.tv_new).visibility = View.GONE
        }

        //是否参拍
        if (items.get(position).auctionsFlag == 1) {
            holder.containerView.findViewById<TextView>(R.id.tv_pai).visibility = View.VISIBLE
        } else {
            holder.containerView.findViewById<TextView>(R.id.tv_pai).visibility = View.GONE
        }

        //首次启动时触发第一个位置的动画
        //只有第一个动画直接触发，之后的动画通过前一个动画的回调来触发
        //确保第一个位置动画完成后再启动第二个
        when (position) {
            0 -> {
                if (!firstFlipped) {
                    startFlipAnimation(holder, position)
                }
            }

            1 -> {
                if (secondFlipAllowed && !secondFlipped) {
                    startFlipAnimation(holder, position)
                }
            }

            // Positions beyond 2 match no branch and never flip.
            2 -> {
                if (thirdFlipAllowed && !thirdFlipped) {
                    startFlipAnimation(holder, position)
                }
            }
        }

        // 设置点击事件
        holder.containerView.findViewById<ConstraintLayout>(R.id.cl).apply {
            // The tag is the whole Result, so the listener can read the clicked brand from the
            // view. If no listener is set, clicks do nothing because the field is nullable.
            tag = items[position]
            setOnClickListener { itemClickListener?.onItemClicked(it) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnLineViewHolder {
        // Each row's layout must contain both cl_front and cl_back, because binding and the flip
        // listeners look up both faces in containerView.
        return OnLineViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_online_brand_front, parent, false)
        )
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Calling this is optional. A click before it is called is simply ignored.
        itemClickListener = listener
    }

}
