/*
 * Shows a bottom sheet listing reasons for reporting the comment passed in its arguments, and
 * submits the chosen reason through the view model. When the view is created, it requests the
 * options, reads the comment and observes two LiveData streams. A successful options response
 * fills the list and caches it as JSON. An error or a null result rebuilds the list from that
 * cache instead. The adapter adds one extra row after the reasons that acts as cancel, and each
 * row's tag carries its position back to onClick, which either dismisses or submits the reason at
 * that index.
 */
package com.misaza.app.ui.comment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.FragmentReportItemListDialogListDialogBinding
import com.misaza.app.databinding.FragmentReportItemListDialogListDialogItemBinding
import com.misaza.app.ui.comment.CommentReplyListViewModel
import com.misaza.app.util.CacheUtils
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CommentEntity
import com.misaza.datalibrary.data.reponse.ReportOptionsResponse
import com.misaza.datalibrary.http.RequestState

/**
 *    desc   : 举报理由选择弹窗
 */
class ReportItemListDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding lives only between here and onDestroyView, and requireBinding's !! throws if
        // it is read outside that window.
        binding =
            FragmentReportItemListDialogListDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference here releases the destroyed view; the observers are tied to
        // viewLifecycleOwner, so they stop before this point.
        binding = null
    }

    private var binding: FragmentReportItemListDialogListDialogBinding? = null
    private val requireBinding: FragmentReportItemListDialogListDialogBinding
        get() = binding!!

    /**
     * This is set only when options arrive, either from the response or from the cache. List rows
     * exist only after that, so onClick never indexes into it before it is set.
     */
    private lateinit var reportReasons: List<String>
    private val viewModel: CommentReplyListViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request starts before the observers attach. If the result lands in the LiveData
        // first, observing it later still delivers the latest value.
        fetchReportOptions()
        arguments?.let {
            // The comment comes from newInstance. Without that argument the lateinit stays unset
            // and submitReport would throw when it reads comment.id.
            it.getParcelable<CommentEntity>(CommentArgs.dataKey)?.let {
                comment = it
            }
        }
        observeViewModel()
    }

    private fun fetchReportOptions() {
        viewModel.getReportOptions()

    }

    /**
     * 观察举报提交结果和举报选项
     */
    private fun observeViewModel() {
        // 监听举报提交结果
        viewModel.getReportResultLiveData().observe(viewLifecycleOwner) {
            handleReportResult(it)
        }
        // 处理加载举报选项结果
        viewModel.getReportOptionsLiveData().observe(viewLifecycleOwner) {
            handleReportOptionsResult(it)
        }
    }


    private fun <T : Any> handleReportOptionsResult(state: RequestState<T>) {
        if (state.isSuccess) {
            // A success whose data is not a ReportOptionsResponse, or whose result is null, falls
            // back to the cache just like an error does. Loading states fall through both branches
            // untouched.
            if ((state.data as? ReportOptionsResponse)?.result == null) {
                loadReportReasons()
            } else (state.data as? ReportOptionsResponse)?.result?.let {
                this@ReportItemListDialogFragment.reportReasons = it
                // The list is stored under "reportOptions", the same key loadReportReasons reads,
                // so a later failed request can still show these reasons.
                CacheUtils.putString("reportOptions", Gson().toJson(it))

                val layoutManager = LinearLayoutManager(context)
                requireBinding.recyclerView.layoutManager = layoutManager
                requireBinding.recyclerView.adapter = ReportOptionAdapter2(reportReasons, this)
            }
        } else if (state.isError) {
            loadReportReasons()
        }
    }

    /**
     * 从本地缓存读取举报选项
     */
    private fun loadReportReasons() {
        val cachedJson = CacheUtils.getString("reportOptions")
        (Gson().fromJson<List<String>>(cachedJson, object : TypeToken<List<String>>() {}.type) ?: emptyList<String>()).let {
            val layoutManager = LinearLayoutManager(context)
            requireBinding.recyclerView.layoutManager = layoutManager

            reportReasons = it
            requireBinding.recyclerView.adapter =
                ReportOptionAdapter2(
                    it,
                    this@ReportItemListDialogFragment
                )
        }
    }


    /**
     * Only a success whose header status is 200 shows a toast and closes the sheet. Other statuses
     * and errors leave the sheet open with no message.
     */
    private fun <T : Any> handleReportResult(state: RequestState<T>) {
        if (state.isLoading) return
        if (state.isSuccess) {
            if ((state.data as? AbsResponse<*>)?.responseHeader?.status == 200) {
                ToastUtils.showRoundCorner("举报成功")
                dismissAllowingStateLoss()
            }
        } else if (state.isError) {
        }
    }

    companion object {
        /**
         * The comment is stored under CommentArgs.dataKey, the key that onViewCreated reads back.
         */
        fun newInstance(comment: CommentEntity): ReportItemListDialogFragment {
            val commentReplyBottomSheetFragment = ReportItemListDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(CommentArgs.dataKey, comment)
            commentReplyBottomSheetFragment.arguments = bundle
            return commentReplyBottomSheetFragment
        }
    }

    private lateinit var comment: CommentEntity

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_item_report -> {
                // 最后一项为“取消”
                (v.tag as Int).let {
                    // Tags run from 0 to reportReasons.size, and a tag equal to the size is the
                    // extra last row. With 3 reasons, tag 3 dismisses the sheet and tags 0 to 2
                    // submit that reason.
                    if (it == reportReasons.size) {
                        dismissAllowingStateLoss()
                    } else {
                        submitReport(reportReasons[it])
                    }

                }
            }
        }
    }

    private fun submitReport(message: String) {
        // The current user's id, nick and avatar from AppPrefs are sent with the reason and the
        // comment id. The outcome arrives through getReportResultLiveData.
        viewModel.reportComment(
            AppPrefs.userId,
            AppPrefs.nick,
            AppPrefs.userAvatar,
            message,
            comment.id
        )
    }

    private fun showToast(message: String) {
        ToastUtils.showRoundCorner(message)
    }


    private inner class ReportOptionAdapter2(
        private val reasons: List<String>,
        private val listener: View.OnClickListener
    ) : RecyclerView.Adapter<ReportOptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
            val itemView = FragmentReportItemListDialogListDialogItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ReportOptionViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
            // Positions below reasons.size show a reason with its divider. The one position past
            // the end shows the cancel text without a divider.
            if (position < reasons.size) {
                holder.textView.text = reasons[position]
                holder.bottomLine.visibility = View.VISIBLE
            }else{
                holder.bottomLine.visibility = View.GONE
                holder.textView.text = "取消"
            }
            // The tag and listener are reset on every bind because holders are reused across
            // positions.
            holder.textView.tag = position
            holder.textView.setOnClickListener(listener)
        }

        /**
         * The extra count reserves the cancel row, so it appears even when the list of reasons is
         * empty.
         */
        override fun getItemCount(): Int = reasons.size + 1
    }

    private inner class ReportOptionViewHolder(binding: FragmentReportItemListDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val textView: TextView = binding.tvItemReport
        val bottomLine:View = binding.bottomLineReportOption
    }
}
