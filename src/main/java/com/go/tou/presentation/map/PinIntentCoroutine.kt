/*
 * After a one-second delay, reads a pin id and coordinates from the intent, removes those extras
 * and shows that pin on the map when all three are valid.
 */
package com.go.tou.presentation.map

import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import ext.Logger
import kotlinx.coroutines.delay

internal suspend fun MapFragment.pinIntentCoroutine(intent: Intent) {
    delay(1000)
    val id = intent.extras?.getLong("pin_id", -1)
    val long = intent.extras?.getDouble("pin_long", -1.0)
    val lat = intent.extras?.getDouble("pin_lat", -1.0)
    // Extras are removed before the validity check, so this intent is not acted on again even when
    // its values were rejected.
    intent.removeExtra("pin_id")
    intent.removeExtra("pin_long")
    intent.removeExtra("pin_lat")

    if(id != null && long != null && lat != null && id != -1L && long != -1.0 && lat != -1.0) {
        Logger.debug("checkMainActivityIntent", "id: $id, lng: $long, lat: $lat")
        showLocationOnMap(id , LatLng(lat, long))
    }
}
