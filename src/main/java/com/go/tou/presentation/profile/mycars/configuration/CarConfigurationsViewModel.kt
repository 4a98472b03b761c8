/*
 * Fetches a car by id through the repository and publishes it in cars for the fragment. The
 * loadingState and failureState that the fragment observes are not declared here, so they come
 * from TaskViewModel.
 */
package com.go.tou.presentation.profile.mycars.configuration

import androidx.lifecycle.MutableLiveData
import com.go.tou.presentation.profile.mycars.entities.ConfigurationCarModel
import app.data.remote.CarRepository
import ui.TaskViewModel

class CarConfigurationsViewModel(
    private val carRepo: CarRepository
) : TaskViewModel() {

    val cars = MutableLiveData<ConfigurationCarModel>()

    fun loadConfigurations(carId: Long) {
        launchHandled(
            task = {
                carRepo.getCar(carId)
            },
            onSuccess = {
                cars.value = it
            }
        )
    }
}
