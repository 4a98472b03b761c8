/*
 * Backs the country-editing screen. It loads the country list with the stored selection flagged,
 * and it saves a newly chosen country id. Each operation runs through launchHandled as a work
 * block followed by result handlers. Results reach the fragment through the countries and loading2
 * LiveData.
 */
package com.go.tou.presentation.profile.editprofile.country

import androidx.lifecycle.MutableLiveData
import api.UserApi
import app.data.remote.UserRepository
import event.CheckInResponseEvent
import app.user.UserProfileRepository
import com.go.tou.domain.entities.user.Country
import ui.TaskViewModel

class EditCountryViewModel(
    private val userApi: UserApi,
    val userRepository: UserProfileRepository,
    private val countriesRepo: UserRepository
) : TaskViewModel() {
    private val loadingState2 = MutableLiveData<CheckInResponseEvent<Boolean>>()
    private val countriesState = MutableLiveData<List<Country>>()

    val countries: MutableLiveData<List<Country>> get() = countriesState
    val loading2: MutableLiveData<CheckInResponseEvent<Boolean>> get() = loadingState2

    fun loadCountries() {
        launchHandled({
            val selectedId = userRepository.getCountryId()

            val countries = countriesRepo.fetchUser()

            // Only the first country whose id matches the stored id is flagged. If nothing
            // matches, no country is marked selected. The flag is set on the list's own objects
            // before they are published.
            countries.firstOrNull {
                it.id == selectedId
            }?.apply {
                isSelected = true
            }

            countries
        }, {
            countries.value = it
        }, {
            errors.value = CheckInResponseEvent(it)
        })
    }

    fun selectCountry(countryId: Long) {
        launchHandled({
            userRepository.updateCountry(countryId)
        }, {
            // The update result is wrapped in an event so the fragment acts on it once.
            loading2.value = CheckInResponseEvent(it)
        })
    }
}
