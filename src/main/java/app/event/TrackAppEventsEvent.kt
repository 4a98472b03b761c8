/*
 * Event naming an app event to track, with optional extras that default to null.
 */
package app.event

import android.os.Bundle

data class TrackAppEventsEvent(
    val eventName: String,
    val extra: Bundle? = null
)
