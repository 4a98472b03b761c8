package com.go.tou.presentation.plugandcharge.confirm

import c4.i0_2
import com.go.tou.data.network.rest.responsebody.PlugAndChargeInfoResponseBody
import event.CheckInResponseEvent
import app.data.remote.FavoritesApiClient
import repository.LocalCurrentReservationRepo
import ui.TaskViewModel
import app.user.UserProfileRepository

class PlugAndChargeConfirmViewModel(
    private val userRepository: UserProfileRepository,
    private val localCurrentReservationRepo: LocalCurrentReservationRepo,
    private val plugAndChargeRepo: FavoritesApiClient
) : TaskViewModel() {

    val plugAndChargeInfoLiveData = i0_2<PlugAndChargeInfoResponseBody>()
    val resultLiveData = i0_2<CheckInResponseEvent<Boolean>>()

    /**
     * The fetched body goes to plugAndChargeInfoLiveData; any failure is posted to errors wrapped
     * in an event.
     */
    fun loadPlugAndChargeInfo(reservationId: Long) {
        launchHandled({
            plugAndChargeRepo.fetchFavorite(reservationId)
        }, {
            plugAndChargeInfoLiveData.m(it)
        },{
            errors.m(CheckInResponseEvent(it))
        })
    }

    /**
     * Success posts true as an event, which the fragment consumes once; any failure is posted to
     * errors the same way as loading.
     */
    fun confirmReservation(reservationId: Long) {
        launchHandled({
            plugAndChargeRepo.deleteFavorite(reservationId)
        }, {
            resultLiveData.m(CheckInResponseEvent(true))
        }, {
            errors.m(CheckInResponseEvent(it))
        })
    }

}
