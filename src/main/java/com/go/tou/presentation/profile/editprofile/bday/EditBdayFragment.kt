/*
 * Lets the user change their birthday with a DatePicker: the label mirrors the picked date, and
 * the submit button hands it to EditBdayViewModel.saveBirthday. setupViews caps the picker at
 * sixteen years before now, and setupData wires the clicks and the picker listener. setupObservers
 * shows loading, then either a success toast followed by leaving the screen, or an error dialog.
 */
package com.go.tou.presentation.profile.editprofile.bday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.DatePickerFormBinding
import app.charger.map.TimeFormats
import app.resources.LayoutResourceIds
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.data.network.rest.exception.GTUHttpException
import ext.fadeIn
import ext.hide
import ext.hideKeyboard
import ext.getPickerDate
import ext.showShortToast
import java.util.Calendar
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import retrofit2.HttpException
import ui.viewBinding

class EditBdayFragment : BirthdayBaseFragment(LayoutResourceIds.fragmentEditBday), View.OnClickListener {

  val binding by viewBinding(DatePickerFormBinding::bind)

  val viewModel: EditBdayViewModel by viewModels()

  private val placeholderDate = "--/--/----"


  override fun setupViews(inflatedView: View, args: Bundle?) {


    binding.label.text = placeholderDate
    // Latest selectable date in epoch milliseconds: the current local date-time minus 16 years,
    // read as if it were UTC.
    val max = LocalDateTime.now()
      .minusYears(16)
      .atZone(ZoneId.ofOffset( "UTC", ZoneOffset.UTC ))
      .toInstant()
      .toEpochMilli()

    binding.datePicker.maxDate = max
  }

  override fun setupData() {

    binding.icon.setOnClickListener(this)
    binding.submitButton.setOnClickListener(this)

    val instance = Calendar.getInstance()
    // Starts the picker at today's date; the listener keeps the label in step with each later
    // change.
    binding.datePicker.init(
        instance[Calendar.YEAR], instance[Calendar.MONTH],
        instance[Calendar.DAY_OF_MONTH]
    ) { _, year, month, dayOfMonth ->
      showSelectedDate(
          year = year,
          month = month,
          dayOfMonth = dayOfMonth
      )
    }
    // Fills the label for the starting date right away, replacing the placeholder, without waiting
    // for the user to touch the picker.
    showSelectedDate(
        year = binding.datePicker.year,
        month = binding.datePicker.month,
        dayOfMonth = binding.datePicker.dayOfMonth
    )
  }


  override fun onClick(view: View?) {
    if (view == binding.icon){
      router.exit()
    } else if(view == binding.submitButton) {
      viewModel.saveBirthday(
        binding.datePicker.getPickerDate()
      )
    }
  }

  private fun showSelectedDate(
      year: Int,
      month: Int,
      dayOfMonth: Int
  ) {
    // DatePicker months run 0–11 while LocalDate expects 1–12, so month 0 becomes January.
    val date = LocalDate.of(year, month + 1, dayOfMonth)
    binding.label.text = TimeFormats.formatDate(date)
  }

  override fun setupObservers() {

    // Fades the header in while loading and hides it otherwise.
    viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
      with(binding.header.root) {
        if(isLoading!!)
          fadeIn()
        else
          hide()
      }
    }


    viewModel.birthdayState.observe(viewLifecycleOwner) {
      // Acts only when the event still has unread content, so the toast and the exit happen once
      // per saved event.
      if(it.getContentIfNotHandled() != null) {
        hideKeyboard()
        val message =  getString(StringResourceIds.birthdayUpdated)
        showShortToast(message)
        router.exit()
      }
    }

    viewModel.errorState.observe(viewLifecycleOwner) { jsonResponse ->
      DialogHelper.showTextNotice(binding.root.context, jsonResponse.toString())
    }

    viewModel.failureState.observe(viewLifecycleOwner) { response ->
      val exception = response.getContentIfNotHandled() as HttpException?
      if(exception != null) {
        val message = (exception as GTUHttpException).customMessage
        DialogHelper.showTextMessage(message = message, context = binding.root.context)
      }
    }
  }

  companion object
}
