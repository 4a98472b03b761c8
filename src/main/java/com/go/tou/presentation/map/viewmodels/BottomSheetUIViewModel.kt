/*
 * Holds the UI state of a map bottom sheet: its last requested behavior state, the reservation it
 * shows, whether swipe can hide it, and its peek height. setState records the state and pushes it
 * through a conflated channel that the view collects via eventFlow. scheduleHide and reserve share
 * one pending job, so showing a reservation cancels a hide that is still waiting.
 */
package com.go.tou.presentation.map.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.go.tou.presentation.map.BottomSheetController.Reservation2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BottomSheetUIViewModel : ViewModel() {

    private var job: Job? = null

    /**
     * Last value passed to setState, readable without collecting eventFlow.
     */
    var state = 4
        private set

    /**
     * Conflated, so trySend never suspends and a value not yet collected is replaced: expanded
     * then collapsed before the collector runs delivers only collapsed.
     */
    private val eventChannel = Channel<Int>(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each value to only one collector, so a second collector would split the
     * events.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    private val reservationState = MutableStateFlow<Reservation2?>(null)
    val reservationFlow = reservationState.asStateFlow()

    private val mutableHideBySwipe = MutableLiveData(true)
    val hideBySwipe: LiveData<Boolean>
        get() = mutableHideBySwipe

    private val mutablePeekHeight = MutableLiveData(-1)
    val peekHeight: LiveData<Int>
        get() = mutablePeekHeight

    /**
     * Expands now and collapses after the delay; cancelling the earlier job means calls at 0 ms
     * and 2000 ms collapse at 5000 ms, not 3000 ms. The job is cancelled when the given lifecycle
     * ends.
     */
    fun scheduleHide(lifecycleScope: LifecycleCoroutineScope, delayInMillis: Long = 3000) {
        job?.cancel()
        this.job = lifecycleScope.launch {
            setState(BottomSheetBehavior.STATE_EXPANDED)
            delay(delayInMillis)
            setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    fun clearReservation() {
        reservationState.value = null
    }

    fun clearIfCurrent(reservation: Reservation2) {
        // Identity check, so an equal but different instance does not clear a newer reservation.
        if (reservationState.value === reservation) {
            clearReservation()
        }
    }

    fun reserve(reservation: Reservation2){
        // Stops a pending scheduleHide collapse, leaving the state as it was.
        job?.cancel()
        reservationState.value = reservation
    }

    fun setPeekHeight(height: Int) {
        mutablePeekHeight.value = height
    }

    fun setState(newState: Int) {
        this.state = newState
        eventChannel.trySend(newState)
    }

    fun setHideBySwipe(hide: Boolean) {
        mutableHideBySwipe.value = hide
    }
}
