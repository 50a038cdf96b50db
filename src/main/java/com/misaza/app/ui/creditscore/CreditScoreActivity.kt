/*
 * Shows the user's credit score total and a paged list of score records. Pages are requested
 * through the view model, and each result is appended to a list shown by an item adapter joined
 * with a footer adapter. onCreate registers the state observer, click listeners and the recycler
 * view before the first loadPage, then subscribes to exchange events. Each non-empty page advances
 * `page`, and a page of fewer than 10 records sets noMoreData, which makes loadPage a no-op. An
 * exchange event clears the list, resets both counters and reloads from page 1.
 */
package com.misaza.app.ui.creditscore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCreditScoreBinding
import com.misaza.app.rxbus.CreditScoreExchangeEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.creditscore.adapter.CreditScoreItemListAdapter
import com.misaza.app.ui.creditscore.fragment.CreditScoreRuleDialogFragment
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/****
 * 积分的界面显示 采用两个适配器
 * one for [CreditScoreItemListAdapter]  主未来显示积分的 recyclerview
 * one for [FooterAdapter] 底部提示数据加载中和加载完成用的
 *
 ****/
class CreditScoreActivity : BaseActivityKt(), View.OnClickListener {
    private lateinit var binding: ActivityCreditScoreBinding
    /**
     * Refreshed from every successful response; the rule dialog opens only once this is non-null.
     */
    private var ruleInfo: String? = null

    /**
     * 后台加载分页返回的数据总是少于10条的时候 表示后台数据加载完了 然后提示加载完成
     */
    private var noMoreData = false

    /**
     * 防止多次加载
     */
    private var loading = false

    /**
     * 加载回来的积分详情数据列表
     */
    private lateinit var creditScoreItems: MutableList<CreditScoreResponse.CreditScoreRecordEntity>

    /**
     * 主适配器
     */
    private lateinit var itemAdapter: CreditScoreItemListAdapter

    /**
     * 底部提示数据加载中/加载结束
     */
    private lateinit var footerAdapter: FooterAdapter
    private val viewModel: CreditScoreViewModel by viewModels()
    /**
     * The next page to request. It starts at 1 and only grows after a non-empty page is appended,
     * so a failed or empty response leaves it pointing at the same page.
     */
    private var page = 1

    /**
     * Holds the bus subscription so onDestroy can release it.
     */
    private val disposables = CompositeDisposable()

    /**
     * 显示加载结果
     */
    private fun handleState(state: RequestState<AbsResponse<CreditScoreResponse>>) {


        // The loading flag follows the request state so the scroll listener cannot start a second
        // request mid-flight. An error shows the empty view only for the first page; errors on
        // later pages leave the shown list untouched.
        if (state.isLoading) {
            loading = true
            showLoading()
        } else if (state.isSuccess) {
            loading = false
            dismissLoading()
            showResult(state.data)
        } else if (state.isError) {
            loading = false
            dismissLoading()
            if (page == 1) {
                binding.emptyStub.visibility = View.VISIBLE
            }
        }
    }

    private fun subscribeRxBus() {
        // 监听积分兑换操作
        disposables.add(
            RxBus.getInstance()
            .observeType(CreditScoreExchangeEvent::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onExchangeEvent, this::onRxBusError)
        )
    }

    private fun onExchangeEvent(event: CreditScoreExchangeEvent) {
        //用户兑换了积分 刷新UI
        binding.scoreText.text = event.totalCreditScore.toString()
        binding.exchangeMoneyText.text = event.exchangeMoney

        // The exchange text shows only when the total reaches changeRate / 100; for example, a
        // changeRate of 1000 gives a threshold of 10.
        if (event.totalCreditScore >= event.changeRate / 100) {
            binding.exchangeMoneyText.visibility = View.VISIBLE
        } else {
            binding.exchangeMoneyText.visibility = View.GONE
        }

        // 重新加载积分数据
        creditScoreItems.clear()
        itemAdapter.notifyDataSetChanged()
        page = 1
        noMoreData = false
        loadPage()
    }

    private fun onRxBusError(e: Throwable) {
        e.printStackTrace()
    }


    /**
     * 显示积分数据 并把新一页的明细加入列表
     */
    private fun showResult(response: AbsResponse<CreditScoreResponse>?) {

        // A missing, failed or empty-result response hides the exchange text and shows the empty
        // view only on page 1. It returns without advancing page, so the same page is requested
        // again.
        if (response == null || !response.isSuccess() || response.response.result == null) {
            if (page == 1) {
                binding.exchangeMoneyText.visibility = View.GONE

                binding.emptyStub.visibility = View.VISIBLE
            }
            return
        }

        val result = response.response.result!!
        ruleInfo = result.ruleInfo
        binding.scoreText.text = result.total.toString()

        if (result.total >= result.changeRate / 100) {
            binding.exchangeMoneyText.visibility = View.VISIBLE
        } else {
            binding.exchangeMoneyText.visibility = View.GONE
        }
        binding.exchangeMoneyText.text = result.changeMoney

        // An empty detail list shows the empty view on the first page and leaves page and
        // noMoreData unchanged.
        if (result.detailList == null || result.detailList!!.isEmpty()) {
            if (page == 1) {
                binding.emptyStub.visibility = View.VISIBLE
            }
            return
        } else {
            binding.emptyStub.visibility = View.GONE

        }


        // The page is skipped only when every one of its records is already in the list, as judged
        // by the entity's equals.
        if (!creditScoreItems.containsAll(result.detailList!!)) {
            creditScoreItems.addAll(result.detailList!!)
        }
        itemAdapter.notifyDataSetChanged()

        // For example, a page of 10 records allows another request, while a page of 7 sets
        // noMoreData, switches the footer to its finished state and stops further loads.
        noMoreData = result.detailList!!.size < 10
        footerAdapter.setNoMore(noMoreData)
        page++


    }

    private fun bindClickListeners() {
        binding.backImage.setOnClickListener(this)
        binding.ruleText.setOnClickListener(this)
        binding.exchangeButton.setOnClickListener(this)
    }

    private fun showRuleDialog() {
        // Tapping the rule text before any successful load does nothing.
        if (ruleInfo != null) {
            val fragment: DialogFragment =
                CreditScoreRuleDialogFragment.newInstance(ruleInfo!!)
            fragment.isCancelable = true
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FloatDialogStyle)
            fragment.show(supportFragmentManager, "credit-score-rule")
        }
    }

    /**
     * 初始化显示列表和适配器
     */
    private fun initRecyclerView() {
        creditScoreItems = ArrayList()
        itemAdapter = CreditScoreItemListAdapter(creditScoreItems)
        footerAdapter = FooterAdapter()
        val adapter = ConcatAdapter(itemAdapter, footerAdapter)
        binding.recordList.adapter = adapter
        val layoutManager = binding.recordList.layoutManager as LinearLayoutManager
        binding.recordList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The footer sits right after the items in the ConcatAdapter, so its position
                // equals creditScoreItems.size. For example, with 10 items the footer is at
                // position 10, and reaching it while idle triggers the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // 如果当前显示最后一条 则加载加页
                    if (lastVisibleItemPosition == creditScoreItems.size) {
                        // 加载下一页
                        loadPage()
                    }
                }
            }
        })
    }

    private fun loadPage() {
        // Stops all requests after a short page until an exchange event clears this flag.
        if (noMoreData) {
            return
        }
        // Sends the stored token and current page; results arrive through the observer set up in
        // observeViewModel.
        viewModel.fetchCreditScoreData(AppPrefs.getToken(), page)
    }

    private fun observeViewModel() {
        viewModel.getCreditScoreData()
            .observe(this) { state: RequestState<AbsResponse<CreditScoreResponse>> ->
                handleState(
                    state
                )
            }
    }

    override fun onClick(v: View) {
        // Dispatches on view ids, which must match the views bound in bindClickListeners.
        when (v.id) {
            R.id.iv_credit_score_back -> finish()
            R.id.tv_credit_score_rule -> showRuleDialog()
            R.id.btn_credit_score_exchange -> startActivity(
                Intent(
                    this,
                    CreditScoreExchangeActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityCreditScoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        bindClickListeners()
        initRecyclerView()
        loadPage()
        subscribeRxBus()
    }

    override fun onDestroy() {
        // Drops the bus subscription so exchange events no longer reach this finished activity's
        // views.
        disposables.dispose()
        super.onDestroy()
    }
}
