package com.go.tou.presentation.map.btlocation.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.t0_2
import app.binding.CardItemBinding2
import app.navigation.Screens
import c4.n_2
import com.go.tou.domain.entities.SearchResult
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import kotlin.LazyThreadSafetyMode

class BottomSheetNavigationFragment: HiltBtLocationViewsFragment(com.go.tou.R.layout.card_item), View.OnClickListener {
    // Both view models are scoped to the parent fragment
    private val mapParentFragment by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val mapViewModel: MapNavigationViewModel by t0_2.b(
        this,
        MapNavigationViewModel::class,
        {
            mapParentFragment.viewModelStore
        },
        {
            // A parent that is not n_2 falls back to e4.a_2.a_3.b for creation extras.
            mapParentFragment.let { if (it is n_2) it.defaultViewModelCreationExtras else e4.a_2.a_3.b }
        },
        {
            // A parent that is not n_2 makes this use this fragment's own default factory.
            mapParentFragment.let { (it as? n_2)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        },
    )
    /**
     * This resolves the same parent as mapParentFragment, through a separate lazy.
     */
    private val sheetParentFragment by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    private val bottomSheetViewModel by t0_2.b(
        this,
        BottomSheetUIViewModel::class,
        {
            sheetParentFragment.viewModelStore
        },
        {
            sheetParentFragment.let { if (it is n_2) it.defaultViewModelCreationExtras else e4.a_2.a_3.b }
        },
        {
            sheetParentFragment.let { (it as? n_2)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        },
    )

    val binding by viewBinding(CardItemBinding2::bind)

    override val isSheetVisibleOnResume: Boolean get() = false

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
        // The subtitle follows the name of each search result seen, with this fragment as owner.
        mapViewModel.searchResultLive.i(this) {
            binding.subtitleText.text = it.name
        }
    }

    private fun selectLocation(selectedLocation: SearchResult) {
        mapViewModel.showSearchResult(selectedLocation)
    }

    override fun setupObservers() {
    }

    /**
     * Clicks from any other view are ignored, and the two buttons do nothing when e() gives null.
     */
    override fun onClick(v: View?) {
        if (v == binding.primaryButton) {
            mapViewModel.searchResultLive.e()?.let {
                router.navigateTo(Screens.instance.openMapLocation(it.latLng))
            }
        } else if (v == binding.secondaryButton) {
            mapViewModel.searchResultLive.e()?.let { selectLocation(it) }
        } else if (v == binding.firstImage) {
            bottomSheetViewModel.clearReservation()
        }
    }
}
