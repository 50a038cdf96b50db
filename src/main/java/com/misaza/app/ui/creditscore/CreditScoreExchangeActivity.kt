/*
 * Shows the user's point balance and a list of exchange tiers, lets the user pick one tier and
 * submits the exchange. onCreate subscribes to three view-model streams, wires the clicks and then
 * requests the score and the tier list. The replies come back through the observers. The observers
 * and row clicks fill points, ruleInfo and selectedOption, which submitExchange and showRuleDialog
 * later read. Tier rows get this activity as their listener, so a row click arrives in onClick
 * with its option stored in the view's tag.
 */
package com.misaza.app.ui.creditscore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ActivityCreditScoreExchangeBinding
import com.misaza.app.rxbus.CreditScoreExchangeEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.creditscore.adapter.CreditScoreExchangeOptionAdapter
import com.misaza.app.ui.creditscore.fragment.CreditScoreRuleDialogFragment
import com.misaza.app.ui.my.WalletActivity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeOptionsResponse.ExchangeOption
import com.misaza.datalibrary.data.reponse.CreditScoreExchangeResponse
import com.misaza.datalibrary.data.reponse.CreditScoreResponse
import com.misaza.datalibrary.http.RequestState

/**
 * 积分兑换页（Kotlin）。
 */
class CreditScoreExchangeActivity : BaseActivityKt(), View.OnClickListener {

    /**
     * Assigned in onCreate before any observer or listener is registered, because every handler
     * writes to these views.
     */
    private lateinit var binding: ActivityCreditScoreExchangeBinding
    private val viewModel by viewModels<CreditScoreExchangeViewModel>()

    /** 当前积分。 */
    private var points: Int = 0

    /** 规则文案。 */
    private var ruleInfo: String? = null

    /** 选中的兑换档位。 */
    private var selectedOption: ExchangeOption? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        binding = ActivityCreditScoreExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        bindClickListeners()
        loadData()
    }

    /**
     * 绑定 LiveData 观察，刷新积分与档位数据。
     */
    private fun observeViewModel() {
        // Only successful states are handled, so loading or error states for the score leave the
        // screen as it is.
        viewModel.getCreditScoreData().observe(this) { state ->
            if (state.isSuccess) bindCreditScore(state.data)
        }
        viewModel.getExchangeOptions().observe(this) { handleOptionsState(it) }
        viewModel.getExchangeResult().observe(this) { handleExchangeResult(it) }
    }

    /**
     * A success builds a new adapter each time and passes this activity so row clicks reach
     * onClick. A null result leaves the list unchanged.
     */
    private fun handleOptionsState(state: RequestState<CreditScoreExchangeOptionsResponse>) {
        when {
            state.isLoading -> showLoading()
            state.isSuccess -> {
                dismissLoading()
                state.data?.result?.let { options ->
                    val adapter = CreditScoreExchangeOptionAdapter(options, this)
                    binding.itemList.adapter = adapter
                }
            }
            state.isError -> dismissLoading()
        }
    }

    private fun handleExchangeResult(state: RequestState<com.misaza.datalibrary.data.reponse.AbsResponse<CreditScoreExchangeResponse>>) {
        when {
            state.isLoading -> showLoading()
            state.isSuccess -> {
                dismissLoading()
                state.data?.let { response ->
                    showToast(response.responseHeader.message)
                    if (response.isSuccess()) {
                        val result = response.response.result
                        // Broadcasts the new total, money and rate to RxBus subscribers before
                        // this screen updates its own views.
                        RxBus.getInstance().post(CreditScoreExchangeEvent(result.total, result.changeMoney, result.changeRate))
                        // Keeps points in step with the server total, so the next balance check in
                        // submitExchange uses the reduced amount.
                        points = result.total
                        binding.scoreText.text = result.total.toString()
                        // The money text is shown only when total × 100 reaches changeRate. For
                        // example, a total of 50 gives 5000, and against a rate of 10000 the text
                        // is hidden.
                        if (result.total * 100 >= result.changeRate) {
                            binding.exchangeMoneyText.visibility = View.VISIBLE
                        } else {
                            binding.exchangeMoneyText.visibility = View.GONE
                        }
                        binding.exchangeMoneyText.text = result.changeMoney.toString()
                    } else {
                        showToast(response.responseHeader.message)
                    }
                }
            }
            state.isError -> {
                dismissLoading()
                showToast(getString(R.string.msg_server_error))
            }
        }
    }

    /**
     * A null or failed response, or a null result, only hides the money text. In that case points
     * stays at its previous value and ruleInfo stays null.
     */
    private fun bindCreditScore(response: com.misaza.datalibrary.data.reponse.AbsResponse<CreditScoreResponse>?) {
        if (response?.isSuccess() == true && response.response.result != null) {
            val data = response.response.result!!
            points = data.total
            ruleInfo = data.ruleInfo
            binding.scoreText.text = data.total.toString()
            if (data.total * 100 >= data.changeRate) {
                binding.exchangeMoneyText.visibility = View.VISIBLE
            } else {
                binding.exchangeMoneyText.visibility = View.GONE
            }
            binding.exchangeMoneyText.text = data.changeMoney
        } else {
            binding.exchangeMoneyText.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        binding.backImage.setOnClickListener(this)
        binding.ruleText.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
        binding.walletButton.setOnClickListener(this)
    }

    /**
     * Both requests start together, and their results arrive separately through the observers set
     * up earlier.
     */
    private fun loadData() {
        viewModel.fetchCreditScoreData(AppPrefs.getToken(), 1)
        viewModel.fetchExchangeOptions()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_credit_score_exchange_back -> finish()
            R.id.tv_credit_score_exchange_rule -> showRuleDialog()
            // Every tier row shares this root id. The tag carries that row's option, and each new
            // click replaces the previous selection.
            R.id.cl_item_credit_score_exchange_root -> {
                selectedOption = v.tag as ExchangeOption?
            }
            R.id.btn_credit_score_exchange_confirm -> submitExchange()
            R.id.btn_credit_score_exchange_my_wallet -> startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    private fun showRuleDialog() {
        // Does nothing until the score response has supplied ruleInfo.
        ruleInfo?.let { info ->
            val dialog = CreditScoreRuleDialogFragment.newInstance(info)
            dialog.isCancelable = true
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.FloatDialogStyle)
            dialog.show(supportFragmentManager, "credit-score-rule")
        }
    }

    /**
     * Checks first that a tier is selected and then that the balance covers it. For example, with
     * 300 points and an option costing 500, a toast is shown and no request is sent.
     */
    private fun submitExchange() {
        val option = selectedOption ?: run {
            showToast("请选择要兑换的金额")
            return
        }
        if (points < option.point) {
            showToast("当前金币不足")
            return
        }
        // The request goes through the view model, and its outcome returns through
        // handleExchangeResult.
        selectedOption?.let {
            viewModel.exchangeCreditScore(AppPrefs.getToken(), it.point, it.money)
        }
    }
}
