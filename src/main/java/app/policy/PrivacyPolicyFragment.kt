/*
 * Shows the privacy policy text with tappable links, an age switch and a second switch, and lets
 * the user continue or leave. setupViews builds the text, seeds checkStates with false for both
 * switches, checks the age switch and hides the second switch's layout. Clicks on the switches
 * store their state in checkStates and restyle the continue button. A click on continue either
 * pops this screen or, with the age switch off, opens a dialog whose reject action logs the user
 * out and opens the rating screen. linkTargets is filled while the text is built and is read later
 * by the link listeners.
 */
package app.policy

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import auth.AuthSession
import app.binding.PolicyBinding
import app.event.TrackAppEventsEvent
import app.navigation.Screens
import app.presenter.TouSyncLauncher
import app.resources.ColorResourceIds
import app.resources.DrawableIds
import app.resources.MainThreadDispatcher
import app.resources.StringResourceIds
import app.session.SessionDataCleaner
import app.ui.dialogs.DialogHelper
import ext.setClickableMatches
import ext.getColorCompat
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.BaseFragment
import ui.viewBinding

class PrivacyPolicyFragment : BaseFragment(DrawableIds.fragment_policy), View.OnClickListener {

    private val binding by viewBinding(PolicyBindingFactory)

    @Inject
    lateinit var bus : MainThreadDispatcher

    @Inject
    lateinit var userLocalDataManager: SessionDataCleaner

    @Inject
    lateinit var analyticsStore: AuthSession

    @Inject
    lateinit var settingsStore: TouSyncLauncher

    /**
     * Checked state per switch, keyed by view id; it is seeded false for both switches and updated
     * only on a click, not when isChecked is set in code.
     */
    private val checkStates = HashMap<Int, Boolean>()
    /**
     * Maps link text to its address; stays null until buildPolicyText runs.
     */
    private var linkTargets : HashMap<String, String>? = null

    /**
     * Posts the tracking event, starts the logout without waiting for it, and navigates away at
     * once.
     */
    private val onPolicyRejected: () -> Unit = {
        bus.post(TrackAppEventsEvent("PrivacyPolicyOffAccepted"))
        viewLifecycleOwner.lifecycleScope.launch {
            // Logout runs on the IO dispatcher to keep it off the main thread, and runs to its end
            // though the navigation below takes this screen's view, and its scope, away.
            withContext(Dispatchers.IO + NonCancellable) {
                userLocalDataManager.logout()
            }
        }
        router.navigateTo(Screens.instance.openRating())
    }

    /**
     * Passed as the dialog's second action; it only reactivates the continue button and leaves the
     * age switch off.
     */
    private val onPolicyDismissed: () -> Unit = {
        binding.continueLayout.isActivated = true
    }

    override fun setupData() {
        binding.continueLayout.setOnClickListener(this)
        binding.switcher.setOnClickListener(this)
        binding.ageAllowSwitch.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    override fun setupViews(inflatedView: View, state: Bundle?) {
        // LinkMovementMethod makes the clickable spans respond to taps; the transparent highlight
        // hides the selection colour a tapped link would otherwise show.
        binding.policyTextView.text = buildPolicyText()
        binding.policyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.policyTextView.setHighlightColor(Color.TRANSPARENT)

        // Both entries start false even though the age switch is checked next. For example,
        // turning the age switch off and on again gives {age: true, switcher: false}, which leaves
        // the button deactivated.
        initCheckStates()
        binding.ageAllowSwitch.isChecked = true
        binding.continueLayout.isActivated = true
        binding.switcherLayout.setVisibility(View.GONE)
    }

    override fun setupObservers() {
    }

    private fun updateAcceptButton() {
        // An empty map counts as all accepted and activates the button.
        // Only the look changes: continuing stays possible, and with the age switch off it asks first.
        if (!checkStates.containsValue(false)) binding.continueLayout.isActivated = true
        else binding.continueLayout.isActivated = false
    }

    private fun buildPolicyText(): SpannableString {
        val str = getString(StringResourceIds.privacy_policy_text)
        val spanStr = SpannableString(str)

        // Kept in the field because each link listener looks up the tapped text in it later.
        linkTargets = createLinkTargets()

        linkTargets?.forEach{ (key, _) ->
            val pattern = Pattern.compile(key)
            // Opens an address only if the received string is exactly a key; any other string
            // opens nothing.
            val listener: (String) -> Unit = { term ->
                linkTargets?.get(term)?.let { url -> openUrl(url) }
            }
            // Null when the fragment has no context.
            val textColor = context?.getColorCompat(ColorResourceIds.colorAccent)
            spanStr.setClickableMatches(pattern, listener, textColor)
        }
        return spanStr
    }

    // Maps the link text found in the policy to the address it opens
    private fun createLinkTargets(): HashMap<String, String> {
        val terms = HashMap<String, String>()

        // A HashMap keeps one address per link text, so two equal link texts leave only the later
        // address.
        terms[getString(StringResourceIds.policy_link_text_1)] = getString(StringResourceIds.policy_link_url_1)
        terms[getString(StringResourceIds.policy_link_text_2)] = getString(StringResourceIds.policy_link_url_2)
        terms[getString(StringResourceIds.policy_link_text_3)] = getString(StringResourceIds.policy_link_url_3)

        return terms
    }

    private fun openUrl(url : String?) {
        // Builds an ACTION_VIEW intent with the browsable category, so an activity that accepts
        // browsable view intents handles the address.
        val webIntent = Intent()
        webIntent.action = Intent.ACTION_VIEW
        webIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        webIntent.data = Uri.parse(url)
        startActivity(webIntent)
    }

    private fun initCheckStates() {
        checkStates[binding.ageAllowSwitch.id] = false
        checkStates[binding.switcher.id] = false
    }

    override fun onClick(view: View) {
        when (view) {
            // With the age switch off, continuing posts an event and asks first; otherwise this
            // screen is simply popped off the back stack.
            binding.continueLayout -> if (!binding.ageAllowSwitch.isChecked) {
                bus.post(TrackAppEventsEvent("PrivacyPolicyOffClicked"))
                DialogHelper.showContinueCancelDialog(requireContext(), onPolicyRejected, onPolicyDismissed)
            }
            else {
                // Pops the back stack only while the fragment is attached to an activity.
                activity?.let { requireActivity().supportFragmentManager.popBackStack() }
            }
            binding.ageAllowSwitch -> {
                // Stores the state the click left behind, then restyles the continue button.
                checkStates[binding.ageAllowSwitch.id] = binding.ageAllowSwitch.isChecked
                updateAcceptButton()
            }
            binding.switcher -> {
                checkStates[binding.switcher.id] = binding.switcher.isChecked
                updateAcceptButton()
            }
            binding.backButton -> {
                 // Leaves through the activity's back handling, not through the back stack pop
                 // that continue uses.
                 activity?.onBackPressed()
            }
        }
    }

    /**
     * Builds the PolicyBinding from the fragment view for viewBinding.
     */
    private object PolicyBindingFactory : (View) -> PolicyBinding {
        override fun invoke(view: View): PolicyBinding {
            return PolicyBinding.bind(view)
        }
    }
}
