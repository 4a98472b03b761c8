/*
 * Holds the state for the login-email screen: it exposes the locally stored user and runs the
 * email update through the inherited launchHandled.
 */
package com.go.tou.presentation.profile.editprofile.mail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import event.CheckInResponseEvent
import app.user.UserProfileRepository

import com.go.tou.data.database.UserEntity

import ui.TaskViewModel

class LoginMailViewModel(
    val userRepository: UserProfileRepository
) : TaskViewModel() {

    private val userLiveData = userRepository.getLocalSource()
    fun getUser(): LiveData<UserEntity?> = userLiveData

    private val loginResultLiveData = MutableLiveData<CheckInResponseEvent<Boolean>>()
    val loginResult: MutableLiveData<CheckInResponseEvent<Boolean>>
        get() = loginResultLiveData


    /**
     * On success the value is wrapped in a CheckInResponseEvent on loginResult. On failure the
     * error is wrapped the same way into the inherited errors stream.
     */
    fun login(mail: String) {
        launchHandled(
            {userRepository.updateLoginEmail(mail)},
            {loginResultLiveData.value = CheckInResponseEvent(it)},
            {errors.value = CheckInResponseEvent(it)}
        )
    }
}
