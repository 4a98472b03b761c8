package com.go.tou.presentation.main

import com.go.tou.data.network.rest.requestbody.DeviceIdBody
import app.data.remote.DeviceRegistrar
import ui.TaskViewModel
import app.user.UserProfileRepository

/**
 * Root-level view model that coordinates actions shared across the app's
 * main activity such as refreshing user information and registering
 * the device identifier.
 *
 * @property userRepository Repository providing access to the current
 * user profile.
 * @property deviceRepository Repository responsible for registering the
 * device identifier.
 */
class MainActivityViewModel(
    deviceRepo: DeviceRegistrar,
    userRepository: UserProfileRepository,
) : TaskViewModel() {
    private val deviceRepository: DeviceRegistrar = deviceRepo
    private val userRepository: UserProfileRepository = userRepository

    /**
     * Registers a new device identifier.
     *
     * @param newDeviceIdBody payload containing the device identifier.
     */
    fun updateDeviceId(
        newDeviceIdBody: DeviceIdBody,
    ) {
        // The success handler is empty, so the registration outcome reaches no observer.
        launchHandled(
            task = {
                deviceRepository.registerDeviceId(newDeviceIdBody)
            },
            onSuccess = {},
        )
    }

    /**
     * Refreshes the current user's profile details.
     */
    fun fetchUser() {
        // The completion is empty, so this view model does not publish the refreshed profile.
        launchHandled(
            task = { userRepository.refreshUser() },
            onSuccess = {},
        )
    }
}
