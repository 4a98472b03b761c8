/*
 * Shows a login screen that types a hint string into the title one character at a time, with a
 * haptic tick per step, and sends its two buttons to different screens. setupViews starts the
 * typing coroutine, setupData registers the fragment itself as both buttons' click listener, and
 * onClick matches the clicked view against the bound buttons to pick a route for router.
 */
package app.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.DualButtonBinding
import ext.performHaptic
import kotlinx.coroutines.launch
import app.navigation.Screens
import resources.LayoutIds
import app.resources.StringResourceIds
import ui.BaseFragment
import ui.viewBinding

class LoginFragment : BaseFragment(LayoutIds.fragmentLoginNew),
    View.OnClickListener {

    val binding by viewBinding(DualButtonBinding::bind)

    private fun startTypewriter() {
        val fullText = getString(StringResourceIds.loginHint)
        // The view lifecycle scope cancels the coroutine when the view is destroyed, so the loop
        // stops writing into binding once the view is gone.
        val viewLifecycleScope = viewLifecycleOwner.lifecycleScope

        viewLifecycleScope.launch {
            kotlinx.coroutines.delay(500)  // ilk bekleme
            // The range includes length, so the first step shows an empty title and the last shows
            // the whole string; a 6-character hint takes 7 steps.
            for (i in 0..fullText.length) {
                val text = fullText.substring(0, i)
                binding.titleText.text = text
                performHaptic()

                // Eğer son karakter boşluk ise 200ms bekle
                if (text.lastOrNull() == ' ') {
                    // Pausing after a space makes word boundaries linger; "Hi you" waits 200 ms
                    // after "Hi " and 50 ms after every other step.
                    kotlinx.coroutines.delay(200)
                } else {
                    kotlinx.coroutines.delay(50)
                }
            }
        }
    }

    override fun setupObservers() {
        // Bu ekran için henüz observe edilecek bir durum yok
    }

    override fun setupViews(inflatedView: View, savedInstanceState: Bundle?) {
        startTypewriter()
    }

    override fun setupData() {
        // Click listener'ları burada ata
        binding.apply {
            secondButton.setOnClickListener(this@LoginFragment)
            firstButton.setOnClickListener(this@LoginFragment)
        }
    }

    /**
     * Views other than the two buttons, or null, match no branch and are ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.secondButton -> router.navigate(Screens.openPhoneLogin())
            binding.firstButton -> router.navigate(Screens.openMainNavigation())
        }
    }
}
