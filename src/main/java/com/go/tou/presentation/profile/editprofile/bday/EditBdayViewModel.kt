/*
 * Saves a new birthday through UserProfileRepository inside a task run by launchHandled and
 * reports the outcome as one-shot events.
 */
package com.go.tou.presentation.profile.editprofile.bday

import event.CheckInResponseEvent
import app.user.UserProfileRepository
import androidx.lifecycle.MutableLiveData
import org.threeten.bp.LocalDate
import ui.TaskViewModel

class EditBdayViewModel(
  private val userRepository: UserProfileRepository,
): TaskViewModel() {

  val birthdayState = MutableLiveData<CheckInResponseEvent<Boolean>>()

  fun saveBirthday(dateOfBirth: LocalDate) {
    // The date is sent as LocalDate.toString(), ISO form such as 1990-03-07; success goes to
    // birthdayState, which the fragment observes, and failures go to the inherited errors.
    launchHandled(
      task = {
        userRepository.updateBirthday(dateOfBirth.toString())

      },
      onSuccess = { response ->
        birthdayState.postValue(CheckInResponseEvent(response))
      },
      onError = { exception ->
        errors.postValue(CheckInResponseEvent(exception))
      }
    )
  }
}
