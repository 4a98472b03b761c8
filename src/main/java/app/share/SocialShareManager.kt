/*
 * Drives a photo check-in: createCaptureIntent reserves an image URI for the camera, show opens
 * the network sheet, and the chosen network shares that photo. createCaptureIntent must run before
 * a network is picked, because the selection handler dereferences photoUri with !!. Networks
 * passed to addNetwork are shown as checked in later sheets. forwardEvent hands Facebook dialog
 * results to the selected FacebookPost.
 */
package app.share

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentManager
import app.event.CheckinFbShareResultEvent
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SocialShareManager {

    private val networks = mutableListOf<SocialNetwork>()
    private var selectedNetwork: SocialNetwork? = null
    private var bottomSheet: SocialNetworkBottomSheet? = null
    private var photoUri: Uri? = null

    private fun createImageUri(activity: Activity): Uri {
        // The name is IMG_ plus the local time to the second, so two captures within the same
        // second get the same display name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "IMG_$timeStamp.jpg"

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Demo App")
            }
            // When the MediaStore insert returns null, the same name is used for a file URI under
            // DCIM instead.
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: createFallbackUri(imageFileName, activity)
        } else {
            createFallbackUri(imageFileName, activity)
        }
    }

    private fun createFallbackUri(imageFileName: String, activity: Activity): Uri {
        val cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val file = File(cameraDir, "/Demo App/" + imageFileName)
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdir()
        }
        // This is a plain file URI, unlike the FileProvider URI that SocialNetwork.saveBitmap
        // returns.
        return Uri.fromFile(file)
    }

    fun createCaptureIntent(activity: Activity): Intent {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoUri = createImageUri(activity)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        return takePictureIntent
    }

    fun show(
        fragmentManager: FragmentManager,
        checkInCallBack: CheckInCallback,
    ) {
        val sheet = SocialNetworkBottomSheet()
        sheet.show(fragmentManager, "CustomBottomSheetDialogFragment")
        sheet.setOnNetworkSelected { socNetwork, activity ->
            selectNetwork(socNetwork)
            socNetwork.shareTo(photoUri!!, activity, checkInCallBack)
        }
        // The sheet stores a reference to this mutable list, not a copy.
        sheet.setNetworks(networks)
        bottomSheet = sheet
    }

    fun addNetwork(socialNetwork: SocialNetwork) {
        networks.add(socialNetwork)
        // Because the open sheet is closed here, new checked icons appear only when show builds
        // the next sheet.
        dismissBottomSheet()
    }

    fun dismissBottomSheet() {
        bottomSheet?.dismiss()
    }

    fun forwardEvent(event: CheckinFbShareResultEvent) {
        val fbPost = selectedNetwork
        if (fbPost is FacebookPost) {
            fbPost.forwardEvent(event)
        }
    }

    fun selectNetwork(socialNetwork: SocialNetwork?) {
        selectedNetwork = socialNetwork
    }

    companion object
}
