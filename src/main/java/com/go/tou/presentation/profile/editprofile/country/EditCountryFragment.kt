/*
 * Shows a searchable list of countries and lets the user pick one for their profile.
 * setupObservers binds the view model's LiveData and then starts the country load. The loaded list
 * is kept in `countries` so the search box can filter it locally and restore it when the query is
 * cleared. Tapping a country sends its id to the view model, and a true result from that update
 * shows a toast and navigates back.
 */
package com.go.tou.presentation.profile.editprofile.country

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.countries.CountryAdapter
import app.countries.CountryClickListener
import app.resources.DrawableIds
import app.resources.StringResourceIds
import app.ui.dialogs.DialogHelper
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.databinding.FragmentEditCountryBinding
import com.go.tou.domain.entities.user.Country
import retrofit2.HttpException
import ext.fadeIn
import ext.hide
import ext.hideKeyboard
import ext.showShortToast
import ui.viewBinding

class EditCountryFragment : CountryBaseFragment(DrawableIds.fragmentEditCountry), View.OnClickListener, CountryClickListener {
    private val viewModel: EditCountryViewModel by viewModels()
    val binding by viewBinding(FragmentEditCountryBinding::bind)
    private val adapter by lazy { CountryAdapter(this) }
    /**
     * Full, unfiltered list from the last load. Search results are always derived from this, never
     * from the adapter's current list, so narrowing and widening a query both work.
     */
    var countries: List<Country>? = null

    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            binding.toolbar.root.apply {
                if (it)
                    fadeIn()
                else
                    hide()
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            DialogHelper.showTextNotice(binding.root.context, it.toString())
        }

        viewModel.failureState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val message =
                    (it as HttpException as GTUHttpException).customMessage
                DialogHelper.showTextMessage(message = message, context = binding.root.context)
            }
        }

        viewModel.countries.observe(viewLifecycleOwner) {
            countries = it
            // The adapter starts with the full list, and any search text already typed is only
            // reapplied on the next text change.
            adapter.submitList(countries)
        }

        // A true result means the country update succeeded. A false result or already-handled
        // content does nothing, so the screen stays open.
        viewModel.loading2.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it) {
                    hideKeyboard()
                    showShortToast(getString(StringResourceIds.countryUpdated))
                    router.back()
                }
            }
        }

        // This runs on every observer setup, so each fresh view triggers a new fetch.
        viewModel.loadCountries()
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.tietCountrySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // A blank query, such as "  ", falls through to the full list. "fr" keeps only the
            // countries whose search("fr") returns true. The elvis branch runs only for a null or
            // blank query, because apply returns its non-null receiver.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.takeIf { it.isNotBlank() }?.apply {
                    adapter.submitList(
                        countries?.filter { it.search(s.toString()) }
                    )
                } ?: adapter.submitList(countries)
            }
        })
    }

    override fun setupData() {
        binding.icon.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the icon is registered with this listener, in setupData.
        if (view == binding.icon) {
            router.back()
        }
    }

    override fun onCountrySelected(countryId: Long) {
            viewModel.selectCountry(countryId)
    }
}
