/*
 * Builds a sign-up request from the entered names, phone number, registration token and optional
 * invitation code, and runs it through launchHandled. On success the response is wrapped in a
 * one-shot event on signUpResult. On failure the error is posted to errors instead.
 */
package com.go.tou.presentation.login.name

import androidx.lifecycle.MutableLiveData
import app.data.remote.AuthRepository
import com.go.tou.data.network.rest.requestbody.SignUpRequestBody
import com.go.tou.data.network.rest.responsebody.SignUpResponseBody
import event.CheckInResponseEvent
import auth.AuthSession
import ui.TaskViewModel
import app.user.UserProfileRepository

class SignUpViewModel(
	private val authRepo: AuthRepository,
	private val authSessionManager: AuthSession,
	private val userRepository: UserProfileRepository,
) : TaskViewModel() {
	
	/**
	 * Wrapped in CheckInResponseEvent so the fragment can consume each result once through
	 * getContentIfNotHandled.
	 */
	val signUpResult = MutableLiveData<CheckInResponseEvent<SignUpResponseBody>>()
	
	fun signUp(firstName: String, lastName: String, phoneNumber: String, registrationToken: String, invitationCode: String?) {
		val body = SignUpRequestBody(firstName, lastName, phoneNumber, registrationToken, invitationCode)
		
		// The task saves the returned token, then refreshes the user profile, then returns the
		// response, in that order.
		launchHandled(
			task = {
				val response = authRepo.signUp(body)
				authSessionManager.saveToken(response.token)
				userRepository.refreshUser()
				response
			},
			onSuccess = {
				signUpResult.value = CheckInResponseEvent(it as SignUpResponseBody)
			},
			onError = {
				errors.value = CheckInResponseEvent(it)
			}
		)
	}
	
}
