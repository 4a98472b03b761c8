package com.go.tou.presentation.location.report

import com.go.tou.domain.entities.reportproblem.ReportProblemRequestBody
import com.go.tou.domain.entities.reportproblem.ReportProblemResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import report.ReportReason
import app.data.remote.ProblemReporter
import ui.TaskViewModel
import app.upload.ImageUploader

class ReportProblemViewModel(
    private val reportProblemRepo: ProblemReporter
) : TaskViewModel() {

    private val _responseFlow = MutableStateFlow<ReportProblemResponse?>(null)
    val responseFlow: StateFlow<ReportProblemResponse?> = _responseFlow.asStateFlow()

    /**
     * Null means no submission result has arrived yet.
     */
    private val _successFlow = MutableStateFlow<Boolean?>(null)
    val successFlow: StateFlow<Boolean?> = _successFlow.asStateFlow()

    // Fields derived from the loaded report
    var connectorNumbers: MutableList<String> = mutableListOf()
    var issueTypes: List<ReportReason> = emptyList()
    var pictureUploadLink: String = ""
    var fileFields: MutableMap<String, String> = mutableMapOf()

    // Payload sent when the report is submitted
    var requestBody: ReportProblemRequestBody = ReportProblemRequestBody()


    /**
     * This uses the link and fields from the last successful loadReport. Until one succeeds, they
     * still hold their initial values.
     */
    suspend fun uploadFile(filePath: String) =
        ImageUploader().uploadFile(pictureUploadLink, fileFields, filePath)

    /** Load the initial report (fills flows + prepares requestBody) */
    fun loadReport(locationId: Long) {
        // A successful load replaces every derived field and rebuilds requestBody from the first
        // connector and first issue type. Either one is null when its list is empty. Any changes
        // made to requestBody before the load finishes are discarded.
        launchHandled(
            task = { reportProblemRepo.getProblem(locationId) },
            onSuccess = { resp ->
                // Derived fields
                connectorNumbers = resp.connectorNumbers.toMutableList()
                issueTypes = resp.issueTypes
                pictureUploadLink = resp.s3pictureUploadLink
                fileFields = resp.fileds.toMutableMap()

                // Prepare submission payload from the first connector and issue type
                requestBody = ReportProblemRequestBody(
                    connectorNumbers.firstOrNull(),
                    issueTypes.firstOrNull(),
                    null,
                    null
                )
                // Emitted last: the screen's collector runs at once and adds its "all connectors"
                // row to connectorNumbers and clears requestBody.orderNumber.
                _responseFlow.value = resp
            }
        )
    }

    /** Submits the current requestBody and publishes the result to successFlow */
    fun submitReport(locationId: Long) {
        // requestBody is read when the block runs, not when this is called.
        launchHandled(
            task = { reportProblemRepo.reportProblem(requestBody, locationId) },
            onSuccess = { ok -> _successFlow.value = ok }
        )
    }
}
