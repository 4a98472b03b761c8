/*
 * Carries an activity result's request code, result code and optional Intent as an event.
 */
package app.event

import android.content.Intent

data class CheckinFbShareResultEvent(
    var requestCode: Int,
    var resultCode: Int,
    var data: Intent?
)
