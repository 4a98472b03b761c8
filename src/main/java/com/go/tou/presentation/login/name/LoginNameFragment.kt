/*
 * Collects a new user's first and last name, checks them, and asks SignUpViewModel to register the
 * account with the phone number and registration token passed in the fragment arguments.
 * setupViews installs the character filter, reads the arguments and clears field errors while the
 * user types. setupData hooks up the submit button, whose onClick validates both names before
 * calling signUp. setupObservers turns the view model's loading, result, error and failure streams
 * into a loading overlay, navigation or notice dialogs.
 */
package com.go.tou.presentation.login.name

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentLoginNameBinding
import com.go.tou.presentation.main.MainActivity
import app.ui.dialogs.DialogHelper
import ext.fadeIn
import ext.hide
import ext.hideKeyboard
import ext.showKeyboard
import app.navigation.Screens
import app.resources.DrawableIds
import app.resources.StringResourceIds
import retrofit2.HttpException
import app.charger.map.Validators
import ui.viewBinding

class LoginNameFragment : HiltNameFragment(DrawableIds.THREE), View.OnClickListener {
	
	private val viewModel by viewModels<SignUpViewModel>()
	val binding by viewBinding(FragmentLoginNameBinding::bind)
	lateinit var phoneNumber: String
	lateinit var registrationToken: String
	
	companion object {
		/**
		 * The keys written here must match the ones setupViews reads. A fragment built without
		 * this factory has no arguments and fails at the !! there.
		 */
		fun newInstance(phoneNumber: String, registrationToken: String) =
			LoginNameFragment().apply {
				arguments = Bundle().apply {
					putString("PHONE_NUMBER", phoneNumber)
					putString("REGISTRATION_TOKEN", registrationToken)
				}
			}
	}
	
	/**
	 * Rejects input containing surrogates, other symbols, keycap sequences, or a lowercase
	 * letter, punctuation or math symbol followed by a non-spacing mark.
	 */
	private fun setupNameFilters() {
		// Returning an empty string discards the whole inserted chunk from start to end, not just
		// the offending character. So pasting a name that holds one rejected symbol inserts
		// nothing at all.
		val nameFilter = InputFilter { source, start, end, _, _, _ ->
			for (i in start until end) {
				val next = i + 1
				when (Character.getType(source[i])) {
					Character.LOWERCASE_LETTER.toInt(),
					Character.OTHER_PUNCTUATION.toInt(),
					Character.MATH_SYMBOL.toInt() -> {
						// The lookahead stays inside the inserted range. A mark therefore only
						// counts when it arrives in the same edit as the character before it.
						if (next < end && Character.getType(source[next]) == Character.NON_SPACING_MARK.toInt()) {
							return@InputFilter ""
						}
					}
					
					// Digit followed by a non-spacing mark and an enclosing mark (keycap)
					Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
						val afterNext = i + 2
						if (next < end && afterNext < end &&
							Character.getType(source[next]) == Character.NON_SPACING_MARK.toInt() &&
							Character.getType(source[afterNext]) == Character.ENCLOSING_MARK.toInt()
						) {
							return@InputFilter ""
						}
					}
					
					Character.SURROGATE.toInt(),
					Character.OTHER_SYMBOL.toInt(),
					42 -> return@InputFilter ""
				}
			}
			// Return null to keep the user's input unchanged
			null
		}
		
		// Assigning the array replaces any filters the fields already had.
		binding.tietFirstName.filters = arrayOf(nameFilter)
		binding.tietLastName.filters = arrayOf(nameFilter)
	}
	
	override fun setupObservers() {
		viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
			val loadingScreen = binding.includedBar.root
			
			if (isLoading) {
				loadingScreen.fadeIn()
			} else {
				loadingScreen.hide()
			}
		}
		
		viewModel.signUpResult.observe(viewLifecycleOwner) {
			// getContentIfNotHandled yields the result once, so a redelivered value does not
			// navigate again.
			// A new user accepts the privacy policy over the main screen; declining it logs out.
			if (it.getContentIfNotHandled() != null) {
				router.navigateTo(Screens.mainScreen())
				router.navigateTo(Screens.openPrivacyPolicy())
			}
		}
		
		viewModel.errorState.observe(viewLifecycleOwner) {
			DialogHelper.showTextNotice(binding.root.context, it.toString())
		}
		
		viewModel.failureState.observe(viewLifecycleOwner) {
			// An event that was already consumed yields null and ends the observer here. Otherwise
			// the dialog shows the custom message carried by the GTUHttpException.
			val error = it.getContentIfNotHandled() as HttpException? ?: return@observe
			val customException = error as GTUHttpException
			DialogHelper.showTextMessage(message = customException.customMessage, context = binding.root.context)
		}
	}
	
	override fun setupViews(inflatedView: View, args: Bundle?) {
		setupNameFilters()
		
		// onClick passes these lateinit fields to signUp, so it relies on them being set here. A
		// missing argument throws at the !!.
		phoneNumber = arguments?.getString("PHONE_NUMBER")!!
		registrationToken = arguments?.getString("REGISTRATION_TOKEN")!!
		
		// Each field clears its own error as the user types. secondInputLayout holds the
		// first-name error and firstInputLayout holds the last-name error, matching where onClick
		// sets them.
		binding.tietFirstName.addTextChangedListener(object : TextWatcher {
			
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
			override fun afterTextChanged(s: Editable?) = Unit
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				binding.secondInputLayout.error = null
			}
		})
		binding.tietLastName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
			override fun afterTextChanged(s: Editable?) = Unit
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				binding.firstInputLayout.error = null
			}
		})
		
		binding.tietFirstName.showKeyboard()
		binding.submitButton.text = getString(StringResourceIds.SUBMIT)
	}
	
	override fun setupData() {
		binding.submitButton.setOnClickListener(this)
	}
	
	override fun onClick(v: View?) {
		when (v) {
			binding.submitButton -> {
				val name = binding.tietFirstName.text.toString()
				val lastName = binding.tietLastName.text.toString()
				
				// The first name is checked before the last name, so each press sets at most one
				// error. When both names are invalid, only the first-name error shows.
				if (!Validators.isValidName(name)) {
					binding.secondInputLayout.error = binding.root.context.getString(StringResourceIds.INVALID_FIRST_NAME)
				} else if (!Validators.isValidLastName(lastName)) {
					binding.firstInputLayout.error = binding.root.context.getString(StringResourceIds.INVALID_LAST_NAME)
				} else {
					hideKeyboard()
					// The invitation code comes from the host activity's deep link, so this cast
					// requires the fragment to be hosted in MainActivity.
					viewModel.signUp(name, lastName, phoneNumber, registrationToken, (activity as MainActivity).getDeepLink())
				}
			}
		}
	}

}
