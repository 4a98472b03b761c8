/*
 * Screen where the user types an email address and submits it as the new login email through
 * LoginMailViewModel. setupViews reads the IS_FROM_SETTINGS argument and decides which exit
 * control is visible. setupData connects the three buttons to onClick, and setupObservers reacts
 * to the view model's result, loading, failure, error and user streams. The same fromSettings flag
 * later decides where the router goes after a successful update. The input field is prefilled from
 * the stored user's email.
 */
package com.go.tou.presentation.profile.editprofile.mail

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.binding.LoginFormBinding
import app.charger.map.Validators
import app.navigation.Screens
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper

import com.go.tou.data.network.rest.exception.GTUHttpException

import retrofit2.HttpException

import ext.hideFragmentKeyboard
import ext.fadeIn
import ext.hide
import ext.show
import ext.showKeyboard
import ext.showShortToast
import ui.viewBinding

class LoginMailFragment : MailBaseFragment(DrawableIds.fragment_login_mail), View.OnClickListener {
    val binding by viewBinding(LoginFormBinding::bind)
    private val viewModel: LoginMailViewModel by viewModels()

    /**
     * Stays null until setupViews runs, or when the fragment has no arguments; every check uses ==
     * true, so null behaves like false.
     */
    private var fromSettings: Boolean? = null

    override fun setupObservers() {
        viewModel.loginResult.observe(viewLifecycleOwner) {
            // Acts only when both the event and its content are non-null. Opened with
            // newInstance(true), it goes to router.f(); otherwise it goes to router.h with the
            // main navigation screen.
            it?.content?.let {
                hideFragmentKeyboard()
                showShortToast(getString(StringResourceIds.email_updated))
                if (fromSettings == true) {
                    router.f()
                } else {
                    router.h(Screens.openMainNavigation())
                }
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->

            binding.includedLayout.root.apply { if (loading) fadeIn() else hide() }
        }

        viewModel.failureState.observe(viewLifecycleOwner) {
            // A null content shows nothing; otherwise the exception's customMessage appears in a
            // text dialog.
            val e = it.content as HttpException?
            if (e != null) {
                val errorMessage = (e as GTUHttpException).customMessage
                val context = binding.root.context
                DialogHelper.showTextMessage(message = errorMessage, context = context)
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) { event ->
            val context = binding.root.context
            DialogHelper.showTextNotice(context, event.toString())
        }

        // Refills the field with the stored email each time the local user emits a non-null value.
        viewModel.getUser().observe(viewLifecycleOwner) { user ->
            user?.let { binding.inputEditText.setText(user.email) }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // getBoolean gives false for a missing key, but a null arguments bundle leaves
        // fromSettings null.
        fromSettings = arguments?.getBoolean("IS_FROM_SETTINGS")
        if (fromSettings == true) {
            binding.iconImage.show()
            binding.secondaryButton.hide()
        } else {
            binding.secondaryButton.show()
            binding.iconImage.hide()
        }

        binding.inputEditText.showKeyboard()
    }

    override fun setupData() {
        binding.primaryButton.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
    }

    private fun showEmailError() {
            binding.inputLayout.error = binding.root.context.getString(StringResourceIds.error_invalid_email)
        }

    /**
     * The primary button submits only a valid email: it clears the field error and calls
     * viewModel.login. An invalid email shows the error and sends nothing. The other two buttons
     * hide the keyboard and navigate without saving.
     */
    override fun onClick(view: View) = with(binding) {
        if (view == primaryButton) {
            val mail = inputEditText.text.toString()
            if (Validators.isValidEmail(mail)) {
                inputLayout.error = null
                viewModel.login(mail)
            }
            else showEmailError() }
        else if (view == secondaryButton) {
            hideFragmentKeyboard()
            router.h(Screens.openMainNavigation())
        }
        else if (view == iconImage){
            hideFragmentKeyboard()
            router.f()
        }
    }

    companion object {
        /**
         * Stores fromSettings under IS_FROM_SETTINGS, the key that setupViews reads.
         */
        fun newInstance(fromSettings: Boolean): LoginMailFragment {
            val fragment = LoginMailFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_FROM_SETTINGS", fromSettings)
            fragment.arguments = bundle
            return fragment
        }
    }
}
