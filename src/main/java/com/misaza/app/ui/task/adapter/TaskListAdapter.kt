/*
 * Shows a list of tasks under a single title row, where the title text and the progress line
 * depend on the dailyTask flag. Row 0 is always the title, and each later row maps to
 * taskList[position - 1], so getItemCount, getItemViewType and onBindViewHolder must agree on that
 * offset. Action buttons of tasks whose isDone is not 0 share one click listener, which gets the
 * TaskInfo from the view's tag. Every bind resets visibility, tag and listener in both branches,
 * since holders are recycled.
 */
package com.misaza.app.ui.task.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemTaskBinding
import com.misaza.app.databinding.ItemTaskTitleBinding
import com.misaza.datalibrary.data.reponse.TaskInfo

/**
 * onClickListener is shared by all task rows, and dailyTask defaults to true.
 */
class TaskListAdapter(private val taskList: List<TaskInfo>, private val onClickListener: View.OnClickListener, private val dailyTask: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TaskViewHolder(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TaskTitleViewHolder(val binding: ItemTaskTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * An empty list shows no title either, while three tasks give four rows.
         */
        return if (taskList.isEmpty()) 0 else taskList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // Only the title row reaches this branch, and dailyTask picks which of the two fixed
            // labels it shows.
            1 -> if (dailyTask) (holder as TaskTitleViewHolder).binding.root.text = "日常任务" else (holder as TaskTitleViewHolder).binding.root.text = "新手任务"
            else -> {
                // The minus one skips the title row, so position 1 binds taskList[0].
                val task = taskList[position - 1]
                (holder as TaskViewHolder).binding.nameText.text = task.taskName
                if (TextUtils.isEmpty(task.taskDesc)) {
                    holder.binding.descText.visibility = View.GONE
                } else {
                    holder.binding.descText.visibility = View.VISIBLE
                    holder.binding.descText.text = task.taskDesc
                }
                holder.binding.scoreText.text = "+${task.taskPoint}"
                holder.binding.stateText.text = task.buttonText
                // isDone == 0 gets the finished background with no tag or listener, while any
                // other value makes the button clickable and tags it with its TaskInfo.
                if (task.isDone == 0) {
                    holder.binding.stateText.setBackgroundResource(R.drawable.bg_task_btn_finished)
                    holder.binding.stateText.tag = null
                    holder.binding.stateText.setOnClickListener(null)
                } else {
                    holder.binding.stateText.setBackgroundResource(R.drawable.bg_task_btn)
                    holder.binding.stateText.tag = task
                    holder.binding.stateText.setOnClickListener(onClickListener)
                }

                // The last task sits at position taskList.size because of the title row, so only
                // that row hides its divider.
                if (position == taskList.size) {
                    holder.binding.bottomLine.visibility = View.GONE
                } else {
                    holder.binding.bottomLine.visibility = View.VISIBLE
                }

                // Progress appears only for daily tasks that need more than one completion.
                if (dailyTask && task.totalCompleteCounts > 1) {
                    holder.binding.progressText.visibility = View.VISIBLE
                    val progress = "${task.completeCounts}/${task.totalCompleteCounts}"
                    val context = holder.binding.root.context
                    val progressLabel = String.format(context.getString(R.string.text_task_progress), progress)
                    val ss = SpannableString(progressLabel)
                    // The span starts this many characters from the end, so the format string must
                    // end with its placeholder for the colour to land on the count. For progress
                    // "2/5", the last three characters turn red.
                    val start = ss.length - progress.length
                    val color = ResourcesCompat.getColor(context.resources, R.color.red_main, null)
                    ss.setSpan(ForegroundColorSpan(color), start, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.binding.progressText.text = ss
                } else {
                    holder.binding.progressText.visibility = View.GONE
                }

                // Codes not listed here leave the picture view as it was.
                when (task.taskCode) {
                    "VIEW_CAR_INFO" -> holder.binding.picture.setImageResource(R.drawable.ic_task_car)
                    "VIEW_ARTICLE" -> holder.binding.picture.setImageResource(R.drawable.ic_task_read)
                    "WATCH_VIDEO" -> holder.binding.picture.setImageResource(R.drawable.ic_task_video)
                    "LOGIN" -> holder.binding.picture.setImageResource(R.drawable.ic_task_sign_in)
                    "BIND_WECHAT" -> holder.binding.picture.setImageResource(R.drawable.ic_task_bind_wechat)
                    "TEXT_COMMENT" -> holder.binding.picture.setImageResource(R.drawable.ic_task_comment)
                    "OPEN_NOTIFY_SWITCH" -> holder.binding.picture.setImageResource(R.drawable.ic_task_notification)
                    "MODIFY_USER_PROFILE_PICTURE" -> holder.binding.picture.setImageResource(R.drawable.ic_task_avatar)
                    "MODIFY_USER_NICKNAME" -> holder.binding.picture.setImageResource(R.drawable.ic_task_nick)
                    "SHARE_CONTENT" -> holder.binding.picture.setImageResource(R.drawable.ic_task_share)
                    "FOLLOW_AUTHOR" -> holder.binding.picture.setImageResource(R.drawable.ic_task_follow)
                }
            }
        }
    }

    /**
     * viewType 1 is the title row and any other value inflates a task row, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = ItemTaskTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TaskTitleViewHolder(binding)
        } else {
            val binding = ItemTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TaskViewHolder(binding)
        }
    }

    /**
     * Only position 0 returns 1, and every other row returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 1
            else -> 0
        }
    }
}
