/*
 * Shows a list of same-level vehicle models in a RecyclerView, fed by the CarStyleInfoViewModel it
 * shares with its host activity. The host must implement OnItemClickListener: it is captured in
 * onAttach, handed to the adapter so rows can report clicks, and cleared in onDetach. Each
 * vehicle-model value observed from onViewCreated builds a new SameLevelCarAdapter from the
 * response's tuanzhang data and sets it on the list, replacing any earlier adapter.
 */
package com.misaza.app.ui.car.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.car.adpter.SameLevelCarAdapter
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse

class SameLevelCarModelFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = SameLevelCarModelFragment()
    }

    private var listener: OnItemClickListener? = null
    private val viewModel by activityViewModels<CarStyleInfoViewModel>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnItemClickListener makes attaching fail at once with a
        // RuntimeException.
        if (context is OnItemClickListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_same_level_car_model, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which keeps
        // the requireView() call in bindRecommendList from running without a view.
        viewModel.getVehicleModelData().observe(viewLifecycleOwner, Observer {
            bindRecommendList(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindRecommendList(response: AbsResponse<*>) {
        // The cast expects the wrapped response to be a VehicleModelDataResponse; any other type
        // throws ClassCastException. A null result or null tuanzhang leaves the list as it was.
        val vehicleModelDataResponse = (response.response as VehicleModelDataResponse)
        vehicleModelDataResponse.result?.let {
            it.tuanzhang?.let {
                SameLevelCarAdapter(
                    activity as Context,
                    it,
                    listener
                ).let { adapter ->
                    requireView().findViewById<RecyclerView>(R.id.list_same_level_car_model)
                        .setAdapter(adapter)
                }
            }
        }
    }
}
