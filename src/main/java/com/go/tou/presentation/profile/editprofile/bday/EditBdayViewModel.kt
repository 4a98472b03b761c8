package com.go.tou.presentation.profile.editprofile.bday

import event.CheckInResponseEvent
import app.user.UserProfileRepository
import c4.i0_2
import jv.e_2
import ui.TaskViewModel

class EditBdayViewModel(
  private val userRepository: UserProfileRepository,
): TaskViewModel() {

  val birthdayState = i0_2<CheckInResponseEvent<Boolean>>()

  /**
   * The date is sent as its toString() form. Success posts to birthdayState and failures post to
   * errors, each wrapped in an event.
   */
  fun saveBirthday(dateOfBirth: e_2) {
    launchHandled(
      networkRequest = {
        userRepository.updateBirthday(dateOfBirth.toString())

      },
      onSuccess = { response ->
        birthdayState.m(CheckInResponseEvent(response))
      },
      onError = { exception ->
        errors.m(CheckInResponseEvent(exception))
      }
    )
  }
}
