/*
 * Loads a bitmap from a content URI, turns it upright using the EXIF orientation read again from
 * the same URI, and stamps a logo resource near the top-right of a copy. The functions share no
 * state, so rotateByExif opens the URI a second time and it must still be readable after loading.
 */
package app.charger.map

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import app.resources.ColorIds

abstract class BitmapUtils {
        companion object {
            fun addLogoOverlay(image: Bitmap, resources: Resources): Bitmap {
                val imgWidth = image.width
                val imgHeight = image.height

                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

                val logo = BitmapFactory.decodeResource(resources, ColorIds.logo_overlay)
                val tranformation = Matrix()

                val fitImage = Bitmap.createScaledBitmap(image, imgWidth, imgHeight, false)

                // Drawing needs a mutable ARGB_8888 bitmap, so the logo goes onto this copy and
                // the input image is not drawn on.
                val imageWithLogo = fitImage.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(imageWithLogo)
                canvas.drawBitmap(image, 0f, 0f, paint)

                // The logo is scaled to a quarter of the image height, so an 800 px tall image and
                // a 100 px tall logo give a ratio of 2.
                val imageToLogoRatio = (imgHeight * 0.25f) / logo.height

                tranformation.postScale(imageToLogoRatio, imageToLogoRatio)

                val newLogoPosition = RectF(0f, 0f, logo.width.toFloat(), logo.height.toFloat())
                tranformation.mapRect(newLogoPosition)
                val logoSideMargin = newLogoPosition.width() * 0.08

                // The logo is right-aligned with a margin of 8% of its scaled width. A 1000 px
                // wide image and a logo scaled to 800x200 give x = 1000 - 800 - 64 = 136 and y =
                // 100.
                val x = (imgWidth.toDouble() - newLogoPosition.width() - logoSideMargin).toInt().toFloat()
                val y = (newLogoPosition.height().toInt() / 2).toFloat()

                tranformation.postTranslate(x, y)

                canvas.drawBitmap(logo, tranformation, paint)
                logo.recycle()
                return imageWithLogo
            }

            fun loadBitmapFromUri(imgPathUri: Uri, contentResolver: ContentResolver): Bitmap? {
                var bitmap: Bitmap? = null
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imgPathUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return bitmap
            }

            fun rotateByExif(imgPath: Uri, bitmap: Bitmap, contentResolver: ContentResolver): Bitmap {
                // The non-null assertion throws if the resolver cannot open the URI, and use
                // closes the stream once the EXIF header is parsed.
                val exif = contentResolver.openInputStream(imgPath)!!.use { ExifInterface(it) }
                val orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

                // Mirrored and transposed orientations fall through to 0, as does a missing tag.
                var rotationAngle: Int = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }

                val width = bitmap.width
                val height = bitmap.height

                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                // Rotating by 90 or 270 swaps the output's width and height, and the filter flag
                // smooths the resampled pixels.
                return Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true
                )
            }
        }
    }
