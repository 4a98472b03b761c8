/*
 * Exposes the locally stored user as LiveData and starts a repository refresh on request;
 * refreshUser returns nothing, so observers see results only through userInfo.
 */
package com.go.tou.presentation.profile

import androidx.lifecycle.LiveData
import com.go.tou.data.database.UserEntity
import ui.TaskViewModel
import app.user.UserProfileRepository

class ProfileViewModel(
    val userRepository: UserProfileRepository
) : TaskViewModel() {

    val userInfo: LiveData<UserEntity?> = userRepository.getLocalSource()

    fun refreshUser() {
        launchHandled(
            { userRepository.refreshUser() },
            { }
        )
    }

}
