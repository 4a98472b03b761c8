/*
 * Shows one station's chargers in a bottom sheet, highlights the chosen one, and opens that
 * charger's list when the user confirms. The parent fragment's Mc2ViewModel emits a pair of
 * station id and chargers, and the observer copies it into chargers and resubmits it to the
 * adapter. setupViews builds the recycler and decoration from whatever chargers already holds.
 * Cancel clears the reservation in the shared BottomSheetUIViewModel.
 */
package com.go.tou.presentation.map.btlocation.mc2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.go.tou.databinding.BottomSheetMc2GsBinding
import app.charger.ChargerHighlightDecoration
import app.charger.ChargerListAdapter
import app.charger.secondAsList as mcList
import app.charger.firstAsLong as stationId
import app.navigation.Screens
import app.resources.DrawableIds
import ext.removeAllItemDecorations
import com.go.tou.presentation.map.viewmodels.BottomSheetUIViewModel
import ui.viewBinding

class McChargerBottomSheetFragment :  HiltBtLocationMc2Fragment(DrawableIds.bottom_sheet_mc2_gs), View.OnClickListener {

    val binding by viewBinding(BottomSheetMc2GsBinding::bind)

    /**
     * Both view models are scoped to the parent fragment, so their state is shared with it rather
     * than owned by this sheet.
     */
    private val viewModel by viewModels<BottomSheetUIViewModel>({ requireParentFragment() })
    private val mc2ViewModel by viewModels<Mc2ViewModel>({ requireParentFragment() })

    private lateinit var chargerDecorator: ChargerHighlightDecoration
    var selectedStationId: Long? = null
    private val chargers: MutableList<MCInfoResponse> = mutableListOf()
    /**
     * A tapped row moves the highlight and scrolls to it, so the decoration and the list stay in
     * step.
     */
    private val chargerAdapter = ChargerListAdapter { position ->
        chargerDecorator.setSelectedPosition(position)
        binding.chargersRecycler.scrollToPosition(position)
    }

    override fun setupObservers() {
        mc2ViewModel.locationMcs.observe(viewLifecycleOwner) {
            val pair = it.peekContent() as Pair<*, *>
            selectedStationId = pair.stationId()
            chargers.clear()
            // The first charger is selected by default.
            (pair.mcList().firstOrNull() as MCInfoResponse?)?.isSelected = true
            chargers.addAll(pair.mcList() as List<MCInfoResponse>)
            // toList hands the adapter a copy, so later clear() and addAll() calls don't alter the
            // list it holds.
            chargerAdapter.submitList(chargers.toList())
            // This check lets the observer run before setupViews has created the decorator without
            // throwing.
            if (::chargerDecorator.isInitialized) {
                chargerDecorator.setSelectedPosition(chargers.indexOfFirst { it.isSelected })
            }
        }
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        chargerDecorator = ChargerHighlightDecoration(requireContext())
        binding.chargersRecycler.apply {
            // Removing old decorations first keeps a repeated setupViews from stacking highlights.
            this.removeAllItemDecorations()
            layoutManager = LinearLayoutManager(context)
            adapter = chargerAdapter
            addItemDecoration(chargerDecorator)
            chargerAdapter.submitList(chargers.toList())
            val position = chargers.indexOfFirst { it.isSelected }
            chargerDecorator.setSelectedPosition(position)
        }
    }

    override fun hideKeyboard() { }
    override fun setupData() {
        binding.selectButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun isSheetVisibleOnResume(): Boolean = false

    override fun onClick(v: View) {
        when(v) {
            binding.selectButton -> {
                // With no charger selected, the click does nothing.
                val selectedCharger = chargerAdapter.getSelectedCharger() ?: return
                router.navigateTo(Screens.openChargerList(selectedStationId!!, selectedCharger.chargers))
            }
            binding.cancelButton -> {
                viewModel.clearReservation()
            }
        }
    }
}
