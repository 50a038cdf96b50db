/*
 * Bottom sheet that only inflates its layout. The two strings given to newInstance are stored
 * under "param1" and "param2" and read back in onCreate.
 */
package com.misaza.app.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misaza.app.databinding.FragmentBuyLiveGoodsBinding

/**
 * A simple [Fragment] subclass.
 * Use the [BuyLiveGoodsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BuyLiveGoodsFragment : BottomSheetDialogFragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Non-null only from onCreateView until onDestroyView clears it, so the sheet does not keep
     * the old view hierarchy after its view is destroyed.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBuyLiveGoodsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves the matching field null.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBuyLiveGoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BuyLiveGoodsFragment().apply {
                // These keys must stay in step with the ones onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
