/*
 * Base type for the four share targets. Each subclass names its network and post type, implements
 * shareTo, and uses the bitmap helpers here. loadBitmap and scaleBitmap prepare the user's photo.
 * saveBitmap writes any bitmap as a PNG to shared storage and returns a URI another app can open,
 * and createLogoUri uses it to publish the logo.
 */
package app.share

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.charger.map.BitmapUtils
import app.resources.ColorIds
import java.io.File
import java.io.OutputStream

abstract class SocialNetwork {

    abstract val network: SocialNetworkName
    abstract val type: CheckinType
    abstract fun shareTo(
        photoPathUri: Uri,
        activity: FragmentActivity,
        checkInCallBack: CheckInCallback,
    )

    fun loadBitmap(photoPathUri: Uri, contentResolver: ContentResolver): Bitmap? {
        val originalBitmap = BitmapUtils.loadBitmapFromUri(photoPathUri, contentResolver)
        // A failed load returns null before rotateByExif runs, and the subclasses then share
        // nothing.
        return BitmapUtils.rotateByExif(photoPathUri, originalBitmap ?: return null, contentResolver)
    }

    fun createLogoUri(context: Context): Uri {
        // The logo is decoded and written again on every call, and the !! throws if the resource
        // cannot be decoded.
        val logoBitmap = BitmapFactory.decodeResource(context.resources, ColorIds.logo)!!
        return saveBitmap(context, "logo", logoBitmap)
    }

    /**
     * On Q and later the image is inserted into MediaStore under Pictures; earlier versions write
     * a file under DCIM/Demo App, shared through the FileProvider. The quality value 100 has no
     * effect, because PNG is lossless.
     */
    fun saveBitmap(context: Context, fileName: String, bitmap: Bitmap): Uri {
        val filename = fileName + ".png"
        val stream: OutputStream?
        val uri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val imageUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            // A failed MediaStore insert throws here instead of yielding a URI.
            uri = imageUri!!
            stream = context.contentResolver.openOutputStream(imageUri)
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val file = File(imagesDir, "/Demo App/" + filename)
            // mkdir creates only the Demo App folder itself, not any missing parent above it.
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdir()
            }
            // Another app reads it, so it goes out as a content URI of this app's FileProvider.
            uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            stream = context.contentResolver.openOutputStream(uri)
        }

        // If no stream could be opened, the URI is still returned with nothing written behind it.
        stream?.let { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        stream?.close()
        return uri
    }

    /**
     * The bitmap is not resized here; the result is whatever BitmapUtils.addLogoOverlay returns
     * for it.
     */
    fun scaleBitmap(bitmap: Bitmap, resources: Resources): Bitmap {
        return BitmapUtils.addLogoOverlay(bitmap, resources)
    }
}
