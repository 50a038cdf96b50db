/*
 * Shows a live room's goods in a bottom sheet and routes taps to buying or order pages. onCreate
 * reads the room and driver ids written by newInstance. onViewCreated observes the activity-scoped
 * LiveViewModel and asks it to load the room's goods. Each result rebuilds the list adapter, which
 * gets this fragment as its click listener so item taps come back through onClick. Both actions
 * send users without a stored token to LoginActivity.
 */
package com.misaza.app.ui.live.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.FragmentBottomSheetGoodsListBinding
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.live.LiveViewModel
import com.misaza.app.ui.live.adapter.LiveGoodsListAdapter
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.ui.web.WebOrderActivity
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.GoodsEntity
import com.misaza.datalibrary.data.reponse.LiveBroadCastResponse

class BottomSheetGoodsListFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroy, where _binding is set and cleared; reading it
     * outside that span throws NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBottomSheetGoodsListBinding? = null
    private var roomId = 0
    private var driverId = 0

    private var adapter: LiveGoodsListAdapter? = null
    private val viewModel: LiveViewModel by activityViewModels()

    private fun observeGoodsList() {
        // The view model is shared with the host activity, so the broadcast data may already hold
        // a value and deliver it as soon as this observer becomes active.
        viewModel.getBroadCastLiveData().observe(this) {
            updateGoodsList(it)
        }
    }

    private fun updateGoodsList(data: LiveBroadCastResponse?) {
        val goodsList = data?.result?.commodityList?.commodityList
        with(binding.rvBottomSheetGoodsList) {
            setHasFixedSize(true)
            // A fresh adapter is built on every update. When any link in the response chain is
            // null, the list's adapter is set to null and the sheet shows no goods.
            adapter = goodsList?.let { LiveGoodsListAdapter(requireContext(), this@BottomSheetGoodsListFragment, it) }
        }
    }

    private fun onGoodsBuyClick(view: View) {
        if (TextUtils.isEmpty(AppPrefs.token)) startActivity(Intent(requireActivity(), LoginActivity::class.java))
        else {
            // The statistic is recorded only for logged-in users, just before the detail page
            // opens.
            viewModel.postGoodsStats(roomId, driverId)
            // Views routed here must carry a GoodsEntity in their tag, or the cast throws
            // ClassCastException.
            val goods = view.tag as GoodsEntity
            val url = "${goods.goodsDetail}"
            startActivity(Intent(activity, CommonWebActivity::class.java).putExtra("url", url))
        }
    }

    private fun onOrderClick() {
        if (TextUtils.isEmpty(AppPrefs.token)) startActivity(Intent(activity, LoginActivity::class.java))
        else startActivity(Intent(activity, WebOrderActivity::class.java))
    }

    private fun showToast(message: String?) {
        message?.let { ToastUtils.showShortFormatted(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_item_bottom_sheet_goods_root, R.id.tv_bottom_sheet_goods_buy -> onGoodsBuyClick(v)
            R.id.tv_bottom_sheet_order -> onOrderClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheetDialog)
        arguments?.let {
            // Keys must match those written by newInstance; a missing key reads as 0.
            roomId = it.getInt("room-id")
            driverId = it.getInt("driver-id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBottomSheetGoodsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvBottomSheetOrder.setOnClickListener(this)
        // Observation starts before the request so the loaded list is not missed.
        observeGoodsList()
        viewModel.getLiveGoodsList(roomId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 伴生对象用于定义静态工厂方法
    companion object {
        @JvmStatic
        fun newInstance(
            roomId: Int,
            driverId: Int
        ) = BottomSheetGoodsListFragment().apply {
            arguments = Bundle().apply {
                putInt("room-id", roomId)
                putInt("driver-id", driverId)
            }
        }
    }
}
