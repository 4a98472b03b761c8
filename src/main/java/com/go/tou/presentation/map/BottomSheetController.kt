/*
 * Decides which single content fragment fills the map fragment's main bottom sheet container,
 * keyed by the Reservation2 enum and gated by its priorities. showBottomSheet checks priority and
 * skips a repeat of the current key, then either hides every behavior or reuses or creates a
 * BottomSheetWrapper, swaps its fragment into the container and expands the sheet. The sheets map
 * and currentSheet are shared between these calls and the hidden-state callback, which removes the
 * sheet fragments, resets currentSheet and clears the view model's reservation. The controller
 * observes the map fragment's lifecycle, rebinding behaviors on start and removing their callbacks
 * on stop.
 */
package com.go.tou.presentation.map

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import bottomsheet.BottomSheetWrapper
import com.go.tou.presentation.map.btlocation.UpcomingReservationFragment
import com.go.tou.presentation.map.btlocation.mc2.McChargerBottomSheetFragment
import com.go.tou.presentation.map.btlocation.shortLocation.ShortLocationFragment
import com.go.tou.presentation.map.btlocation.views.BottomSheetNavigationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.directions.DirectionsFragment
import fasttrack.FastTrackBottomSheet
import ext.Logger

class BottomSheetController(val fragment: MapFragment) : DefaultLifecycleObserver {

    companion object {
        private const val logTag: String = "BottomSheetController::"
    }

    private var disposable: Cancellable? = null

    /**
     * Child fragment manager of the map fragment, read on each access; it is used both to replace
     * and to remove sheet fragments.
     */
    private val closeBottomSheet
        get() = fragment.childFragmentManager

    /**
     * FAST_TRACK is the only key below 5, so it cannot replace any other current sheet, while
     * every other key can replace it; with no current sheet the bar is 0 and any key passes.
     */
    enum class Reservation2(val priority: Int) {
        RESERVATION(5),
        SMART_NAVIGATION_PLANNER(5),
        LOCATION_LIST(5),
        SHORT_NAVIGATION(5),
        FAST_TRACK(1),
        MC_GROUP_SELECTOR(5),
    }

    /**
     * Null means no sheet is shown; it is compared with the requested key to skip showing the same
     * sheet twice.
     */
    private var currentSheet: Reservation2? = null
    /**
     * Entries are created lazily in showSheet, and the previous current key's entry is dropped
     * when another key takes over.
     */
    val sheets: MutableMap<Reservation2, BottomSheetWrapper> = mutableMapOf()
    /**
     * Lazy, so every wrapper holds this same callback instance, which lets
     * removeBottomSheetCallback find it again.
     */
    private val stateCallback: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Logger.log(logTag, "onStateChanged:{$newState}")

                // Once hidden, every sheet fragment is removed and detached from the behavior
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheets.forEach {
                        closeBottomSheet.beginTransaction().remove(it.value.fragment).commit()
                        it.value.behavior.removeBottomSheetCallback(it.value.callBack)
                        // This reset sits inside the loop, so currentSheet is only cleared when
                        // the map has at least one entry.
                        currentSheet = null
                    }
                    fragment.bottomSheetViewModel.clearReservation()
                }
            }
        }
    }


    /**
     * Registering here ties onStart, onStop and onDestroy to the map fragment's lifecycle from
     * construction on.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * A new sheet fragment is built per call, and its behavior always comes from the same
     * llMainBottomSheet container view.
     */
    private fun createSheetEntry(key: Reservation2): BottomSheetWrapper {
        val fragment = when (key) {
            Reservation2.LOCATION_LIST -> ShortLocationFragment()
            Reservation2.RESERVATION -> UpcomingReservationFragment()
            Reservation2.SMART_NAVIGATION_PLANNER -> DirectionsFragment()
            Reservation2.SHORT_NAVIGATION -> BottomSheetNavigationFragment()
            Reservation2.FAST_TRACK -> FastTrackBottomSheet()
            Reservation2.MC_GROUP_SELECTOR -> McChargerBottomSheetFragment()
        }

        val behavior = behaviorOf(this.fragment.binding.llMainBottomSheet)
        val callback = stateCallback
        return BottomSheetWrapper(fragment, behavior, callback)
    }

    // A sheet may only replace the current one if its priority is not lower
    private fun isPriorityAllowed(key: Reservation2?): Boolean {
        val sheet = key ?: return true
        // Current FAST_TRACK (1) and request RESERVATION (5): 5 < 1 is false, so it is allowed;
        // current RESERVATION and request FAST_TRACK: 1 < 5, so it is rejected.
        return if (sheet.priority < (currentSheet?.priority ?: 0)) false else true
    }

    private fun showFragment(fragment: Fragment) {
        // Animates the container's layout change caused by the fragment replacement that follows.
        TransitionManager.beginDelayedTransition(this.fragment.binding.llMainBottomSheet)
        closeBottomSheet.beginTransaction().replace(this.fragment.binding.llMainBottomSheet.id, fragment).commit()
    }

    private fun showSheet(key: Reservation2) {
        val entry = sheets[key] ?: createSheetEntry(key).also { sheets[key] = it }
        // Adds the shared state callback to the entry's behavior; the entry is already stored, so
        // the lookup inside succeeds.
        detachStateListener(key, entry.callBack)
        this.showFragment(entry.fragment)
        entry.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Must run before currentSheet is overwritten, or the previous key's entry could no longer
        // be found; with no current sheet nothing is removed.
        sheets.remove(currentSheet)
        currentSheet = key
    }

    private fun detachStateListener(key: Reservation2, callback: BottomSheetBehavior.BottomSheetCallback) {
        val entry = sheets[key]
        entry?.behavior?.addBottomSheetCallback(callback)
    }

    /**
     * Returns true only if the view model already reports collapsed; otherwise it asks for a
     * collapse and returns false.
     */
    fun ensureCollapsed(): Boolean {
        if (fragment.bottomSheetViewModel.state != BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.bottomSheetViewModel.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return false
        }
        return true
    }

    /**
     * A null key passes the priority check, but if no sheet is current the equality check returns
     * first, so no hide is requested.
     */
    fun showBottomSheet(key: Reservation2?) {
        if (!isPriorityAllowed(key)) {
            Logger.log(logTag, "newBottomSheetView reason: priority not allowed")
            return
        }
        if(currentSheet == key) return
        if (key == null) {
            this.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
        } else {
            showSheet(key)
        }
    }

    /**
     * Each wrapper is set to the state; for a hide, dragging is enabled first.
     */
    fun setBottomSheetState(state: Int) {
        Logger.log(logTag, "setBottomSheetState:{$state}")
        sheets.forEach {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                it.value.behavior.setDraggable(true)
            }
            it.value.behavior.setState(state)
        }
    }

    fun setPeekHeight(toHeight: Int) {
        sheets.forEach {
            it.value.behavior.setPeekHeight(toHeight)
        }
    }

    fun setDraggable(isDraggable: Boolean) {
        sheets.forEach {
            it.value.behavior.setDraggable(isDraggable)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        fragment.lifecycle.removeObserver(this)
        // Cancels any pending work and drops the reference once the map fragment is destroyed.
        disposable?.cancel()
        disposable = null
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Behaviors are fetched again from the current binding and callbacks re-added; onStop
        // removes those callbacks, so state changes are only handled between start and stop.
        sheets.bindSheetBehaviors(fragment.binding)
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        sheets.releaseSheetBehaviors()
        super.onStop(owner)
    }
}
