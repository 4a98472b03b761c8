/*
 * Lets the user delete their account after retyping their cached phone number. A text watcher
 * enables the submit button only while the field equals that number, and a click asks the view
 * model to delete the user. When the view model posts a deletion result, the fragment clears local
 * session data on the IO dispatcher and then opens the rating screen. Error and failure states
 * from the view model are shown as text dialogs. Observers and the logout coroutine are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.go.tou.presentation.profile.settings.deleteuser

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.Screens
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.session.SessionDataCleaner
import app.ui.dialogs.DialogHelper
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentDeleteUserBinding
import dagger.hilt.android.AndroidEntryPoint
import ext.getColorCompat
import ext.showKeyboard
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import app.user.UserProfileRepository
import ui.viewBinding

@AndroidEntryPoint
class DeleteUserFragment : HiltDeleteUserFragment(DrawableIds.P), View.OnClickListener {
    private val binding by viewBinding(FragmentDeleteUserBinding::bind)

    @Inject
    lateinit var userRepository: UserProfileRepository
    @Inject
    lateinit var userLocalDataManager: SessionDataCleaner

    private val viewModel: DeleteUserViewModel by viewModels()

    /**
     * Builds a two-colour message, with the first string in the primary colour and a space plus
     * the second string in grey. Each span runs from the length recorded before its append to the
     * new length, so a 5-character first string gets span 0..5 and the grey part starts at 5.
     */
    private fun buildDeleteText() = SpannableStringBuilder().apply {
        val primary = ForegroundColorSpan(requireContext().getColorCompat(ColorResourceIds.m))
        val grey = ForegroundColorSpan(requireContext().getColorCompat(ColorResourceIds.v))

        var index = length
        append(requireContext().getString(StringResourceIds.n0))
        setSpan(primary, index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        index = length
        append(" " + requireContext().getString(StringResourceIds.o0))
        setSpan(grey, index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun performLogout() {
        // Because the coroutine is tied to the view lifecycle, it is cancelled if the view goes
        // away before logout finishes, and then navigation never happens. After withContext
        // returns, navigation resumes on the scope's main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                userLocalDataManager.logout()
            }
            router.navigateTo(Screens.openRating())
        }
    }

    override fun setupObservers() {
        // Any emitted value triggers logout, and the event's content is ignored.
        viewModel.deleteUserResult.observe(viewLifecycleOwner) {
            performLogout()
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            DialogHelper.showTextMessage(binding.root.context, it.toString())

        }
        // Nothing is shown when the event content is null.
        viewModel.failureState.observe(viewLifecycleOwner) {event ->
            (event.content as HttpException?)?.let {
               DialogHelper.showTextMessage(binding.root.context, (it as GTUHttpException).customMessage)
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.errorText.text = buildDeleteText()
        binding.etPhoneNumberDeleteUser.showKeyboard()
        val user = userRepository.getCachedUser()
        // When no user is cached this is null, and the watcher's comparison never matches, so
        // submit stays disabled.
        val phoneNumber = user?.phoneNumber
        // The submit button starts disabled (layout); the watcher enables it once the typed
        // number matches the user's.
        binding.etPhoneNumberDeleteUser.addTextChangedListener(
            PhoneNumberTextWatcher(
                phoneNumber,
                this
            )
        )
    }

    override fun setupData() {
        binding.submitButton.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
    }

    // handle clicks
    override fun onClick(view: View) {
        // Matches the clicked view against the bound views by equality, and any other view is
        // ignored.
        when (view) {
            binding.submitButton -> viewModel.deleteUser()
            binding.imageView -> router.goBack()
        }
    }

    /**
     * Nested class, so it can reach the fragment's private binding through the fragment reference
     * it holds.
     */
    class PhoneNumberTextWatcher(private val phoneNumber: String?,private val fragment: DeleteUserFragment) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Exact string equality with the cached number, with no formatting normalization. It
            // is checked on every edit, so each matching edit enables it again.
            if (s.toString() == phoneNumber){
                fragment.binding.submitButton.enableButton()
            } else {
                fragment.binding.submitButton.disableButton()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun afterTextChanged(s: Editable?) = Unit
    }
}
