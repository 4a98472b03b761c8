/*
 * Collects a free-text car report and submits it through CarReportViewModel, then leaves the
 * screen once the view model posts a success event. The submit button starts disabled and a text
 * watcher enables or disables it as the text changes. Close and submit clicks both go to one
 * onClick handler. setupObservers links the loading, failure and report LiveData to the UI, and
 * HTTP failures are passed to NetworkErrorHandler.
 */
package com.go.tou.presentation.profile.mycars.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.charger.map.NetworkErrorHandler
import app.resources.DrawableIds
import app.resources.StringResourceIds
import com.go.tou.databinding.FragmentCarReportBinding
import com.go.tou.presentation.profile.mycars.entities.CarReportModel
import ext.hideKeyboard
import ext.makeInvisible
import ext.show
import ext.showShortToast
import retrofit2.HttpException
import ui.viewBinding

class CarReportFragment : BaseReportFragment(DrawableIds.fragment_car_report), View.OnClickListener {
    companion object

    private val binding: FragmentCarReportBinding by viewBinding(FragmentCarReportBinding::bind)
    private val viewModel: CarReportViewModel by viewModels()

    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) this.binding.inputPanel.root.show() else this.binding.inputPanel.root.makeInvisible()
        }
        // Null content is ignored, and any other content is cast to HttpException before it is
        // handed to the handler with an empty callback.
        viewModel.failureState.observe(viewLifecycleOwner) { event ->
            (event.content as HttpException?)?.let { httpException ->
                NetworkErrorHandler.handleNetworkError(
                    httpException,
                    requireContext()
                ) { }
            }

        }
        viewModel.getReportLiveData().observe(viewLifecycleOwner) { event ->
            event.content?.let {
                hideKeyboard()
                showShortToast(getString(StringResourceIds.report_sent))
                router.navigateBack()
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // Starts disabled because the feedback field begins empty, and the watcher changes the
        // state only after an edit.
        binding.submitButton.disableButton()
    }

    override fun setupData() {
        binding.closeImage.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.tietFeedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Submission is allowed only for non-blank text shorter than 500 characters. For
                // example, 499 characters enables the button, while 500 characters or text that is
                // only spaces disables it.
                if (editable.toString().isBlank() || editable.toString().length >= 500) {
                    binding.submitButton.disableButton()
                } else {
                    binding.submitButton.enableButton()
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the bound views, so any other view does
        // nothing.
        when (v) {
            binding.closeImage -> router.navigateBack()
            binding.submitButton -> {
                val model = CarReportModel(
                    text = binding.tietFeedback.text.toString(),
                )
                viewModel.submitReport(model)
            }
        }
    }

}
