/*
 * Loads connectors from CarRepository.getCarList through launchHandled and publishes them on
 * carsLiveData, which the fragment observes.
 */
package com.go.tou.presentation.profile.mycars.connectors

import androidx.lifecycle.MutableLiveData
import app.data.remote.CarRepository
import com.go.tou.presentation.profile.mycars.entities.EVPortModel
import ui.TaskViewModel

class CarConnectorsViewModel(val carRepo: CarRepository) : TaskViewModel() {
    
    val carsLiveData: MutableLiveData<List<EVPortModel>> = MutableLiveData()
    
    fun loadCars() {
        launchHandled({ carRepo.getCarList() }, {
            // postValue can be called from a background thread, and observers receive the value on
            // the main thread.
            carsLiveData.postValue(it)
        })
    }
}
