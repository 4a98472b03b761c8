package app.share

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.event.CheckinFbShareResultEvent
import b7.l_2
import b7.m_2
import com.facebook.FacebookException
import ext.Logger
import r7.k_2

/**
 * Shares the photo as a Facebook post through the share dialog. forwardEvent passes activity
 * results to callbackManager.
 */
class FacebookPost : SocialNetwork() {

    override val network: SocialNetworkName = SocialNetworkName.FACE_BOOK
    override val type: CheckinType = CheckinType.POST

    private val callbackManager = l_2.a_2.a()

    /**
     * If the bitmap fails to load or the check below fails, no content is shown and
     * checkInCallBack is never called.
     */
    override fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    ) {
        val shareDialog: k_2 = f8.a_2(activity)

        // 6001 is the request code of the share dialog result
        shareDialog.i(
            callbackManager,
            FacebookPostCallback(checkInCallBack, this),
            6001
        )

        val contentResolver = activity.contentResolver
        val originalBitmap = loadBitmap(photoPathUri, contentResolver)
        originalBitmap?.let { bitmap ->
            val rotatedAndScaledBitmap =
                scaleBitmap(bitmap, activity.resources)

            if (f8.a_2.j.d(e8.j_2::class.java)) {
                val sharePhoto = e8.i_2.a_2()
                    .k(rotatedAndScaledBitmap)
                    .l("Demo App")
                    .d()

                val content = e8.j_2.a_2()
                    .n(sharePhoto)
                    .p()

                shareDialog.l(content)
            }
        }
    }

    fun forwardEvent(event: CheckinFbShareResultEvent) {
        // Request code, result code and data are passed through unchanged.
        callbackManager.a(event.requestCode, event.resultCode, event.data)
    }

    /**
     * Only success reports a check-in; cancel and failure are just logged.
     */
    class FacebookPostCallback(
        private val checkInCallBack: CheckInCallback,
        private val post: FacebookPost
    ) : m_2<c8.a_2> {

        override fun onSuccess(result: c8.a_2) {
            onSuccessResult(result)
        }

        // Sharing was cancelled
        override fun a() {
            Logger.log("FacebookPost", "onCancel")
        }

        // Sharing failed
        override fun b(error: FacebookException) {
            Logger.log("FacebookPost", "$error")
        }

        fun onSuccessResult(result: c8.a_2) {
            checkInCallBack.onCheckIn(post)
        }
    }

    companion object
}
