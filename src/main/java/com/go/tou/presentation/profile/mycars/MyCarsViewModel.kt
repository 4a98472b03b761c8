/*
 * Loads the user's cars into carsLiveData and saves edited lists. A save runs in two steps through
 * launchHandled, whose second block receives the result of the first: addCars, then a user
 * refresh. The cars returned by addCars are published only after refreshUser finishes.
 */
package com.go.tou.presentation.profile.mycars

import androidx.lifecycle.MutableLiveData
import com.go.tou.presentation.profile.mycars.entities.CarModel
import app.data.remote.CarRepository
import ui.TaskViewModel
import app.user.UserProfileRepository

class MyCarsViewModel(
    private val carRepo: CarRepository,
    private val userRepository: UserProfileRepository
) : TaskViewModel() {

    /**
     * The fragment observes this and also reads its current value to discard edits.
     */
    val carsLiveData: MutableLiveData<List<CarModel>> = MutableLiveData()

    fun loadCars() {
        launchHandled({ carRepo.getCarBody() }, {
            carsLiveData.value = it
        })
    }

    fun saveCars(carModels: List<CarModel>) {
        launchHandled({ carRepo.addCars(carModels) }, { cars ->
            // The saved cars are published only after the user has been refreshed
            fetchUser { carsLiveData.value = cars }
        })
    }

    /**
     * Runs onSuccess only from the success block that follows refreshUser.
     */
    private fun fetchUser(onSuccess: () -> Unit) {
        launchHandled({
            userRepository.refreshUser()
        }, {
            onSuccess()
        })
    }
}
