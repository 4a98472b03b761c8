/*
 * Shares a photo to Facebook as a feed post through the SDK's ShareDialog and reports a completed
 * share back to the check-in flow. shareTo registers FacebookPostCallback on this instance's
 * CallbackManager, loads the photo, adds the logo overlay and opens the dialog. The dialog's
 * result reaches the callback only when the host passes it in through forwardEvent.
 * SocialShareManager does that for the selected FacebookPost, so the same instance must receive
 * both calls.
 */
package app.share

import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.event.CheckinFbShareResultEvent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import ext.Logger
import com.facebook.internal.FacebookDialogBase

class FacebookPost : SocialNetwork() {

    override val network: SocialNetworkName = SocialNetworkName.FACE_BOOK
    override val type: CheckinType = CheckinType.POST

    /**
     * This manager is created per instance, so a result forwarded to a different FacebookPost
     * finds no callback registered for it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    ) {
        val shareDialog: FacebookDialogBase<ShareContent<*, *>, Sharer.Result> = ShareDialog(activity)

        // 6001 is the request code of the share dialog result
        shareDialog.registerCallback(
            callbackManager,
            FacebookPostCallback(checkInCallBack, this),
            6001
        )

        val contentResolver = activity.contentResolver
        val originalBitmap = loadBitmap(photoPathUri, contentResolver)
        // If the bitmap cannot be loaded, or the device cannot show a photo share, no dialog opens
        // and the check-in callback is never called.
        originalBitmap?.let { bitmap ->
            val rotatedAndScaledBitmap =
                scaleBitmap(bitmap, activity.resources)

            if (ShareDialog.canShow(SharePhotoContent::class.java)) {
                val sharePhoto = SharePhoto.Builder()
                    .setBitmap(rotatedAndScaledBitmap)
                    .setCaption("Demo App")
                    .build()

                val content = SharePhotoContent.Builder()
                    .addPhoto(sharePhoto)
                    .build()

                shareDialog.show(content)
            }
        }
    }

    fun forwardEvent(event: CheckinFbShareResultEvent) {
        callbackManager.onActivityResult(event.requestCode, event.resultCode, event.data)
    }

    class FacebookPostCallback(
        private val checkInCallBack: CheckInCallback,
        private val post: FacebookPost
    ) : FacebookCallback<Sharer.Result> {

        override fun onSuccess(result: Sharer.Result) {
            onSuccessResult(result)
        }

        // Sharing was cancelled
        override fun onCancel() {
            Logger.log("FacebookPost", "onCancel")
        }

        // Sharing failed
        override fun onError(error: FacebookException) {
            Logger.log("FacebookPost", "$error")
        }

        /**
         * Only a completed share counts as a check-in; a cancel or an error is just logged.
         */
        fun onSuccessResult(result: Sharer.Result) {
            checkInCallBack.onCheckIn(post)
        }
    }

    companion object
}
