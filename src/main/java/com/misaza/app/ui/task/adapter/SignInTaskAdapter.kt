/*
 * Binds one cell per entry of the task's dayPoint list, showing that day's points and a signed or
 * unsigned look. The task's completeCounts decides which cells count as signed. Each bind sets the
 * text, colours and background for both states, so a recycled holder never keeps the previous
 * cell's look.
 */
package com.misaza.app.ui.task.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemSignInTaskBinding
import com.misaza.datalibrary.data.reponse.TaskInfo

class SignInTaskAdapter(private val mTask: TaskInfo) : RecyclerView.Adapter<SignInTaskAdapter.SignInTaskViewHolder>() {
    inner class SignInTaskViewHolder(val binding: ItemSignInTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SignInTaskViewHolder, position: Int) {
        /**
         * The index wraps modulo totalCompleteCounts, so with 7 total and position 9 the cell
         * shows dayPoint[2]. toInt() drops any fractional part before display.
         */
        holder.binding.scoreText.text = mTask.dayPoint[position % mTask.totalCompleteCounts].toInt().toString()
        val context = holder.binding.root.context
        /**
         * Cells before completeCounts are signed, so with completeCounts 3, positions 0–2 are
         * signed and position 3 reads as day 4.
         */
        if (position >= mTask.completeCounts) {
            holder.binding.stateText.text = "${position + 1}天"
            holder.binding.stateText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.gray_c4, null))
            holder.binding.scoreText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.yellow_FFB700, null))
            holder.binding.root.setBackgroundResource(R.drawable.bg_unsigned_in)
        } else {
            holder.binding.stateText.text = "已签到"
            holder.binding.root.setBackgroundResource(R.drawable.bg_signed_in)
            holder.binding.stateText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_FFC5C3, null))
            holder.binding.scoreText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.yellow_FFFBD8, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInTaskViewHolder {
        val binding = ItemSignInTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignInTaskViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mTask.dayPoint.size
    }
}
