package com.go.tou.presentation.chargingSummary

import app.data.remote.RetryingRepository
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.BillingReportResponseBody
import event.CheckInResponseEvent
import ui.TaskViewModel

class ChargingSummaryViewModel(private val billingReportRepo: RetryingRepository) : TaskViewModel() {

    private val billingReportLiveData = MutableLiveData<BillingReportResponseBody>()
    val summary: MutableLiveData<BillingReportResponseBody>
        get() = billingReportLiveData


    fun loadBillingReport(reservationId: Long) {
        // On success the report is posted to summary. Any failure is wrapped in
        // CheckInResponseEvent and posted to errors instead.
        launchHandled(
                job = { billingReportRepo.fetchWithRetry(reservationId)  },
                onResult = { summary.postValue(it) },
                onFail = { errors.postValue(CheckInResponseEvent(it)) }
        )
    }
}
