/*
 * Posts the photo to a Facebook story by launching the app's ADD_TO_STORY intent. The photo is the
 * background and a freshly saved logo is the interactive asset. The check-in is reported as soon
 * as the activity starts, not when the user finishes the story.
 */
package app.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class FacebookStory : SocialNetwork() {

    override val network: SocialNetworkName = SocialNetworkName.FACE_BOOK
    override val type: CheckinType = CheckinType.STORY

    override fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    ) {
        val storiesIntent = Intent("com.facebook.stories.ADD_TO_STORY").apply {
            setDataAndType(photoPathUri, "image/jpeg")
            // Facebook app id
            putExtra("com.facebook.platform.extra.APPLICATION_ID", 0L)
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val applicationContext = activity.applicationContext
        val uri = createLogoUri(applicationContext)
        storiesIntent.putExtra("interactive_asset_uri", uri)

        storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // When no installed app handles the intent, nothing is launched and no check-in is
        // reported.
        if (activity.packageManager
                .resolveActivity(storiesIntent, 0) != null
        ) {
            // The logo URI travels in an extra, which the intent's grant flag does not cover, so
            // the Facebook package gets read access to it explicitly.
            activity.grantUriPermission(
                "com.facebook.katana",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            activity.startActivityForResult(storiesIntent, 0)
            checkInCallBack.onCheckIn(this)
        }
    }
}
