/*
 * Screen for editing a car plate number: it pre-fills the input with the value passed to
 * newInstance and opens the keyboard. Confirm sends the typed text back through the router under
 * CAR_PLATE_NUMBER_KEY and then leaves; close hides the keyboard and leaves without a result.
 */
package platenumber

import android.os.Bundle
import android.view.View
import app.attributes.PickerArgs
import app.binding.FragmentEditPlateNumberBinding
import app.resources.DrawableIds
import ext.hideFragmentKeyboard
import ext.showKeyboard
import ui.viewBinding

class EditPlateNumberFragment :
    PickerArgs(DrawableIds.fragment_edit_plate_number),
    View.OnClickListener {

    val binding: FragmentEditPlateNumberBinding by viewBinding(FragmentEditPlateNumberBinding::bind)

    override fun onViewInflated(inflatedView: View, args: Bundle?) {
        // A missing argument gives null, which leaves the field empty.
        binding.plateNumberInput.setText(arguments?.getString(ARGS_CAR_PLATE_NUMBER))
        binding.plateNumberInput.showKeyboard()
    }

    override fun setupListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    override fun observeData() {
    }

    private fun closeScreen() {
        hideFragmentKeyboard()
        router.exit()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeButton -> closeScreen()
            binding.confirmButton -> {
                // The text is sent exactly as typed, without trimming, so an empty field sends an
                // empty string.
                router.sendResult(
                    "CAR_PLATE_NUMBER_KEY", binding.plateNumberInput.text.toString()
                )
                router.exit()
            }
        }
    }

    companion object {
        /**
         * newInstance and onViewInflated both use this key, and the prefill works only while they
         * match.
         */
        private const val ARGS_CAR_PLATE_NUMBER = "CAR_PLATE_NUMBER"
        fun newInstance(plateNumber: String?): EditPlateNumberFragment =
            EditPlateNumberFragment().apply {
                arguments = Bundle().apply { putString(ARGS_CAR_PLATE_NUMBER, plateNumber) }
            }
    }
}
