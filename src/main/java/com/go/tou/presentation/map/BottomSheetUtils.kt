/*
 * Helpers that tie wrapper entries to the map layout's bottom sheet behavior: bindSheetBehaviors
 * reassigns each wrapper's behavior from the current binding and registers its callback, and
 * releaseSheetBehaviors unregisters them; the controller calls them on start and stop.
 */
package com.go.tou.presentation.map

import android.view.View
import com.go.tou.databinding.FragmentMapBinding
import bottomsheet.BottomSheetWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun behaviorOf(v: View): BottomSheetBehavior<*> {
    // Throws IllegalArgumentException if the view is not a CoordinatorLayout child with a
    // BottomSheetBehavior.
    return BottomSheetBehavior.from(v)
}

fun Map<BottomSheetController.Reservation2, BottomSheetWrapper>.bindSheetBehaviors(binding: FragmentMapBinding) {
    this.forEach { entry ->
        entry.value.behavior = behaviorOf(binding.llMainBottomSheet)
        entry.value.behavior.addBottomSheetCallback(entry.value.callBack)
    }
}

fun Map<BottomSheetController.Reservation2, BottomSheetWrapper>.releaseSheetBehaviors() {
    this.forEach { entry ->
        entry.value.behavior.removeBottomSheetCallback(entry.value.callBack)
    }
}
