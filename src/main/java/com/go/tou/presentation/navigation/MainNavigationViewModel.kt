/*
 * Keeps navigation state as LiveData: two MediatorLiveData streams of CheckInResponseEvent-wrapped
 * Int values and a private Int stream, each paired with a getter that returns the same object
 * typed as read-only LiveData. postReservationEvent writes the Int stream, and
 * loadReservationCount passes a repository fetch to the inherited launchHandled helper.
 */
package com.go.tou.presentation.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.ReservationRepository
import event.CheckInResponseEvent
import ui.TaskViewModel

class MainNavigationViewModel constructor(private val reservationRepo: ReservationRepository) : TaskViewModel() {


    val mutableReservationCount: MediatorLiveData<CheckInResponseEvent<Int>> = MediatorLiveData()
    val reservationCount: LiveData<CheckInResponseEvent<Int>>
        get() = mutableReservationCount

    val mutableNegativeBalance: MediatorLiveData<CheckInResponseEvent<Int>> = MediatorLiveData()
    val negativeBalance: LiveData<CheckInResponseEvent<Int>>
        get() = mutableNegativeBalance

    private val mutableReservationEvent: MutableLiveData<Int> = MutableLiveData()
    val reservationEvent: LiveData<Int>
        get() = mutableReservationEvent


    fun postReservationEvent(valueInt: Int) {
        // setValue dispatches to active observers at once and must run on the main thread.
        mutableReservationEvent.setValue(valueInt)
    }


    fun loadReservationCount() {

        launchHandled({

            reservationRepo.fetchReservations()


        }, {
            // The loaded list is not used here.
        })

    }
}
