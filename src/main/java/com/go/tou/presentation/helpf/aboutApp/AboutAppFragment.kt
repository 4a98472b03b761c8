/*
 * Shows the app's statistics (chargers, countries, users) and installed version name, and
 * navigates back when the back button is tapped. setupObservers subscribes to the view model's
 * statistics with the view lifecycle before asking it to load them. The view model updates the
 * LiveData once the fetch succeeds, and the fragment then fills the count and label views.
 */
package com.go.tou.presentation.helpf.aboutApp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.R
import com.go.tou.databinding.FragmentAboutAppBinding
import ext.show
import ui.viewBinding

class AboutAppFragment :
    HiltAboutAppFragment(R.layout.fragment_about_app),
    View.OnClickListener {
    private val binding by viewBinding(FragmentAboutAppBinding::bind)
    private val viewModel by viewModels<AboutAppViewModel>()

    override fun setupObservers() {
        viewModel.statistics.observe(viewLifecycleOwner) { stats ->
            val format = java.text.DecimalFormat("###,###.#")
            binding.tvChargersCount.text = format.format(stats.chargers)
            // The plural form is chosen by the count, so 1 charger and 5 chargers can get
            // different label words.
            binding.tvChargersLabel.text = resources.getQuantityString(R.plurals.chargers, stats.chargers)
            binding.tvCountriesCount.text = format.format(stats.countries)
            binding.tvCountriesLabel.text = resources.getQuantityString(R.plurals.countries, stats.countries)
            binding.tvUsersCount.text = getString(R.string.users_count, format.format(stats.users))
            binding.tvUsersLabel.text = resources.getQuantityString(R.plurals.users, stats.users)
            // The container is shown only after statistics have arrived.
            binding.statisticsContainer.show()
        }
        viewModel.loadStatistics()
    }

    override fun setupViews(
        inflatedView: View,
        args: Bundle?,
    ) {
        // Flags 0 requests no extra package data, because only versionName is read.
        val pInfo =
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                0,
            )

        binding.tvVersion.text = getString(R.string.app_version, pInfo.versionName)
    }

    override fun setupData() {
        binding.btnBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the binding's views, so only the back
        // button triggers navigation.
        when (v) {
            binding.btnBack -> {
                router.navigateBack()
            }
        }
    }
}
