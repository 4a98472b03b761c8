/*
 * Shows the user's impact figures (money saved, gasoline avoided, CO2 reduced, trees saved),
 * fetched through the view model. setupObservers attaches observers for data, HTTP failures and
 * the loading flag, then starts the fetch. The data observer fills every tile, or placeholders and
 * a no-impact message when savedMoney is absent. setupData routes the back, favourites and share
 * buttons through onClick to the router.
 */
package com.go.tou.presentation.profile.oblanor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.go.tou.databinding.FragmentOblaNorBinding
import app.charger.map.NetworkErrorHandler
import app.navigation.Screens
import app.resources.ColorIds
import resources.R
import app.resources.StringResourceIds
import com.go.tou.data.network.rest.responsebody.SavedMoney
import ext.hide
import ext.loadUrl
import ext.show
import event.EventObserver
import java.util.Locale
import retrofit2.HttpException
import ui.viewBinding

class OblaNorFragment : HiltOblaNorFragment(R.layout.fragment_my_impact), View.OnClickListener {

    private val binding : FragmentOblaNorBinding by viewBinding(FragmentOblaNorBinding::bind)
    private val viewModel: OblaNorViewModel by viewModels()
    /**
     * Placeholder written to all four tiles when the response carries no savedMoney.
     */
    private val emptyValue = "----"
    private val emptySubValue = "$"

    private fun showSavedMoney(savedMoney: SavedMoney?) {
        // A null value returns without touching the money tile.
        savedMoney ?: return
        // Round to cents first so the fraction never rounds up to a whole unit
        val rounded = Math.round(savedMoney.savedMoney * 100) / 100.0
        // Example: 12.345 becomes round(1234.5) = 1235, then 12.35; the whole part is 12.
        val wholePart = rounded.toInt()
        val decimal = rounded - wholePart
        // Locale.ENGLISH keeps the dot separator, so the split below finds index 1. The remainder
        // is near 0.35 in binary, and "%.2f" turns it into "0.35".
        val decimalValue = String.format(Locale.ENGLISH, "%.2f", decimal)
        val fraction = decimalValue.split(".")[1]
        // Gives ".35" followed by the currency mark, shown beside the whole part "12".
        val subValue = ".${fraction}${savedMoney.currencyDto?.mark}"

        binding.impactSavedMoney.setValue("$wholePart")
        binding.impactSavedMoney.setSubValue(subValue)
    }

    override fun setupObservers() {
        viewModel.oblaNorLiveData.observe(viewLifecycleOwner) {
            // Data arrival ends the progress state here as well, not only through loadingState.
            hide(binding.progressBar)
            show(binding.contentLayout)
            // Only savedMoney decides the empty state; the other figures are ignored when it is
            // null.
            if (it.savedMoney == null) {
                binding.impactSavedMoney.setValue(emptyValue)
                binding.impactGasolineAvoided.setValue(emptyValue)
                binding.impactCo2Reduced.setValue(emptyValue)
                binding.impactTreesSaved.setValue(emptyValue)
                binding.impactSavedMoney.setSubValue(emptySubValue)
                hide(binding.tvAheadPercent)
                hide(binding.btnShareImpact)
                show(binding.tvNoImpact)
            } else {
                binding.impactGasolineAvoided.setValue("${it.gasolineAvoid}")
                binding.impactCo2Reduced.setValue("${it.co2Reduced}")
                binding.impactTreesSaved.setValue("${it.treesSaved}")

                showSavedMoney(it.savedMoney)
                show(binding.btnShareImpact)
                val aheadPercent = it.aheadPercent
                // Null, zero or negative percentages hide the line.
                if (aheadPercent != null && aheadPercent > 0) {
                    binding.tvAheadPercent.text = getString(StringResourceIds.my_impact_ahead_percent, "${aheadPercent}%")
                    show(binding.tvAheadPercent)
                } else {
                    hide(binding.tvAheadPercent)
                }
                hide(binding.tvNoImpact)
            }
            // Runs in both branches, so the level image updates even in the empty state.
            binding.ivImpactLevel.loadUrl(it.customerLevel?.imgUrl, ColorIds.impact_level_placeholder)
        }
        // Failures reach NetworkErrorHandler only while the fragment has a context; the completion
        // callback passed is empty.
        viewModel.failureState.observe(viewLifecycleOwner,
            EventObserver { httpException: HttpException ->
                context?.let { context ->
                    NetworkErrorHandler.handleNetworkError(httpException, context) {
                    }
                }
            })
        // True swaps content for the progress bar; false swaps it back, even when no data arrives.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it)  {
                hide(binding.contentLayout)
                show(binding.progressBar)
            } else {
                hide(binding.progressBar)
                show(binding.contentLayout)
            }
        }
        // Called after the three observers are attached; each call to setupObservers starts
        // another fetch.
        viewModel.loadOblaNor()
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
    }

    override fun setupData() {
        binding.btnBack.setOnClickListener(this)
        binding.btnFavourites.setOnClickListener(this)
        binding.btnShareImpact.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with each button; any other view is ignored.
        when (v) {
            binding.btnFavourites -> router.navigateTo(Screens.openFavourites())
            binding.btnBack -> router.exit()
            binding.btnShareImpact -> router.navigateTo(Screens.openImpactShare())
        }
    }

}
