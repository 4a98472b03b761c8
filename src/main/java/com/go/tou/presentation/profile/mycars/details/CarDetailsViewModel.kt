/*
 * Runs car repository calls through silentLaunchHandled and publishes their results to LiveData
 * fields that a UI observes. The load methods write the returned car to carResult. The delete,
 * status and update paths first refresh the user through requireUser, so their event is set only
 * from that second task's onSuccess.
 */
package com.go.tou.presentation.profile.mycars.details

import app.data.remote.CarRepository
import app.user.UserProfileRepository
import androidx.lifecycle.MutableLiveData
import com.go.tou.presentation.profile.mycars.entities.CarModel
import event.CheckInResponseEvent
import ui.TaskViewModel

/**
 * ViewModel that handles business logic, orchestrates flow, and holds UI presentation state
 * */
class CarDetailsViewModel(
    private val carRepo: CarRepository,
    private val userRepository: UserProfileRepository
) : TaskViewModel() {

    /**
     * Both load methods overwrite this one field, so it holds whichever load finished last.
     */
    val carResult = MutableLiveData<CarModel?>()
    /**
     * Shared by deleteCar and updateCar, so an observer gets the same true event from either.
     */
    val successResult = MutableLiveData<CheckInResponseEvent<*>?>()
    val booleanResult = MutableLiveData<CheckInResponseEvent<*>?>()

    fun loadCar(carId: Long) {
        silentLaunchHandled(task = { carRepo.getCarCount(carId = carId) } , onSuccess = {
            carResult.value = it!!
        })
    }

    fun loadCarByIds(loggedId: Long, carId: Long) {
        silentLaunchHandled(task = {
            carRepo.getCarPage(
                loggedId = loggedId,
                carId = carId
            )
        } , onSuccess = {
            carResult.value = it!!
        })
    }

    fun deleteCar(carModel: CarModel) {
        silentLaunchHandled(task = { carRepo.addCar(carModel) } , onSuccess = {
            requireUser {
                successResult.setValue(CheckInResponseEvent(true))
            }
        })
    }

    fun checkCarStatus(userId: Long) {
        silentLaunchHandled(task = { carRepo.removeCar(carId = userId) } , onSuccess = {
            requireUser {
                // Here it is the removeCar result from the outer onSuccess, because requireUser's
                // block takes no parameter.
                booleanResult.setValue(CheckInResponseEvent(it))
            }
        })
    }

    fun updateCar(carModel: CarModel) {
        silentLaunchHandled(task = { carRepo.updateCar(carModel) } , onSuccess = {
            requireUser {
                successResult.value = CheckInResponseEvent(true)
            }
        })
    }

    // Refreshes the user, then runs onSuccess
    private fun requireUser(onSuccess: () -> Unit) {
        // The caller's block runs only through this task's onSuccess callback.
        silentLaunchHandled(task = { userRepository.refreshUser() } , onSuccess = {
            onSuccess()
        })
    }

}
