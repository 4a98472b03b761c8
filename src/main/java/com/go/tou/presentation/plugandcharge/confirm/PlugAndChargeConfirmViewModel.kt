/*
 * Backs the plug-and-charge confirm screen. It loads the info for a reservation and confirms that
 * reservation through plugAndChargeRepo. Results reach the fragment through the two LiveData
 * fields, and failures go to errors as events.
 */
package com.go.tou.presentation.plugandcharge.confirm

import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.PlugAndChargeInfoResponseBody
import event.CheckInResponseEvent
import app.data.remote.FavoritesApiClient
import app.data.remote.LocalReservationRepository
import ui.TaskViewModel
import app.user.UserProfileRepository

class PlugAndChargeConfirmViewModel(
    private val userRepository: UserProfileRepository,
    private val localCurrentReservationRepo: LocalReservationRepository,
    private val plugAndChargeRepo: FavoritesApiClient
) : TaskViewModel() {

    val plugAndChargeInfoLiveData = MutableLiveData<PlugAndChargeInfoResponseBody>()
    val resultLiveData = MutableLiveData<CheckInResponseEvent<Boolean>>()

    fun loadPlugAndChargeInfo(reservationId: Long) {
        // Three blocks are passed: the call, a block that posts the result, and a block that posts
        // the failure. postValue may be called off the main thread.
        launchHandled({
            plugAndChargeRepo.fetchFavorite(reservationId)
        }, {
            plugAndChargeInfoLiveData.postValue(it)
        },{
            errors.postValue(CheckInResponseEvent(it))
        })
    }

    /**
     * On success it posts true, which the fragment takes as the cue to navigate.
     */
    fun confirmReservation(reservationId: Long) {
        launchHandled({
            plugAndChargeRepo.deleteFavorite(reservationId)
        }, {
            resultLiveData.postValue(CheckInResponseEvent(true))
        }, {
            errors.postValue(CheckInResponseEvent(it))
        })
    }

}
