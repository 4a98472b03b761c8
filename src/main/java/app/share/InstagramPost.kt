/*
 * Shares the photo as an Instagram feed post. It loads and rotates the photo, adds the logo
 * overlay, saves the result as instagram_photo.png, and sends it with ACTION_SEND aimed at the
 * Instagram package.
 */
package app.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class InstagramPost : SocialNetwork() {

    override val network: SocialNetworkName = SocialNetworkName.INSTAGRAM
    override val type: CheckinType = CheckinType.POST

    private fun createShareIntent(imageUri: Uri) =
        Intent(Intent.ACTION_SEND).apply {
            setType("image/*")
            setPackage("com.instagram.android")
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }

    override fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    ) {
        val contentResolver = activity.contentResolver
        val originalBitmap = loadBitmap(photoPathUri, contentResolver)
        // Nothing is launched or reported when the photo cannot be loaded; otherwise the check-in
        // is reported right after the activity starts.
        originalBitmap?.let { bitmap ->
            val rotatedAndScaledBitmap =
                scaleBitmap(bitmap, activity.resources)

            val intent = createShareIntent(
                saveBitmap(
                    activity.applicationContext,
                    "instagram_photo",
                    rotatedAndScaledBitmap
                )
            )
            activity.startActivity(intent)
            checkInCallBack.onCheckIn(this)
        }
    }
}
