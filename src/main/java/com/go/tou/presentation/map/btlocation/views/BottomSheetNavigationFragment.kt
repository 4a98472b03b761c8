package com.go.tou.presentation.map.btlocation.views

import androidx.lifecycle.viewmodel.CreationExtras
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.binding.CardItemBinding2
import app.navigation.Screens
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.go.tou.domain.entities.SearchResult
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import kotlin.LazyThreadSafetyMode
import ui.viewBinding

class BottomSheetNavigationFragment: HiltBtLocationViewsFragment(com.go.tou.R.layout.card_item), View.OnClickListener {
    // Both view models are scoped to the parent fragment
    private val mapParentFragment by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val mapViewModel: MapNavigationViewModel by createViewModelLazy(
        MapNavigationViewModel::class,
        {
            mapParentFragment.viewModelStore
        },
        {
            // A parent that is not HasDefaultViewModelProviderFactory falls back to CreationExtras.Empty for creation extras.
            mapParentFragment.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        },
        {
            // A parent that is not HasDefaultViewModelProviderFactory makes this use this fragment's own default factory.
            mapParentFragment.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        },
    )
    /**
     * This resolves the same parent as mapParentFragment, through a separate lazy.
     */
    private val sheetParentFragment by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val bottomSheetViewModel by createViewModelLazy(
        BottomSheetUIViewModel::class,
        {
            sheetParentFragment.viewModelStore
        },
        {
            sheetParentFragment.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty }
        },
        {
            sheetParentFragment.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        },
    )

    val binding by viewBinding(CardItemBinding2::bind)

    override fun isSheetVisibleOnResume(): Boolean = false

    override fun setupData() {
        binding.apply {
            primaryButton.setOnClickListener(this@BottomSheetNavigationFragment)
            secondaryButton.setOnClickListener(this@BottomSheetNavigationFragment)
            firstImage.setOnClickListener(this@BottomSheetNavigationFragment)
        }
    }

    override fun hideKeyboard() {
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // The subtitle follows the name of each search result seen, with the fragment's view lifecycle as owner.
        mapViewModel.searchResultLive.observe(viewLifecycleOwner) {
            binding.subtitleText.text = it.name
        }
    }

    private fun selectLocation(selectedLocation: SearchResult) {
        mapViewModel.showSearchResult(selectedLocation)
    }

    override fun setupObservers() {
    }

    /**
     * Clicks from any other view are ignored, and the two buttons do nothing when value gives null.
     */
    override fun onClick(v: View?) {
        if (v == binding.primaryButton) {
            mapViewModel.searchResultLive.value?.let {
                router.navigateTo(Screens.instance.openMapLocation(it.latLng))
            }
        } else if (v == binding.secondaryButton) {
            mapViewModel.searchResultLive.value?.let { selectLocation(it) }
        } else if (v == binding.firstImage) {
            bottomSheetViewModel.clearReservation()
        }
    }
}
