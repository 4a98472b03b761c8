/*
 * Loads the car catalogue for the picker and publishes it through cars, with the user's current
 * car marked as selected. The work runs in launchHandled: its success callback posts the list, and
 * its error callback posts to errors.
 */
package com.go.tou.presentation.profile.mycars.brandModel

import androidx.lifecycle.MutableLiveData
import app.data.remote.CarRepository
import app.user.UserProfileRepository
import event.CheckInResponseEvent
import ui.TaskViewModel

class EditCarsViewModel(private val carsRepo: CarRepository, private val userRepository: UserProfileRepository) :
    TaskViewModel() {

    private val carsEvents = MutableLiveData<CheckInResponseEvent<List<UICarModel>?>>()
    private val saveEvents = MutableLiveData<CheckInResponseEvent<Boolean>>()
    val saveResult
        get() = saveEvents

    val cars: MutableLiveData<CheckInResponseEvent<List<UICarModel>?>>
        get() = carsEvents

    fun loadCars() {
        launchHandled({
            val currentUserCar = userRepository.getCarModel()
            val currentCarId = currentUserCar?.id
            val brands = carsRepo.getCars()
            // Flattens the brands into one list, e.g. brands holding models [1,2] and [3] give
            // [1,2,3]. With current car id 3, only the third item is marked. A null catalogue
            // leaves items null.
            val items = brands?.flatMap { it.listOfUICarModel }
            // Marks the car the user currently has as selected
            items?.firstOrNull {
                it.id == currentCarId
            }?.selected = true
            items
        }, {
            carsEvents.value = CheckInResponseEvent(it)
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }
}
