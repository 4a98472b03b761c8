/*
 * Posts the photo, without overlay or rotation, to an Instagram story through the ADD_TO_STORY
 * intent. It names this app's package as source_application and attaches a freshly saved logo as
 * the interactive asset.
 */
package app.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookSdk

class InstagramStory : SocialNetwork() {

    override val network: SocialNetworkName = SocialNetworkName.INSTAGRAM
    override val type: CheckinType = CheckinType.STORY

    override fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    ) {
        val sourceId = FacebookSdk.getApplicationContext().packageName

        val instagramApp = "com.instagram.android"
        val storiesIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            putExtra("source_application", sourceId)
            setDataAndType(photoPathUri, "image/jpeg")
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val applicationContext = activity.applicationContext
        val uri = createLogoUri(applicationContext)
        storiesIntent.putExtra("interactive_asset_uri", uri)
        storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (activity.packageManager
                .resolveActivity(storiesIntent, 0) != null
        ) {
            // The logo URI is an extra, which the intent's grant flag does not cover, so Instagram
            // is given read access to it explicitly.
            activity.grantUriPermission(
                instagramApp,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            // The check-in is reported on launch, not when the story is published; if no app
            // resolves the intent, neither happens.
            activity.startActivityForResult(storiesIntent, 0)
            checkInCallBack.onCheckIn(this)
        }
    }
}
