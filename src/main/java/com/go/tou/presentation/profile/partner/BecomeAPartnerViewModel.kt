package com.go.tou.presentation.profile.partner

import androidx.lifecycle.MutableLiveData
import app.user.UserRemoteDataSource
import ui.TaskViewModel

class BecomeAPartnerViewModel(private val remoteUserRepository: UserRemoteDataSource) : TaskViewModel() {

    val joinEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * A false result leaves joinEnabled unchanged, so only a successful verification makes the
     * fragment navigate.
     */
    fun joinPartner() {
        launchHandled(
            task = { remoteUserRepository.verifyAccount() },
            onSuccess = { success ->
                if (success) joinEnabled.value = true
            }
        )
    }
}
