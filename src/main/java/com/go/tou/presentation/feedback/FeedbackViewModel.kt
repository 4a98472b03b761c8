/*
 * Submits a rating and optional text for a reservation: submitFeedback packs them into a
 * FeedbackBody and runs the repository call through launchHandled. On success, it posts an event
 * wrapping true to submitStatus.
 */
package com.go.tou.presentation.feedback

import app.feedback.FeedbackRepository
import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import ui.TaskViewModel

class FeedbackViewModel(private val repository: FeedbackRepository) : TaskViewModel() {

    private val submitStatusLiveData = MutableLiveData<CheckInResponseEvent<*>>()
    val submitStatus: MutableLiveData<CheckInResponseEvent<*>>
        get() = submitStatusLiveData


    fun submitFeedback(reservationId: Long,
                       rating: Int,
                       text: String?) {
        val feedbackBody = FeedbackBody(
            reservationId,
            rating,
            text
        )
        // No onError argument is passed, so submitStatus receives a value only on success.
        launchHandled(
                task = { repository.submitFeedback(feedbackBody)  },
                onSuccess = { submitStatus.postValue(CheckInResponseEvent(true)) }
        )
    }
}
