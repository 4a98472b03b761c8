package com.go.tou.presentation.profile.mycars.brandModel

/** Told which car model was tapped in the brand and model list. */
interface CarSelectionListener {
    fun onCarSelected(carId: Long)
}
