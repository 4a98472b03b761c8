/*
 * Drives the map filter screen: it loads the saved customer filter and car list from
 * MapFilterViewModel, fills the widgets from them, and sends the user's choices back through
 * saveFilter. Loaded responses arrive through setupObservers, where toFilterState picks between
 * restoring a stored filter (applyCustomFilter) and showing defaults (resetFilter). The full
 * connector and operator catalogs from that response are kept in fields. They serve as the
 * "everything selected" baseline for the picker screens and for chip limits. The current
 * selections live in the connector and operator view models and reach the screen as chips through
 * their observers. Any change enables or disables the apply button through updateFilterIndicator.
 */
package com.go.tou.presentation.map.filter

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import filter.CarClickListener
import filter.CarFilterAdapter
import filter.FilterConnectors
import callback.ChargingSpeedChangeListener
import com.go.tou.data.network.rest.exception.GTUHttpException
import com.go.tou.data.network.rest.responsebody.mapFilter.ChargerOperatorType
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerEVConfiguration
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerFilter
import com.go.tou.data.network.rest.responsebody.mapFilter.MapFilterResponseBody
import com.go.tou.databinding.FragmentMapFilterBinding
import com.go.tou.presentation.map.filter.connectors.FilterConnectorsViewModel
import com.go.tou.presentation.map.filter.operators.FilterOperatorsViewModel
import com.go.tou.presentation.profile.mycars.entities.AdditionalConnector
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.SpacingItemDecoration
import app.ui.dialogs.DialogHelper
import app.charger.map.NetworkErrorHandler
import event.EventObserver
import ext.DimenUtils
import ext.RecyclerUtils
import ext.show
import ext.performHaptic
import javax.inject.Inject
import app.navigation.Screens
import app.charger.filter.FilterOperatorsParcelable
import app.prefs.AppSharedPreferences
import app.resources.ColorResourceIds
import resources.LayoutIds
import snap.ScrollListener
import snap.SnapItemDecoration
import snap.SnapOnScrollListener
import ui.viewBinding

@AndroidEntryPoint
class MapFilterFragment : HiltFilterFragment(LayoutIds.fragmentMapFilter), View.OnClickListener, CarClickListener,
    ScrollListener {

    /**
     * Result of classifying a loaded response: either a stored filter to restore, with the
     * customer's car configurations, or nothing to restore.
     */
    sealed class FilterState {
        data class NoEvConfiguration(private val value: Boolean) : FilterState()
        data class CustomUserFilter(
            private val customerFilterDto: CustomerFilter,
            private val customerEvs: List<CustomerEVConfiguration>
        ) : FilterState() {
            fun getCustomerFilterDto() = customerFilterDto
            fun getCustomerEvs() = customerEvs
        }
    }

    /**
     * Passed into CarFilterAdapter when the car list is built.
     */
    @Inject
    lateinit var pref: AppSharedPreferences

    private val mapFilterViewModel: MapFilterViewModel by viewModels()
    private val connectorsViewModel: FilterConnectorsViewModel by viewModels()
    private val operatorsViewModel: FilterOperatorsViewModel by viewModels()

    /**
     * Bound to the fragment's view, so it is read only from view callbacks and observers
     * registered with viewLifecycleOwner.
     */
    val binding: FragmentMapFilterBinding by viewBinding(FragmentMapFilterBinding::bind)
    /**
     * Kept so the categories observer can submit lists to the adapter created in
     * setupRecyclerView; it stays null until then.
     */
    private var adapter: CarFilterAdapter? = null

    /**
     * Full connector catalog from the last response. resetFilter treats it as "all selected", and
     * applyFilter sends null when every entry is selected.
     */
    private var connectors = listOf<AdditionalConnector>()
    /**
     * Full operator catalog from the last response, used the same way as the connectors for reset
     * and chip limits.
     */
    private var operators = listOf<ChargerOperatorType>()

    /**
     * Bounds of the charging speed slider, also passed to getPowerTypesOrDefault. From 1 to 5
     * gives five selectable values, which matches the size check in applyFilter.
     */
    private val maxPowerType = 5
    private val minPowerType = 1

    override fun setupObservers() {
        // Each response event is read at most once through getContentIfNotHandled. The catalogs
        // are stored before classification because both branches below filter or reset against
        // them.
        mapFilterViewModel.customerEVConfigs.observe(viewLifecycleOwner) { response ->
            response.getContentIfNotHandled()?.apply {
                this@MapFilterFragment.connectors = connectorTypes
                this@MapFilterFragment.operators = operators
                val filterState = toFilterState(this)
                when (filterState) {
                    is FilterState.CustomUserFilter -> {
                        applyCustomFilter(filterState.getCustomerFilterDto(), filterState.getCustomerEvs())
                    }
                    is FilterState.NoEvConfiguration -> {
                        resetFilter()
                    }
                }
            }
        }
        // Car categories feed the horizontal car list; onPositionClicked and applyFilter read the
        // same LiveData value again.
        mapFilterViewModel.categories.observe(viewLifecycleOwner) { categories ->
            adapter?.submitList(categories)
        }
        connectorsViewModel.getConnectors().observe(viewLifecycleOwner) { connectors ->
            submitConnectors(connectors)
        }

        operatorsViewModel.getOperators().observe(viewLifecycleOwner) { operators ->
            submitOperators(operators)
        }

        // A successful save and a successful server-side reset both close the screen.
        mapFilterViewModel.saveSuccess.observe(viewLifecycleOwner) {
            router.exit()
        }

        mapFilterViewModel.resetSuccess.observe(viewLifecycleOwner) {
            router.exit()
        }

        // Shows the error's string form in a plain text dialog.
        mapFilterViewModel.errorState.observe(viewLifecycleOwner) { error ->
            DialogHelper.showTextMessage(message = error.toString(), context = binding.root.context)
        }

        // Failures come wrapped in events and are shown only while the fragment has a context.
        // HTTP errors of the app's own type show their customMessage, and any other error goes to
        // the shared network handler with an empty callback.
        mapFilterViewModel.failures.observe(viewLifecycleOwner, EventObserver { error ->
            context?.let { context ->
                if (error is GTUHttpException) {
                    DialogHelper.showTextMessage(
                        message = error.customMessage,
                        context = context
                    )
                } else {
                    NetworkErrorHandler.handleNetworkError(error, context) {
                    }
                }
            }
        })
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {
        setupRecyclerView()
        // Location type and charging speed changes give haptic feedback and recheck whether apply
        // may be enabled.
        binding.locationTypeFilter.setLocationTypeChangeListener(object : ViewFilterLocationType.LocationTypeChangeListener {
            override fun onLocationTypeChanged() {
                performHaptic()
                updateFilterIndicator()
            }
        })
        binding.carPowerFilter.setupSlider(minPowerType, maxPowerType, object : ChargingSpeedChangeListener {
            override fun onChargingSpeedChanged(from: Int, to: Int) {
                performHaptic()
                updateFilterIndicator()
            }
        })
    }

    /**
     * Every tappable view is routed to the single onClick below, which matches the view by
     * identity.
     */
    override fun setupData() {
        binding.ivClose.setOnClickListener(this)
        binding.ivReset.setOnClickListener(this)
        binding.clSelectConnector.setOnClickListener(this)
        binding.clSelectOperator.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.clFastCharging.setOnClickListener(this)
        binding.clPayAtThePump.setOnClickListener(this)
        binding.clHideOnRepair.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> router.exit()
            // Reset asks the view model to reset the stored filter; the screen closes once
            // resetSuccess fires.
            binding.ivReset -> {
                mapFilterViewModel.resetFilter()
            }
            binding.clSelectConnector -> {
                openConnectorsPicker()
            }
            binding.clSelectOperator -> {
                openOperatorsPicker()
            }
            binding.btnApply -> {
                applyFilter()
                performHaptic()
            }
            // Each option row toggles its switch, so the whole row acts as the tap target.
            binding.clFastCharging -> {
                binding.tbFastCharging.isChecked = !binding.tbFastCharging.isChecked
                updateFilterIndicator()
                performHaptic()
            }
            binding.clPayAtThePump -> {
                binding.tbPayAtThePump.isChecked = !binding.tbPayAtThePump.isChecked
                updateFilterIndicator()
                performHaptic()
            }
            binding.clHideOnRepair -> {
                binding.tbHideOnRepair.isChecked = !binding.tbHideOnRepair.isChecked
                updateFilterIndicator()
                performHaptic()
            }
        }
    }

    /**
     * A list with exactly one category ignores taps. Position 0 restores every connector and
     * operator, and any other position narrows connectors to that car's configuration. For
     * example, tapping position 2 in a list of four filters by the second car configuration.
     */
    override fun onPositionClicked(position: Int) {
        val categories = mapFilterViewModel.categories.value
        if (categories != null && categories.size == 1) return
        if (position == 0) {
            resetFilter()
        } else {
            categories?.get(position)?.let { evConfiguration ->
                filterConnectorsByEvConfiguration(evConfiguration)
            }
        }
        performHaptic()
        updateFilterIndicator()
    }

    /**
     * Scrolls only when the requested card is not already the one shown, so a tap on the current
     * card causes no animation.
     */
    override fun onScrollRequested(position: Int) {
        if (!isPositionSelected(position)) {
            binding.rvCars.smoothScrollToPosition(position)
        }
    }

    private fun isPositionSelected(position: Int): Boolean {
        val currentPosition = getCurrentPosition()
        return currentPosition == position
    }

    /**
     * With the pager snapping, the first completely visible item is the snapped card. If no card
     * is fully visible, LinearLayoutManager returns NO_POSITION (-1).
     */
    private fun getCurrentPosition(): Int {
        with(binding.rvCars) {
            val linearLayoutManager = layoutManager as LinearLayoutManager
            return linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        }
    }

    /**
     * The result listener is registered before navigating so the picker's returned list reaches
     * this fragment. The picker gets the full catalog and the currently selected ids.
     */
    private fun openConnectorsPicker() {
        router.setResultListener(CAR_CONNECTORS_KEY, this) { data ->
            val result = data as MutableList<AdditionalConnector>
            updateFilterIndicator()
            connectorsViewModel.setConnectors(result)
        }
        val filterConnectors = FilterConnectors(connectors, connectorsViewModel.getConnectorIds())
        router.navigate(Screens.openFilterConnectors(filterConnectors))
    }

    /**
     * Same flow as the connector picker, but the returned operators are posted straight into the
     * operators LiveData.
     */
    private fun openOperatorsPicker() {
        router.setResultListener(OPERATORS_KEY, this) { data ->
            val result = data as MutableList<ChargerOperatorType>
            updateFilterIndicator()
            operatorsViewModel.getOperators().postValue(result)
        }
        val filterOperatorsParcelable = FilterOperatorsParcelable(operators, operatorsViewModel.getOperatorIds())
        router.navigate(Screens.openFilterOperators(filterOperatorsParcelable))
    }

    /**
     * Collects the current widget state and translates "no restriction" cases into nulls. An id of
     * -1 and a NO_POSITION lookup, where getOrNull returns null, both send no car configuration.
     */
    private fun applyFilter() {
        var evConfigId = mapFilterViewModel.categories.value?.getOrNull(getCurrentPosition())?.id
        if (evConfigId == -1L) evConfigId = null
        // All five speed values selected means no speed restriction, so null is sent; a narrower
        // range sends the selected values.
        val powerTypes = if (binding.carPowerFilter.values.size == 5) null else binding.carPowerFilter.values
        // Selecting every connector in the catalog is sent as null, meaning any connector. For
        // example, 6 selected ids out of 6 send null, and 4 out of 6 send the four ids.
        val connectorIds = if (connectorsViewModel.getConnectorIds() != null && connectorsViewModel.getConnectorIds()!!.size == connectors.size) {
            null
        } else {
            connectorsViewModel.getConnectorIds()
        }
        val operatorIds = operatorsViewModel.getOperatorIds()
        val locations = binding.locationTypeFilter.getLocationTypes()
        val bisApplicable = binding.tbFastCharging.isChecked
        val payAtThePump = binding.tbPayAtThePump.isChecked
        val hideLocationsOnRepair = binding.tbHideOnRepair.isChecked

        mapFilterViewModel.saveFilter(
            evConfigId,
            connectorIds,
            powerTypes,
            operatorIds,
            locations,
            bisApplicable,
            payAtThePump,
            hideLocationsOnRepair
        )
    }

    /**
     * A width of 0 means the chip container has not been laid out yet, so chip building waits for
     * the first layout pass. addConnectorChips needs the real width.
     */
    private fun submitConnectors(connectors: List<AdditionalConnector>) {
        with(binding.carConnectorFilter) {
            if (width == 0) {
                submitConnectorsOnLayout(connectors)
            } else {
                addConnectorChips(
                    carConnectors = connectors,
                    widthDtr = width,
                    backgroundColor = ColorResourceIds.inactiveFilter,
                    maxConnectorsCount = this@MapFilterFragment.connectors.size
                )
            }
        }
    }

    /**
     * One-shot layout callback: it builds the chips with the measured width, then unregisters
     * itself so later layouts do not add chips again.
     */
    private fun submitConnectorsOnLayout(connectorsToShow: List<AdditionalConnector>) {
        binding.carConnectorFilter.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.carConnectorFilter.addConnectorChips(
                        carConnectors = connectorsToShow,
                        widthDtr = binding.carConnectorFilter.width,
                        backgroundColor = ColorResourceIds.inactiveFilter,
                        maxConnectorsCount = connectors.size
                    )
                    binding.carConnectorFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Local reset: it selects every connector and operator and clears the location type selection,
     * without touching the stored filter.
     */
    private fun resetFilter() {
        connectorsViewModel.setConnectors(connectors)
        operatorsViewModel.setOperators(operators)
        binding.locationTypeFilter.setData(null)
    }

    /**
     * A car configuration with no connectors imposes no restriction, so the whole catalog stays
     * selected. Otherwise only catalog entries whose id appears in the configuration are kept.
     */
    private fun filterConnectorsByEvConfiguration(evConfiguration: CustomerEVConfiguration) {
        val filteredConnectors = if (evConfiguration.connectors.isEmpty()) {
            connectors
        } else {
            connectors.filter { evConfiguration.connectors.contains(it.id) }
        }
        updateFilterIndicator()
        connectorsViewModel.setConnectors(connectors = filteredConnectors)
    }

    /**
     * Same deferred chip building as submitConnectors, using the operator chip container.
     */
    private fun submitOperators(operators: List<ChargerOperatorType>) {
        with(binding.stations) {
            if (width == 0) {
                submitOperatorsOnLayout(operators)
            } else {
                addOperatorChips(
                    operators = operators,
                    widthDtr = width,
                    backgroundColor = ColorResourceIds.inactiveFilter,
                    maxConnectorsCount = this@MapFilterFragment.operators.size
                )
            }
        }
    }

    /**
     * Builds operator chips once the stations container has a width, then unregisters the
     * callback.
     */
    private fun submitOperatorsOnLayout(operatorsToShow: List<ChargerOperatorType>) {
        binding.carConnectorFilter.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.stations.addOperatorChips(
                        operators = operatorsToShow,
                        widthDtr = binding.stations.width,
                        backgroundColor = ColorResourceIds.inactiveFilter,
                        maxConnectorsCount = operators.size
                    )
                    binding.carConnectorFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /**
     * Restores a stored filter into every widget. A null connector or operator list in the filter
     * means all catalog entries, and a non-null list keeps only catalog entries with matching ids.
     */
    private fun applyCustomFilter(filter: CustomerFilter, evConfig: List<CustomerEVConfiguration>?) {
        // Falls back to the slider bounds when the filter has no speed values. The slider range
        // spans the first to the last value, so for example [2, 3, 4] gives the range 2 to 4.
        val newPowerTypes = filter.getPowerTypesOrDefault(minPowerType, maxPowerType)
        binding.carPowerFilter.setRange(startValue = newPowerTypes.first(), endValue = newPowerTypes.last())

        val filteredConnectors = if (filter.connectors == null) {
            connectors
        } else {
            connectors.filter { filter.connectors.contains(it.id) }
        }
        val filteredOperators = if (filter.operators == null) {
            operators
        } else {
            operators.filter { filter.operators.contains(it.id) }
        }

        binding.tbFastCharging.isChecked = filter.onlyTwentyFourSeven
        binding.tbPayAtThePump.isChecked = filter.onlyPayAtThePump
        binding.tbHideOnRepair.isChecked = filter.hideLocationsOnRepair

        connectorsViewModel.setConnectors(connectors = filteredConnectors, force = false)
        operatorsViewModel.setOperators(operators = filteredOperators, force = false)
        binding.locationTypeFilter.setData(filter.locationTypes)

        val customerEvConfigurationId = filter.customerEVConfigurationId
        // The first list entry is not a car configuration, so positions are shifted by one
        evConfig?.forEachIndexed { index, customerEVConfiguration ->
            if (customerEvConfigurationId != null && customerEVConfiguration.id == customerEvConfigurationId) {
                binding.rvCars.scrollToPosition(index + 1)
            }
        }
        // After restoring, reset becomes visible and apply is disabled until the user changes
        // something that calls updateFilterIndicator.
        binding.ivReset.show()
        binding.btnApply.disableButton()
    }

    /**
     * Horizontal car carousel: PagerSnapHelper snaps one card at a time, and the scroll listener
     * reports to this fragment only once scrolling settles to idle.
     */
    private fun setupRecyclerView() {
        binding.rvCars.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = CarFilterAdapter(this@MapFilterFragment, pref).also {
                this@MapFilterFragment.adapter = it
            }
            RecyclerUtils.resetFlingListener(this)
            addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(4)))
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(
                SnapOnScrollListener(
                    snapHelper,
                    SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                    this@MapFilterFragment
                )
            )
            addItemDecoration(SnapItemDecoration(requireContext(), snapHelper))
        }
    }

    /**
     * Classification: a null response gives defaults. If car configurations exist, a non-null,
     * non-empty stored filter is restored and anything else gives defaults. Without car
     * configurations, any non-null stored filter is restored, even an empty one, with an empty car
     * list.
     */
    private fun toFilterState(mapFilterResponse: MapFilterResponseBody?) =
        if (mapFilterResponse == null) {
            FilterState.NoEvConfiguration(true)
        } else if (!mapFilterResponse.customerEVConfigurations.isNullOrEmpty()) {
            if (mapFilterResponse.customerFilterDTO != null && !mapFilterResponse.customerFilterDTO.isFilterEmpty()) {
                FilterState.CustomUserFilter(mapFilterResponse.customerFilterDTO, mapFilterResponse.customerEVConfigurations)
            } else {
                FilterState.NoEvConfiguration(true)
            }
        } else {
            if (mapFilterResponse.customerFilterDTO != null) {
                FilterState.CustomUserFilter(mapFilterResponse.customerFilterDTO, listOf())
            } else {
                FilterState.NoEvConfiguration(true)
            }
        }

    /**
     * Apply is allowed only while at least one location type is selected; every other selection
     * can be empty or full.
     */
    fun updateFilterIndicator() {
        if (binding.locationTypeFilter.getLocationTypes().isNotEmpty()) {
            binding.btnApply.enableButton()
        } else {
            binding.btnApply.disableButton()
        }
    }

    /**
     * Keys that pair each picker's result with its listener.
     */
    companion object {
        private const val CAR_CONNECTORS_KEY = "CAR_CONNECTORS_KEY"
        private const val OPERATORS_KEY = "OPERATORS_KEY"
    }
}
