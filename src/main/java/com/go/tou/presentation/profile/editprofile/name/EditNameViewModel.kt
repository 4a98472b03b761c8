/*
 * Holds the edit-name screen's state. userData is the repository's local source used for
 * prefilling. updateName runs the repository update through launchHandled and wraps the outcome
 * into saveResult on success or into errors on failure.
 */
package com.go.tou.presentation.profile.editprofile.name

import androidx.lifecycle.MutableLiveData
import api.UserApi
import event.CheckInResponseEvent
import ui.TaskViewModel
import app.user.UserProfileRepository

class EditNameViewModel(
    private val userApi: UserApi,
    val userRepository: UserProfileRepository
) : TaskViewModel() {

    val userData = userRepository.getLocalSource()
    val saveResult = MutableLiveData<CheckInResponseEvent<*>>()


    fun updateName(firstName: String, lastName: String) {
        launchHandled(
            { userRepository.updateUserName(firstName, lastName) },
            { saveResult.value = CheckInResponseEvent(it) },
            { errors.value = CheckInResponseEvent(it) }
        )
    }
}
