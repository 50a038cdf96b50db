/*
 * Holds a CarRepository built with the view model, plus an empty refresh method.
 */
package com.misaza.app.ui.vehicle

import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.repository.CarRepository

class VehicleViewModel : ViewModel() {
    val repository = CarRepository()

    fun refresh() {

    }
}
