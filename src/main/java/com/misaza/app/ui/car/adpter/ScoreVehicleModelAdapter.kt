/*
 * Lists up to five score entries, each with a rank icon, a total score and a style name, and
 * highlights one selected row. The selection lives in selectedPosition. A row tap or
 * setSelectedPosition updates it and calls notifyDataSetChanged, so every visible row is rebound
 * and only the matching one gets the gray background. Each tapped row hands its view, tagged with
 * the whole VehicleModelScoreDetail, to the listener.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.VehicleModelScoreDetail

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_vehicle_model_score.*

class ScoreVehicleModelAdapter(var context: Context, var scoreList: List<VehicleModelScoreDetail>?,  val listener: OnItemClickListener) : RecyclerView.Adapter<ScoreVehicleModelAdapter.ViewHolder>() {

    private val imageResIds = intArrayOf(R.drawable.ic_score_1, R.drawable.ic_score_2, R.drawable.ic_score_3, R.drawable.ic_score_4, R.drawable.ic_score_5)

    // The value -1 matches no row, so nothing is highlighted until a tap or a call to
    // setSelectedPosition.
    private var selectedPosition = -1

    // The color is resolved once from the adapter's context, on the first bind that needs the
    // highlight.
    private val grayColorLazy: Lazy<Int> = lazy {
        ResourcesCompat.getColor(context.resources, R.color.gray_f7, null)
    }

    private val highlightColor: Int
        get() = grayColorLazy.value


    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        scoreList?.let {
            val score = it[position]
            // The item count is capped at five, so position is 0 to 4 here and the modulo picks
            // the icons ic_score_1 to ic_score_5 in order.
            holder.iv_item_rank.setImageResource(imageResIds[position % 5])
            holder.tv_item_rank_score.text = score.totalScore
            holder.tv_item_rank_vehicle_model_name.text = score.styleName

            holder.ll_item_score_root.tag = score
            holder.ll_item_score_root.setOnClickListener {view->
                selectedPosition = position
                listener.onItemClicked(view)
                notifyDataSetChanged()
            }
            if (position == selectedPosition) {
                holder.ll_item_score_root.setBackgroundColor(highlightColor)
            } else {
                holder.ll_item_score_root.setBackgroundColor(Color.WHITE)
            }
        }
    }

    override fun getItemCount(): Int {
        var count = scoreList?.size ?: 0
        // For example, seven entries show as five rows.
        if (count > 5) return 5
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vehicle_model_score, parent, false)
        return ViewHolder(view)
    }

    // Marks a row as selected from code without invoking the listener.
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
