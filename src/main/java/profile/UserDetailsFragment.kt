/*
 * Shows a user's profile in a form and turns taps on its fields into navigation or a clipboard
 * copy. observeViewModel writes each non-null record from the repository's local source into the
 * inputs: user id, full name, date of birth, email, phone number and country, each in the field
 * the code picks. setupListeners routes taps on the image and five inputs to onClick, which goes
 * back, copies the id or opens an edit screen through the router.
 */
package profile

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import app.charger.map.ClipboardUtils
import app.charger.map.TimeFormats
import app.navigation.Screens
import app.user.UserProfileRepository
import com.go.tou.R
import com.go.tou.databinding.FragmentProfileUserDetailsBinding
import ext.applyVerticalInsetPadding
import javax.inject.Inject
import ui.shophistory.CarDetailsFragment
import ui.viewBinding

class UserDetailsFragment : CarDetailsFragment(R.layout.fragment_profile_user_details), OnClickListener {

    private val binding by viewBinding(FragmentProfileUserDetailsBinding::bind)

    @Inject
    lateinit var userRepository: UserProfileRepository


    override fun observeViewModel() {
        userRepository.getLocalSource().observe(this) {
            // A null record is skipped, so the fields keep whatever text they already had.
            if (it == null) return@observe
            binding.phoneInput.setText("${it.userId}")
            // The first and last names fill the user_full_name format string, in that order.
            binding.cityInput.setText(getString(R.string.user_full_name, it.firstName, it.lastName))
            // A date of birth that is already set is shown read-only.
            it.dateOfBirth?.apply {
                binding.emailInput.setText(TimeFormats.formatDate(this))
                // With the listener removed, a tap on this field no longer reaches onClick, so it
                // cannot open the birthday screen.
                binding.emailInput.setOnClickListener(null)
                binding.emailInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date_of_birth_set, 0, 0, 0)
            }
            binding.addressInput.setText(it.email)
            binding.zipInput.setText(it.phoneNumber)
            binding.nameInput.setText(it.country)
        }
    }


    override fun onViewInflated(inflatedView: View, args: Bundle?) {
    }

    override fun setupInsets() {
        binding.clMain.applyVerticalInsetPadding()
        binding.svMainContainer.applyVerticalInsetPadding()
    }

    override fun setupListeners() {
        binding.image.setOnClickListener(this)
        binding.phoneInput.setOnClickListener(this)
        binding.cityInput.setOnClickListener(this)
        binding.emailInput.setOnClickListener(this)
        binding.nameInput.setOnClickListener(this)
        binding.addressInput.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // v is matched against each bound view by equality, so a null view matches no branch and
        // does nothing.
        when (v) {
            binding.image -> {
                router.goBack()
            }
            binding.phoneInput -> {
                // Copies the text shown in phoneInput, which observeViewModel fills with the user
                // id, and labels it with the user_id string.
                ClipboardUtils.copyToClipboard(
                        binding.root.context,
                        binding.phoneInput.text.toString(),
                        getString(R.string.user_id),
                        getString(R.string.copied_to_clipboard)
                )
            }
            binding.cityInput -> {
                router.navigateTo(Screens.openName())
            }
            binding.emailInput -> {
                router.navigateTo(Screens.openBirthday())
            }
            binding.nameInput -> {
                router.navigateTo(Screens.openCountry())
            }
            binding.addressInput -> {
                router.navigateTo(Screens.openEmail(true))
            }
        }
    }

}
