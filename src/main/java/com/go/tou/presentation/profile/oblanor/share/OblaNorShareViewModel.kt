/*
 * Holds the share screen's data. loadImpact fetches the share response for a language through
 * launchHandled and publishes it to impact, or posts the error as an event to errors. The fragment
 * reads the four bitmap holders according to the current metric type.
 */
package com.go.tou.presentation.profile.oblanor.share

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.go.tou.data.network.rest.responsebody.OblaNorShareResponseBody
import event.CheckInResponseEvent
import app.data.remote.UserApiClient
import ui.TaskViewModel

class OblaNorShareViewModel(
    private val oblaNorRepo: UserApiClient

) : TaskViewModel() {

    val impact = MutableLiveData<OblaNorShareResponseBody>()
    val gasolineBitmap = MutableLiveData<Bitmap>()
    val treeBitmap = MutableLiveData<Bitmap>()
    val moneyBitmap = MutableLiveData<Bitmap>()
    val co2Bitmap = MutableLiveData<Bitmap>()



    fun loadImpact(language: String) {
        launchHandled(
            task = {
                oblaNorRepo.getOblaNorShare(language)
            },
            onSuccess = {
                impact.value = it
            },
            onError = {
                errors.value = CheckInResponseEvent(it)
            }
        )
    }


}
