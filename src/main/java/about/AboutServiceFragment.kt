/*
 * A screen of buttons that each lead somewhere else. The fragment registers itself as the click
 * listener for all ten buttons in setupData, and onClick picks the action by which view was
 * clicked. Three buttons pass a Screens destination to router.g, five open a URL read from string
 * resources through openUrl, the website button goes to Screens.openInCustomTab, and the back
 * button calls router.f.
 */
package about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import app.R
import databinding.FragmentAboutServiceBinding
import app.navigation.Screens
import ui.BaseFragment
import ui.viewBinding

class AboutServiceFragment : BaseFragment(R.layout.fragment_about_service), View.OnClickListener {
    private val binding: FragmentAboutServiceBinding by viewBinding(FragmentAboutServiceBinding::bind)

    private fun openUrl(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The browsable category limits the match to activities that accept links opened from a
        // browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)

        // Skips the launch when the fragment is detached.
        if (!isDetached) startActivity(intent)
    }

    override fun setupViews(inflatedView: View, args: Bundle?) = Unit

    override fun setupObservers() = Unit

    /**
     * Listeners are attached here, not in setupViews, which does nothing for this screen.
     */
    override fun setupData() {
        binding.aboutAppButton.setOnClickListener(this)
        binding.mapButton.setOnClickListener(this)
        binding.documentButton.setOnClickListener(this)
        binding.websiteButton.setOnClickListener(this)
        binding.aboutUsButton.setOnClickListener(this)
        binding.contactButton.setOnClickListener(this)
        binding.contactUsButton.setOnClickListener(this)
        binding.termsButton.setOnClickListener(this)
        binding.userButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by equality with the bound buttons, so a click from any other view
        // does nothing.
        when (v) {
            binding.aboutAppButton -> router.g(Screens.openAboutApp())
            binding.mapButton -> router.g(Screens.openMap())
            binding.documentButton -> router.g(Screens.openDocument())
            binding.contactUsButton -> openUrl(getString(R.string.url_contactus))
            binding.aboutUsButton -> openUrl(getString(R.string.url_aboutus))
            binding.termsButton -> openUrl(getString(R.string.url_terms))
            binding.userButton -> openUrl(getString(R.string.url_user))
            binding.contactButton -> openUrl(getString(R.string.url_contact))
            binding.websiteButton -> Screens.openInCustomTab("https://service.example/en", binding.root.context)
            binding.backButton -> router.f()
        }
    }

    companion object
}
