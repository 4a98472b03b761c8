/*
 * Handles a billing-flag change from the settings screen. It runs the repository update through
 * launchHandled and posts any error, wrapped in CheckInResponseEvent, to errors. Success needs no
 * action.
 */
package com.go.tou.presentation.profile.settings

import event.CheckInResponseEvent
import javax.inject.Inject
import ui.TaskViewModel
import app.user.UserProfileRepository

class SettingsViewModel @Inject constructor(
    private val userRepository: UserProfileRepository
) : TaskViewModel() {
    fun setSendBilling(status: Boolean) {
        launchHandled(
            task = {
                userRepository.updateSendBilling(status)
            },
            onSuccess = {

            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )

    }
}
