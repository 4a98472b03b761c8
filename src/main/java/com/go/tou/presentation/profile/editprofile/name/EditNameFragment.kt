/*
 * Lets the user edit their first and last name. setupViews installs a character filter and
 * error-clearing watchers on both fields, setupData wires the clicks, and onClick validates the
 * text before calling EditNameViewModel.updateName. setupObservers prefills the fields from
 * userData, toggles the progress bar, and on a save result shows a toast and navigates back.
 */
package com.go.tou.presentation.profile.editprofile.name

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.R
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentLoginNameBinding
import app.ui.dialogs.DialogHelper
import ext.fadeIn
import ext.hide
import ext.hideKeyboard
import ext.show
import ext.showKeyboard
import ext.showShortToast
import app.charger.map.Validators
import ui.viewBinding

class EditNameFragment : BaseEditProfileNameFragment(R.layout.fragment_login_name), View.OnClickListener {

    private val viewModel: EditNameViewModel by viewModels()

    val binding: FragmentLoginNameBinding by viewBinding(FragmentLoginNameBinding::bind)

    companion object

    private fun setupInputFilters() {
        // One filter instance serves both fields, and assigning a new array replaces any filters
        // set on them earlier.
        val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
            filterName(source, start, end, dest, dstart, dend)
        }
        binding.tietFirstName.filters = arrayOf(nameFilter)
        binding.tietLastName.filters = arrayOf(nameFilter)
    }

    // Rejects input containing characters followed by combining marks, as well as surrogates and other symbols
    private fun filterName(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Only the inserted range from start to end is scanned, one UTF-16 unit at a time, and no
        // lookahead crosses end. A combining mark typed in a separate keystroke therefore arrives
        // alone, matches no branch and is accepted.
        for (i in start until end) {
            val type = Character.getType(source[i])
            when (type) {
                Character.LOWERCASE_LETTER.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                Character.MATH_SYMBOL.toInt() -> {
                    if (i + 1 < end) {
                        val nextType = Character.getType(source[i + 1])
                        if (nextType == Character.NON_SPACING_MARK.toInt()) {
                            // An empty result discards the whole inserted chunk, not just the
                            // offending char.
                            return ""
                        }
                    }
                }

                // A digit followed by a non-spacing mark and then an enclosing mark, as in a
                // keycap sequence, needs at least three chars from i.
                Character.DECIMAL_DIGIT_NUMBER.toInt() -> {
                    if (i + 1 < end && i + 2 < end) {
                        val firstAheadType = Character.getType(source[i + 1])
                        val secondAheadType = Character.getType(source[i + 2])
                        if (firstAheadType == Character.NON_SPACING_MARK.toInt()
                            && secondAheadType == Character.ENCLOSING_MARK.toInt()
                        ) {
                            return ""
                        }
                    }
                }

                // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so
                // most emoji are rejected on their first unit.
                Character.SURROGATE.toInt(),
                Character.OTHER_SYMBOL.toInt(),
                42 -> {
                    return ""
                }
            }
        }

        // null keeps the inserted text unchanged.
        return null
    }


    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.includedBar.root.fadeIn()
                else -> binding.includedBar.root.hide()
            }
        }

        /*VIEW MODEL ACTION*/
        viewModel.userData.observe(viewLifecycleOwner) {
            // The safe calls leave both fields empty when userData emits null.
            binding.tietFirstName.setText(it?.firstName)
            binding.tietLastName.setText(it?.lastName)
        }

        /*VIEW MODEL ACTION*/
        viewModel.saveResult.observe(viewLifecycleOwner) {
            // Only non-null content runs the success path, which hides the keyboard, shows the
            // toast and then returns to the previous screen.
            it.content?.let { res ->
                hideKeyboard()
                val name = this.getString(R.string.You_have_successfully)
                showShortToast(name)
                router.navigateBack()
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            DialogHelper.showTextNotice(binding.root.context, "$it")
        }

        /*VIEW MODEL ACTION*/
        viewModel.failureState.observe(viewLifecycleOwner) {
            it.content?.let { res ->
                DialogHelper.showTextMessage(
                    message = (res as GTUHttpException).customMessage,
                    context = binding.root.context
                )
            }
        }
    }

    override fun setupViews(inflatedView: View, arguments: Bundle?): Unit = binding.run {
        setupInputFilters()
        tietFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // First-name edits clear secondInputLayout, the layout where onClick puts the
                // first-name error.
                secondInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        tietLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Last-name edits clear firstInputLayout, where the last-name error appears.
                firstInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        tietFirstName.showKeyboard()
        imageView.show()
    }


    override fun setupData(): Unit = binding.run {
        submitButton.setOnClickListener(this@EditNameFragment)
        imageView.setOnClickListener(this@EditNameFragment)
    }

    /**
     * The first name is checked before the last name, so each click sets at most one error. The
     * update is sent only when both pass. The back image leaves without saving.
     */
    override fun onClick(v: View?) {
        if (v == binding.submitButton) {
            val firstName: String = binding.tietFirstName.text.toString()
            val lastName: String = binding.tietLastName.text.toString()
            if (!Validators.isValidName(firstName)) {
                binding.secondInputLayout.error =
                    binding.root.context.getString(R.string.Invalid_First_Name)
            } else if (!Validators.isValidLastName(lastName)) {
                binding.firstInputLayout.error =
                    binding.root.context.getString(R.string.Invalid_Last_Name)
            } else {
                hideKeyboard()
                viewModel.updateName(firstName,lastName)
            }
        } else if (v == binding.imageView) {
            hideKeyboard()
            router.navigateBack()
        }
    }
}
