package com.go.tou.presentation.chargingSummary

import app.data.remote.RetryingRepository
import c4.i0_2
import com.go.tou.data.network.rest.responsebody.BillingReportResponseBody
import event.CheckInResponseEvent
import ui.TaskViewModel

class ChargingSummaryViewModel(private val billingReportRepo: RetryingRepository) : TaskViewModel() {

    private val billingReportLiveData = i0_2<BillingReportResponseBody>()
    val summary: i0_2<BillingReportResponseBody>
        get() = billingReportLiveData


    fun loadBillingReport(reservationId: Long) {
        // On success the report is posted to summary. Any failure is wrapped in
        // CheckInResponseEvent and posted to errors instead.
        launchHandled(
                job = { billingReportRepo.fetchWithRetry(reservationId)  },
                onResult = { summary.m(it) },
                onFail = { errors.m(CheckInResponseEvent(it)) }
        )
    }
}
