/*
 * Passes the screen the repository's brand list as LiveData wrapped in RequestState, calling the
 * repository afresh each time getBrandList is invoked.
 */
package com.misaza.app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import com.misaza.datalibrary.data.repository.CarRepository
import com.misaza.datalibrary.http.RequestState

class SelectBrandListViewModel : ViewModel() {

    private val repository = CarRepository()

    fun getBrandList(): LiveData<RequestState<CarBrandListEntity>> {
        return repository.getAllCarBrands()
    }
}
