/*
 * Fetches app statistics from the repository through launchHandled. On success the result goes
 * into statistics, which the fragment observes. On failure the error is wrapped in
 * CheckInResponseEvent and posted to errors.
 */
package com.go.tou.presentation.helpf.aboutApp

import androidx.lifecycle.MutableLiveData
import app.data.remote.AppInfoRepository
import com.go.tou.domain.entities.StatisticDTO
import event.CheckInResponseEvent
import ui.TaskViewModel

class AboutAppViewModel(
    private val applicationInfoRepository: AppInfoRepository,
) : TaskViewModel() {
    val statistics: MutableLiveData<StatisticDTO> = MutableLiveData()

    fun loadStatistics() {
        launchHandled(
            task = {
                applicationInfoRepository.fetchAppInfo()
            },
            onSuccess = { statisticResponce ->
                statistics.value = statisticResponce
            },
            onError = { error ->
                errors.value = CheckInResponseEvent(error)
            },
        )
    }
}
