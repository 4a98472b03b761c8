/*
 * Fetches the billing report for a reservation and exposes it to observers: loadBillingReport
 * passes the repository call to launchHandled, which posts the result to summary or a wrapped
 * failure to the inherited errors.
 */
package com.go.tou.presentation.chargingSummary

import app.data.remote.RetryingRepository
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.BillingReportResponseBody
import event.CheckInResponseEvent
import ui.TaskViewModel

class ChargingSummaryViewModel(private val billingReportRepo: RetryingRepository) : TaskViewModel() {

    private val billingReportLiveData = MutableLiveData<BillingReportResponseBody>()
    /**
     * Returns the same MutableLiveData as the private field, so observers and posters share one
     * instance.
     */
    val summary: MutableLiveData<BillingReportResponseBody>
        get() = billingReportLiveData


    fun loadBillingReport(reservationId: Long) {
        launchHandled(
                task = { billingReportRepo.fetchWithRetry(reservationId)  },
                onSuccess = { summary.postValue(it) },
                onError = { errors.postValue(CheckInResponseEvent(it)) }
        )
    }
}
