/*
 * Shows the vehicle screen by inflating a fixed layout and attaching a fragment-scoped
 * VehicleViewModel. The view model is fetched only once the host activity is created, after the
 * view exists.
 */
package com.misaza.app.ui.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.misaza.app.R

class VehicleFragment : Fragment() {

    companion object {
        fun newInstance() = VehicleFragment()
    }

    private lateinit var viewModel: VehicleViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProviders.of(this) ties the view model to this fragment, so it survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(VehicleViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vehicle_fragment, container, false)
    }

}
