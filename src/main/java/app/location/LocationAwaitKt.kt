/*
 * Turns the fused location client's last-location task into a suspending call: the coroutine
 * resumes with the location, which may be null, or throws the task's failure.
 */
package app.location

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun FusedLocationProviderClient.awaitLocation(): Location? =
    suspendCancellableCoroutine { cont ->
        getLastLocation()
            .addOnSuccessListener  { loc -> cont.resume(loc) }
            .addOnFailureListener  { e   -> cont.resumeWithException(e) }
    }
