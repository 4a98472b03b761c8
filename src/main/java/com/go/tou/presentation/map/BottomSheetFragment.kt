/*
 * Base for fragments shown inside the map's bottom sheet; each shares the parent fragment's
 * BottomSheetUIViewModel and pushes peek height and swipe-to-hide settings into it.
 */
package com.go.tou.presentation.map

import androidx.fragment.app.viewModels
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel

abstract class BottomSheetFragment(layout: Int) : HiltMapBaseFragment(layout) {

    // Shared with the parent fragment, which hosts the bottom sheet
    private val viewModel: BottomSheetUIViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Forwards the value as a peek height, not as a behavior state.
     */
    fun setSheetState(toHeight: Int) {
        viewModel.setPeekHeight(toHeight)
    }

    abstract fun isSheetVisibleOnResume(): Boolean

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the subclass's answer decides hide-by-swipe each time it
        // returns to the foreground.
        viewModel.setHideBySwipe(isSheetVisibleOnResume())
    }


}
