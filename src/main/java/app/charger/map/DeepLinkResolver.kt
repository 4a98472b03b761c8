package app.charger.map

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import ext.Logger

/**
 * Resolves the deep link from the application intent. The sequence of resolving:
 *  - check if there is a pending dynamic link in the passed intent
 *  - invoke the callback to pass the result to anyone subscribed
 */
object DeepLinkResolver {

    /**
     * A null result means the intent held no dynamic link, and subscribers then get no call at all
     * rather than a null.
     */
    private fun invokeCallback(onSuccess: (StationQuery?) -> Unit, result: PendingDynamicLinkData?) {
        if (result == null)
            return
        val locationLink = result.link
        // A link with no path gives no location query; the last segment is passed on unparsed.
        val locationCoordinates = locationLink?.lastPathSegment
        var linkResult: StationQuery? = if (locationLink != null &&
                                            locationCoordinates != null)
            StationQuery.ByLocation(locationCoordinates)
        else
            null

        // An invite code in the query takes precedence over the path segment
        if (locationLink != null) {
            val inviteCode = locationLink.getQueryParameter("inviteCode")
            if (inviteCode != null) {
                linkResult = StationQuery.ByCode(inviteCode)
            }
        }

        Logger.info("DeepLink:", "$linkResult")
        onSuccess(linkResult)
    }

    private fun logError(e: Exception) {
        Logger.error("DeepLink: ", e.toString())
    }

    /**
     * Both listeners are scoped to the activity, so they are removed when it stops. On failure the
     * error is only logged and onSuccess is never called.
     */
    fun resolve(activity: Activity, intent: Intent, onSuccess: (StationQuery?) -> Unit) {
        Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { invokeCallback(onSuccess, it) }
                .addOnFailureListener(activity) { logError(it) }
    }

}
