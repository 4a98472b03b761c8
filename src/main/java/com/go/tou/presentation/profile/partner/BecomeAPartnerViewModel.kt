package com.go.tou.presentation.profile.partner

import androidx.lifecycle.MutableLiveData
import app.user.UserRemoteDataSource
import event.CheckInResponseEvent
import ui.TaskViewModel

class BecomeAPartnerViewModel(private val remoteUserRepository: UserRemoteDataSource) : TaskViewModel() {

    // An event, so the partner screen, observing again as it comes back, does not navigate again.
    val joinEnabled: MutableLiveData<CheckInResponseEvent<Boolean>> = MutableLiveData()

    /**
     * A false result leaves joinEnabled unchanged, so only a successful verification makes the
     * fragment navigate.
     */
    fun joinPartner() {
        launchHandled(
            task = { remoteUserRepository.verifyAccount() },
            onSuccess = { success ->
                if (success) joinEnabled.value = CheckInResponseEvent(true)
            }
        )
    }
}
