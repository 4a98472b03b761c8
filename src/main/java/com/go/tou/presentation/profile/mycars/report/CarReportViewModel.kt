/*
 * Runs the report upload inside launchHandled and shows the result to the fragment. On success it
 * posts a true event to reportLiveData, and the fragment observes that event to close the screen.
 */
package com.go.tou.presentation.profile.mycars.report

import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import app.data.remote.CarRepository
import com.go.tou.presentation.profile.mycars.entities.CarReportModel
import ui.TaskViewModel

class CarReportViewModel(
    private val carRepo: CarRepository
) : TaskViewModel() {

    private val reportLiveData = MutableLiveData<CheckInResponseEvent<Boolean>>()
    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getReportLiveData(): MutableLiveData<CheckInResponseEvent<Boolean>> {
        return this.reportLiveData
    }

    fun submitReport(carReportModel: CarReportModel) {
        launchHandled(
            task = {
                carRepo.addCarReport(carReportModel)
            },
            onSuccess = {
                reportLiveData.value = CheckInResponseEvent(true)
            }
        )
    }
}
