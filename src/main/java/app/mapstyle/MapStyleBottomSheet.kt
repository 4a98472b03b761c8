/*
 * Shows a bottom sheet where the map style is either set automatically or picked from a list of
 * style cards. onViewCreated loads the styles from MapStyleProvider, builds the highlight
 * decorator, wires the recycler and the switch, and then syncMapStyleState copies the stored auto
 * and night flags into the views. Tapping a card moves the decorator's highlight to that card and
 * stores the card's night flag. Toggling the switch stores the auto flag and swaps which of the
 * subtitle and the card list is visible. listOfMapStyles and the decorator are set in
 * onViewCreated before any card click can read them.
 */
package app.mapstyle

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SwitchListBinding
import app.resources.DrawableIds
import app.resources.StyleResourceIds
import ext.DimenUtils
import ext.removeAllItemDecorations
import ext.hide
import ext.show
import javax.inject.Inject
import ui.distance.BaseFragment
import ui.viewBinding

class MapStyleBottomSheet : BaseFragment() {

    @Inject
    lateinit var appSharedPreferences: app.prefs.AppSharedPreferences

    private lateinit var mapSelectorDecorator: MapStyleSelectorDecorator

    private lateinit var listOfMapStyles: List<MapStyleDTO>

    val binding by viewBinding(SettingsBindingFactory)

    /**
     * indexOf gives -1 for a style not in the list, which equals RecyclerView.NO_POSITION, so the
     * decorator then shrinks its highlight away.
     */
    private val mapStyleAdapter = MapStyleAdapter { pressedStyle ->
        val selectedCardIndex = listOfMapStyles.indexOf(pressedStyle)
        mapSelectorDecorator.setSelectedIndex(selectedCardIndex)
        binding.recyclerView.scrollToPosition(selectedCardIndex)

        // Only the night flag is stored; syncMapStyleState later finds the matching card again
        // from that flag.
        setNightMode(pressedStyle.isNight)
    }

    override fun getStyleResId(): Int = StyleResourceIds.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(DrawableIds.bottom_sheet_settings_map_style, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listOfMapStyles = MapStyleProvider().getMapStyles(appSharedPreferences)
        // 124dp is the highlight's height: the decorator draws from each card's top down to that
        // top plus this offset, not to the card's bottom.
        mapSelectorDecorator = MapStyleSelectorDecorator(
            context = requireContext(),
            offsetPx = DimenUtils.dpToPx(124),
        )

        // Animates the subtitle and the list as they show and hide inside the container, without
        // also animating the sheet's parent views.
        binding.containerView.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }

        // Must follow the two assignments above: the recycler takes the decorator as its item
        // decoration and the style list as its adapter data.
        setupRecyclerView()

        // Registered before syncMapStyleState, so when that method sets isChecked to a different
        // value this listener runs and writes the same auto flag back.
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            updateViewVisibility(isChecked)
            setAutoMapStyle(isChecked)
        }

        syncMapStyleState()
    }

    private fun syncMapStyleState() {
        binding.switchButton.isChecked = appSharedPreferences.isMapStyleAuto()
        // Called explicitly because the listener fires only when the checked state changes; with
        // auto off the switch stays unchecked and no callback runs.
        updateViewVisibility(binding.switchButton.isChecked)

        val currentNightMode = appSharedPreferences.isMapStyleNight()
        // Takes the first style whose night flag matches the stored one; if none matches, the
        // selection is left unchanged, so no highlight is drawn on first show.
        val currentStyle = listOfMapStyles.firstOrNull { style -> style.isNight == currentNightMode }

        if (currentStyle != null) {
            val currentCardIndex = mapStyleAdapter.currentList.indexOf(currentStyle)
            mapSelectorDecorator.setSelectedIndex(currentCardIndex)

        }

        if (appSharedPreferences.isMapStyleNight()) {
            binding.recyclerView.adapter
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            this.removeAllItemDecorations()
            adapter = mapStyleAdapter
            addItemDecoration(mapSelectorDecorator)
        }

        mapStyleAdapter.submitList(listOfMapStyles)
    }

    private fun setNightMode(isNightMode: Boolean) {
        appSharedPreferences.setMapStyleNight(isNightMode)
    }

    private fun setAutoMapStyle(isSet: Boolean) {
        appSharedPreferences.setMapStyleAuto(isSet)
    }

    /**
     * Auto mode shows the subtitle and hides the card list; manual mode does the reverse.
     */
    private fun updateViewVisibility(isAutoStyle: Boolean) {
        val selectStyleSubtitle = binding.tvChooseIntro
        if (isAutoStyle) {
            show(selectStyleSubtitle)
        } else {
            hide(selectStyleSubtitle)
        }

        val mapStyles = binding.recyclerView
        if (isAutoStyle) {
            hide(mapStyles)
        } else {
            show(mapStyles)
        }
    }

    /**
     * Builds the SwitchListBinding from the inflated root for viewBinding.
     */
    private object SettingsBindingFactory : (View) -> SwitchListBinding {
        override fun invoke(view: View): SwitchListBinding {
            return SwitchListBinding.bind(view)
        }
    }
}
