/*
 * Runs account deletion through TaskViewModel's launchHandled with the repository's clearUser as
 * the task. On success the result is wrapped in an event and posted to deleteUserResult, which the
 * fragment observes to log out. Errors are wrapped and posted to the inherited errors LiveData.
 */
package com.go.tou.presentation.profile.settings.deleteuser

import androidx.lifecycle.MutableLiveData
import event.CheckInResponseEvent
import app.user.UserProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.TaskViewModel

@HiltViewModel
class DeleteUserViewModel @Inject constructor(
    private val userRepository: UserProfileRepository
) : TaskViewModel() {
    val deleteUserResult = MutableLiveData<CheckInResponseEvent<*>>()
    fun deleteUser(){
        launchHandled(
            task = { userRepository.clearUser() },
            onSuccess = {
                deleteUserResult.value = CheckInResponseEvent(it) },
            onError = { errors.value = CheckInResponseEvent(it) }
        )
    }
}
