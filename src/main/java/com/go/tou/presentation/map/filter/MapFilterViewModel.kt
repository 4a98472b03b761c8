/*
 * Loads the map filter's option lists and the user's saved filter through a repository, exposes
 * them as LiveData, and uploads the user's changes. Construction starts a saved-filter restore and
 * a remote options fetch, then observes the repository's local flow. Mediators derive three things
 * from these sources: the configuration list with a leading placeholder, whether the filter is
 * enabled, and which categories are marked selected. Every repository call runs through
 * launchHandled, and each failure is posted to errors wrapped in a CheckInResponseEvent.
 */
package com.go.tou.presentation.map.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthSession
import com.go.tou.data.local.dao.entities.MapFilterCategory
import com.go.tou.data.network.rest.requestbody.SaveMapFilterRequestBody
import com.go.tou.data.network.rest.responsebody.mapFilter.CustomerEVConfiguration
import com.go.tou.data.network.rest.responsebody.mapFilter.MapFilterResponseBody
import com.go.tou.data.network.rest.responsebody.mapFilter.SavedMapFilter
import event.CheckInResponseEvent
import data.mapfilter.MapFilterRepository
import ui.TaskViewModel

class MapFilterViewModel(
    private val filterRepository: MapFilterRepository,
    private val authSessionManager: AuthSession
) : TaskViewModel() {
    private val savedFilterLive: LiveData<SavedMapFilter>

    // Loading starts before the remaining live data is created
    init {
        prefetchSavedFilter()
        loadFilterOptions()
        // The mediators below call addSource on this property in their initializers, which run in
        // declaration order after this block, so it must be assigned here.
        savedFilterLive = filterRepository.getLocalFlow()
    }

    private val selectedFilterLive = MutableLiveData<MutableList<MapFilterCategory>>()
    private val customerEVConfigsLive = MutableLiveData<CheckInResponseEvent<MapFilterResponseBody>>()

    /**
     * Each options response is re-mapped with a placeholder at index 0. For example, three
     * configurations from the server become four items.
     */
    private val categoriesLive = MediatorLiveData<List<CustomerEVConfiguration>>().apply {
        addSource(customerEVConfigsLive) { event ->
            value = prependDefaultConfiguration(event.content.customerEVConfigurations)
        }
    }
    private val filterEnabledLive = MediatorLiveData<Boolean>().apply {
        addSource(savedFilterLive) {
            if (it == null) value = false
            // A null saved filter counts as disabled. Otherwise the filter's own isFilterEnabled
            // decides.
            value = it != null && it.isFilterEnabled()
        }
    }
    // Re-marks the categories whenever either the saved filter or the category list changes
    private val selectedCategoriesLive =
        MediatorLiveData<MutableList<MapFilterCategory>?>().apply {
            addSource(savedFilterLive) {
                value = applySavedFilter(it)
            }
            // When a new category list arrives, the latest saved filter is re-applied so the
            // freshly loaded items are marked too.
            addSource(selectedFilterLive) {
                value = applySavedFilter(savedFilterLive.value)
            }
        }

    private val saveSuccessLive = MutableLiveData<Boolean>()
    private val resetSuccessLive = MutableLiveData<Boolean>()

    val resetSuccess: MutableLiveData<Boolean>
        get() = resetSuccessLive
    val saveSuccess: MutableLiveData<Boolean>
        get() = saveSuccessLive
    val selectedCategories: MediatorLiveData<MutableList<MapFilterCategory>?>
        get() = selectedCategoriesLive
    val categories: MediatorLiveData<List<CustomerEVConfiguration>>
        get() = categoriesLive
    val filterEnabled: MediatorLiveData<Boolean>
        get() = filterEnabledLive
    val customerEVConfigs: MutableLiveData<CheckInResponseEvent<MapFilterResponseBody>>
        get() = customerEVConfigsLive

    /**
     * Flags are set in place on the MapFilterCategory objects held by selectedFilterLive, and that
     * same list reference is returned. If either input is null, the list comes back unchanged,
     * possibly null. Example: saved categories [2, 5] against ids 1, 2, 3 marks only id 2. A saved
     * filter whose categories is null deselects all of them.
     */
    private fun applySavedFilter(selectedFilters: SavedMapFilter?): MutableList<MapFilterCategory>? {
        val categories = selectedFilterLive.value
        if (selectedFilters != null && categories != null) {
            for (category in categories) {
                val isSelected =
                    selectedFilters.categories != null && selectedFilters.categories!!.contains(
                        category.id
                    )
                category.isSelected = isSelected
            }
        }
        return categories
    }

    /**
     * The restore result is ignored. Only a failure reaches the screen, through errors.
     */
    private fun prefetchSavedFilter() {
        launchHandled(
            task = {
                filterRepository.restoreFilter()
            },
            onSuccess = {

            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    // Puts a placeholder configuration with id -1 at the head of the list
    private fun prependDefaultConfiguration(customerEVConfigurations: List<CustomerEVConfiguration>?): MutableList<CustomerEVConfiguration> {
        // The placeholder has id -1, empty text, zero numbers and no nested entries, so the
        // resulting list is never empty, even when the response carries null.
        val defaultItem = CustomerEVConfiguration(
            -1L,
            "",
            0,
            0,
            0f,
            0,
            false,
            null,
            listOf()
        )

        // Copying before the insert leaves the response's own list untouched.
        val configurations = customerEVConfigurations?.toMutableList() ?: mutableListOf()
        configurations.add(0, defaultItem)
        return configurations
    }

    /**
     * Used only when no local filter is stored. All nullable fields are null and the three flags
     * are false.
     */
    private fun createDefaultRequestBody(): SaveMapFilterRequestBody {
        return SaveMapFilterRequestBody(
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false
        )
    }

    private fun loadFilterOptions() {
        launchHandled(
            task = {
                filterRepository.fetchRemoteFilters()
            },
            onSuccess = {
                customerEVConfigsLive.postValue(CheckInResponseEvent(it))
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * Only categories is replaced, on top of the first stored local filter, and null ids are
     * dropped: [3, null, 7] is sent as [3, 7]. Unlike saveFilter, success here is not signalled
     * through saveSuccess.
     */
    fun saveCategoryIds(categoriesIds: List<Int?>) {
        launchHandled(
            task = {
                val storedFilter = filterRepository.loadLocalFilters().firstOrNull()
                val requestBody = storedFilter?.toRequestBody() ?: createDefaultRequestBody()
                requestBody.categories = categoriesIds.filterNotNull()
                filterRepository.uploadFilter(requestBody)
                requestBody
            },
            onSuccess = {

            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * Null entries inside each list are dropped, and a null list clears that field in the request.
     */
    fun saveFilter(
        customerEVConfigurationId: Long?,
        connectors: List<Long?>?,
        powerTypes: List<Int?>?,
        operators: List<Long?>?,
        types: List<Int?>?,
        onlyTwentyFourSeven: Boolean,
        onlyPayAtThePump: Boolean,
        hideLocationsOnRepair: Boolean
    ) {
        // Every field except categories is overwritten, so a stored category selection is carried
        // over unchanged.
        launchHandled(
            task = {
                val storedFilter = filterRepository.loadLocalFilters().firstOrNull()
                val requestBody = storedFilter?.toRequestBody() ?: createDefaultRequestBody()
                requestBody.customerEVConfigurationId = customerEVConfigurationId
                requestBody.connectors = connectors?.filterNotNull()?.map { it.toLong() }
                requestBody.powerTypes = powerTypes?.filterNotNull()
                requestBody.operators = operators?.filterNotNull()?.map { it.toLong() }
                requestBody.locationTypes = types?.filterNotNull()
                requestBody.onlyTwentyFourSeven = onlyTwentyFourSeven
                requestBody.onlyPayAtThePump = onlyPayAtThePump
                requestBody.hideLocationsOnRepair = hideLocationsOnRepair
                filterRepository.uploadFilter(requestBody)
                requestBody
            },
            onSuccess = {
                saveSuccessLive.postValue(true)
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * resetSuccess is posted only after syncFilters returns without error.
     */
    fun resetFilter() {
        launchHandled(
            task = {
                filterRepository.syncFilters()
            },
            onSuccess = {
                resetSuccessLive.postValue(true)
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }

    /**
     * Posting to selectedFilterLive triggers the selection mediator, which marks the loaded
     * categories against the current saved filter.
     */
    fun loadCategories() {
        launchHandled(
            task = {
                filterRepository.fetchAllFilters()
            },
            onSuccess = {
                selectedFilterLive.postValue(it)
            },
            onError = {
                errors.postValue(CheckInResponseEvent(it))
            }
        )
    }
}
