package com.go.tou.presentation.navigation

import c4.d0_2
import c4.g0_2
import c4.i0_2
import app.data.remote.ReservationRepository
import ui.TaskViewModel

class MainNavigationViewModel constructor(private val reservationRepo: ReservationRepository) : TaskViewModel() {


    val mutableReservationCount: g0_2<Int> = g0_2()
    val reservationCount: d0_2<Int>
        get() = mutableReservationCount

    val mutableNegativeBalance: g0_2<Boolean> = g0_2()
    val negativeBalance: d0_2<Boolean>
        get() = mutableNegativeBalance

    /**
     * Private, unlike the two holders above, so events come only through postReservationEvent.
     */
    private val mutableReservationEvent: i0_2<Int> = i0_2()
    val reservationEvent: d0_2<Int>
        get() = mutableReservationEvent


    /**
     * Only this method writes the event holder; outside code can only read it through
     * reservationEvent.
     */
    fun postReservationEvent(valueInt: Int) {
        mutableReservationEvent.o(valueInt)
    }


    fun loadReservationCount() {

        launchHandled({

            reservationRepo.fetchReservations()


        }, {
            // The loaded list is not used here.
        })

    }
}
