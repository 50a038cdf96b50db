package com.misaza.app.ui.content

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.ALog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseFragment
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.ChangeCityEvent
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.content.adapter.FindAdapter
import com.misaza.app.ui.my.MessageActivity
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.EventUtil
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.FindContentListEntity
import com.misaza.datalibrary.data.entity.FindTagEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_find.*
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.concurrent.TimeUnit

/**
 * Use the [FindFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FindFragment : BaseFragment(), View.OnClickListener {



    companion object {

        /**
         * @return A new instance of fragment FindFragment.
         */
        fun newInstance() =
                FindFragment()
    }

    /**
     * Built straight from the factory instead of through a store owner, so each fragment instance
     * gets its own FindViewModel and it is not kept when the fragment is recreated.
     */
    private val viewModel: FindViewModel =
            ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)
    private var adapter: FindAdapter? = null
    private val dataList: MutableList<FindContentListEntity.Result> = mutableListOf()

    private var pageNum: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * A refresh resets paging to page 0. Loading more sends the stored page, nextType 1 and the id
     * of the last loaded item. For example, with pageNum 1 and a last item id of 900, it sends
     * pageStart=1, nextType=1, id=900.
     */
    private fun loadData(isRefresh: Boolean = true) {

        val params: MutableMap<String, Any> = mutableMapOf()
        params["source"] = "24"
        params["cityId"] = AppPrefs.cityId
        if (isRefresh) {
            pageNum = 0
            params["pageStart"] = 0
        } else {
            params["pageStart"] = pageNum
            params["nextType"] = 1
        }
        // On an empty list no id is sent, even when loading more.
        if (!isRefresh && dataList.isNotEmpty()) {
            params["id"] = dataList[dataList.size - 1].id
        }
        // The observer is bound to the activity's lifecycle, not to the fragment's view.
        viewModel.fetchFindContentList(params).observe(requireActivity()) {
            handleLoadResult(isRefresh, it)
        }
    }

    private fun handleLoadResult(refresh: Boolean, requestState: RequestState<*>) {
        when {
            requestState.isLoading -> {
                dismissLoading()
                val response: AbsResponse<FindContentListEntity>? = requestState.data as AbsResponse<FindContentListEntity>?
                finishRefresh()
                if (null != response && null != response.response) {
                    if (null != response.response.result) {
                        // The previous page number is kept when the response has no pageInfo.
                        pageNum = response.pageInfo?.pageNum ?: pageNum
                        val result: MutableList<FindContentListEntity.Result> = response.response.result.toMutableList()
                        if (result.isNotEmpty()) {
                            if (refresh) {
                                // The list is cleared only after non-empty data arrives, so an
                                // empty refresh keeps the old items on screen.
                                dataList.clear()
                            }
                            // This is the index of the first appended item. With 20 existing items
                            // and 10 new ones, the range is 20 to 29.
                            val start = dataList.size
                            dataList.addAll(result)
                            adapter?.setData(dataList)
                            if (refresh) {
                                adapter?.notifyDataSetChanged()
                            } else {
                                adapter?.notifyItemRangeInserted(start, result.size)
                            }
                        } else {
                            SimpleToast.show("暂无更多数据")
                        }
                    }

                }

            }
            requestState.isError -> {
                finishRefresh()
                dismissLoading()
            }
        }
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        showLoading()
        loadData()
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun onCityChanged(it: ChangeCityEvent) {
        ALog.d(it.cityName + " id: " + it.cityId)

        // A city event with an empty name does not reload.
        if (!TextUtils.isEmpty(it.cityName)) {
            loadData()
        }

    }

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    private fun updateMessageCount(it: MessageCountEvent) {

        // A count of zero or less hides the badge.
        if (it.count > 0) {
            tv_message_count.visibility = View.VISIBLE
            tv_message_count.text = "${it.count}"
        } else {
            tv_message_count.visibility = View.GONE
        }

    }

    private fun loadTags() {

        viewModel.fetchFindTags().observe(requireActivity()) {
            handleTagsResult(it)
        }
    }

    private fun handleTagsResult(requestState: RequestState<*>) {
        when {
            requestState.isLoading -> {
                showLoading()
            }
            requestState.isSuccess -> {

                dismissLoading()
                val response: AbsResponse<FindTagEntity>? = requestState.data as AbsResponse<FindTagEntity>?
                val tagEntity: FindTagEntity? = response?.response
                if (null != tagEntity) {
                    val tagList: List<FindTagEntity.Result>? = tagEntity.result
                    if (null != tagList) {

                        for (tag in tagList) {
                            // Tag views are only appended, never removed, so every successful
                            // result adds another full set to ll_tag_group.
                            val label = LayoutInflater.from(context).inflate(R.layout.item_tag, ll_tag_group, false)

                            ll_tag_group.addView(label)
                         val   tv_tag = label.findViewById<View>(R.id.tv_tag) as TextView

                            val   iv_label_bg = label.findViewById<View>(R.id.iv_label_bg) as ImageView

                            (label.findViewById<View>(R.id.rl_label) as RelativeLayout).setOnClickListener {
                                openLabel(tag,it)
                            }
                            tv_tag.text = tag.name


                            //加载标签背景图
                            context?.let {
                                Glide.with(it)
                                        .load(tag.coverUrl)
                                        .apply(
                                            RequestOptions().transform(RoundCornerTransform(activity, 5))
                                        )
                                        .into(iv_label_bg)
                            }

                        }

                    } else {
                        // A missing tag list is reported with the same server error as a missing
                        // entity.
                        ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                    }

                } else {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))

                }
            }
            requestState.isError -> {
                dismissLoading()
            }
        }
    }

    private fun openLabel(tag: FindTagEntity.Result, view: View?) {

        val intent = Intent(activity, FindLabelInfoActivity::class.java)
        intent.putExtra("labelId", tag.id)
        startActivity(intent)
    }

    private fun setupWindowInsets() {
        // This is the base title bar height. The stable top inset is added to it, so 132 px plus a
        // 72 px inset gives 204 px.
        val fullHeight: Int = DensityUtil.dp2px(activity, 44f)
        activity?.let {
            // The listener sits on the decor root view. The title is padded down by the inset, and
            // the insets are passed on unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(
                    it.window.decorView.rootView
            ) { v, insets ->
                val layoutParams: LinearLayout.LayoutParams = it.findViewById<RelativeLayout>(R.id.rl_find_title).layoutParams as LinearLayout.LayoutParams
                it.findViewById<RelativeLayout>(R.id.rl_find_title).setPadding(0, insets.stableInsetTop, 0, 0)
                layoutParams.height = fullHeight + insets.stableInsetTop
                it.findViewById<RelativeLayout>(R.id.rl_find_title).layoutParams = layoutParams
                insets
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adapter = FindAdapter(requireContext())

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        find_recycler_view.layoutManager = layoutManager
        find_recycler_view.adapter = adapter
        iv_message.setOnClickListener(this)

        refresh_find.setOnRefreshListener { onRefreshAction(it) }
        refresh_find.setOnLoadMoreListener { onLoadMoreAction(it) }

        setupWindowInsets()
        loadTags()



        loadData()

        // No observeOn is set here, so onCityChanged runs on the thread that posts the event.
        addDisposable(RxBus.getInstance().observeType(ChangeCityEvent::class.java).subscribe({

            onCityChanged(it)

        }) {
            logError(it)
        })


        // Results are delivered on the main thread because updateMessageCount touches views.
        addDisposable(RxBus.getInstance().observeType(MessageCountEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateMessageCount(it)
                })
        //设置未读消息个数
        if (!TextUtils.isEmpty(AppPrefs.token)) {
            if (AppPrefs.msgCount > 0) {
                tv_message_count.visibility = View.VISIBLE
                tv_message_count.text = "${AppPrefs.msgCount}"
            } else {
                tv_message_count.visibility = View.GONE
            }
        }


    }

    var countdown = 1
    /**
     * lateinit: calling stopCountdown before startCountdown has assigned this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countdownDisposable: Disposable
    /**
     * With countdown at 1, a tick of 0 shows the refresh flag, and a tick of 1 or more hides it
     * and disposes the subscription.
     */
    private fun onCountdownTick(tick: Long) {

        if (countdown - tick <= 0) {
           stopCountdown()
            refresh_flag.visibility = View.GONE
            return
        } else {
            refresh_flag.visibility = View.VISIBLE
        }

    }

    private fun finishRefresh() {
        refresh_find.finishRefresh()
        refresh_find.finishLoadMore()
    }

    /**
     * 开始计时
     */
    fun startCountdown() {

        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    onCountdownTick(it)
                }


    }

    /**
     * 停止计时
     */
    fun stopCountdown() {
        countdownDisposable.dispose()
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_message -> {  //信息

                // An empty token sends the user to login instead of messages, and no event is
                // logged.
                if (!TextUtils.isEmpty(AppPrefs.token)) {
                    EventUtil.onEvent(activity, "wode_xiaoxi")
                    startActivity(Intent(activity, MessageActivity::class.java))
                } else {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            else -> {
            }
        }

    }


}
