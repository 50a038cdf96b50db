/*
 * Pops up a dialog that promotes one goods item during a live broadcast and closes itself after a
 * 30-second countdown. newInstance packs the item, room id and driver id into the arguments, and
 * onCreate unpacks them. If an item is present, onViewCreated fills in the image, name and price
 * and wires the buttons. Tapping buy sends logged-out users to LoginActivity; otherwise it records
 * a statistic and opens the item's detail page. The countdown label doubles as the close button.
 */
package com.misaza.app.ui.live.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.FragmentFloatGoodsDialogBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.live.LiveViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse

/**
 * A simple [Fragment] subclass.
 * Use the [FloatGoodsDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FloatGoodsDialogFragment : DialogFragment() {

    private var goods: LiveBroadCastResponse.AlterGoods? = null
    private var roomId = 0
    private var driverId = 0
    private val binding get() = _binding!!
    private var _binding: FragmentFloatGoodsDialogBinding? = null
    private val viewModel: LiveViewModel by activityViewModels()

    private var timer: CountDownTimer? = null

    private fun onConfirmClick(view: View) {
        onBuyClick()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBuyClick() {
        if (TextUtils.isEmpty(AppPrefs.token)) navigateToLogin()
        else {
            viewModel.postGoodsStats(roomId, driverId)
            // With no item, the string template yields the text "null" as the url.
            val url = "${goods?.goodsDetail}"
            startActivity(Intent(activity, CommonWebActivity::class.java).putExtra("url", url))
        }
    }

    private fun navigateToLogin() {
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    private fun startCountdown() {
        // Set up front so the label has text before the first tick arrives.
        binding.countdownView.text = "30S"
        // Ticks once per second for 30 seconds. onTick shows the whole seconds left, and onFinish
        // closes the dialog.
        timer = object : CountDownTimer(30_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showRemainingSeconds(millisUntilFinished)
            }

            override fun onFinish() {
                // Dismissing while allowing state loss avoids an exception if time runs out after
                // the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
        timer?.start()
    }

    private fun showRemainingSeconds(milliSeconds: Long) {
        // Integer division drops the fraction, so 29_400 ms left shows as "29S".
        val seconds = milliSeconds / 1000

        binding.countdownView.text = "${seconds}S"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            goods = it.getParcelable("goods")
            roomId = it.getInt("room-id")
            driverId = it.getInt("driver-id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFloatGoodsDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops later ticks from writing to a destroyed view through binding.
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without an item, nothing is filled in, no listeners are set and no countdown starts. The
        // dialog then stays open until it is cancelled, for example by a touch outside.
        goods?.let {
            ImageLoader.instance.loadCornerUrl(
                context, it.headImages, binding.picView,
                DensityUtil.dp2px(context, 10f)
            )
            binding.nameView.text = it.commodityName
            binding.priceView.text =
                String.format(getString(R.string.text_pay_price), it.commodityPrice)
            binding.buyView.setOnClickListener { onConfirmClick(it) }
            binding.countdownView.setOnClickListener { onCloseClick(it) }
            startCountdown()
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

    // 伴生对象用于定义静态工厂方法
    companion object {
        @JvmStatic
        fun newInstance(
            roomId: Int,
            driverId: Int,
            goods: LiveBroadCastResponse.AlterGoods,
        ) = FloatGoodsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("goods", goods)
                putInt("room-id", roomId)
                putInt("driver-id", driverId)
            }
        }
    }
}
