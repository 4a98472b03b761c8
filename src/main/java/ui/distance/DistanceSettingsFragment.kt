/*
 * Shows every DistanceUnit value as a list in a bottom sheet, highlights the saved unit, and saves
 * whichever unit the user taps. onViewCreated loads the values and the stored id, builds the
 * highlight decoration, wires the RecyclerView, and then marks the stored unit. A tap goes from
 * the row to the adapter, which resubmits its list and calls back here. That callback moves the
 * highlight, scrolls to the row and persists the unit's id.
 */
package ui.distance

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RecyclerListBinding2
import app.mapstyle.MapStyleSelectorDecorator
import app.prefs.AppSharedPreferences
import app.resources.DrawableIds
import app.resources.StyleResourceIds
import app.units.DistanceUnit
import ext.DimenUtils
import ext.removeAllItemDecorations
import javax.inject.Inject
import ui.viewBinding

class DistanceSettingsFragment : BaseFragment() {

    override fun getStyleResId(): Int = StyleResourceIds.bottomSheetStyle

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(DrawableIds.bottomSheetSettingsDistance, container, false)

    private val binding by viewBinding(RecyclerListBinding2::bind)
    private lateinit var distanceSelectorDecorator: MapStyleSelectorDecorator
    private var distanceUnits: List<DistanceUnit>? = null

    @Inject
    lateinit var appSharedPreferences: AppSharedPreferences
    /**
     * The highlight index comes from distanceUnits by equality; if distanceUnits is null, only the
     * id is saved.
     */
    private val adapter = DistanceUnitAdapter {
        distanceUnits?.also { distanceUnit ->
            val index = distanceUnit.indexOf(it)
            distanceSelectorDecorator.setSelectedIndex(index)

            binding.recyclerView.scrollToPosition(index)
        }
        appSharedPreferences.saveDistanceUnits(it.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        distanceUnits = DistanceUnit.values()
        val selectedValue = appSharedPreferences.getSelectedDistanceUnitsOrNull()

        // Must be built before setupRecyclerView adds it as a decoration, or the lateinit access
        // throws.
        distanceSelectorDecorator = MapStyleSelectorDecorator(requireContext(), DimenUtils.dpToPx(124))

        val layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
        binding.contentLayout.layoutTransition = layoutTransition

        setupRecyclerView()

        val selectedItem = distanceUnits?.find { it.id == selectedValue }?.apply {
            selected = true
        }
        // The first submitList on an empty ListAdapter is applied at once, so currentList is
        // filled here; with no stored match the index is -1.
        adapter.currentList.indexOfFirst { it == selectedItem }.also { index ->
            distanceSelectorDecorator.setSelectedIndex(index)
        }
    }

    private fun setupRecyclerView() {
        val measurementList: List<DistanceUnit> = DistanceUnit.values()
        val recyclerView = binding.recyclerView
        recyclerView.removeAllItemDecorations()
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(distanceSelectorDecorator)

        adapter.submitList(measurementList)
    }
}
