/*
 * Uploads one file together with text form fields as a multipart POST and reports whether the
 * server answered with a success status. uploadFile runs on the IO dispatcher and adds the given
 * fields first and the file last, under the part name file. It picks the file's content type from
 * its extension. Network I/O errors are logged and turned into false instead of being thrown.
 */
package app.upload

import ext.Logger
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploader {

    private val fieldName = "file"
    private val extensionJpg = "jpg"
    private val extensionJpeg = "jpeg"
    private val extensionPng = "png"
    private val extensionGif = "gif"
    private val mimeJpeg = "image/jpeg"
    private val mimePng = "image/png"
    private val mimeGif = "image/gif"
    private val mimeOctetStream = "application/octet-stream"

    suspend fun uploadFile(url: String, fields: Map<String, String>, filePath: String): Boolean =
        withContext(Dispatchers.IO) {

            val client = OkHttpClient()

            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .apply {
                    fields.forEach { (k, v) ->
                        addFormDataPart(k, v)
                        // Field values may carry upload credentials, so only the name is logged
                        Logger.debug("s3", "Adding field: $k")
                    }

                    // The file is read only when the request body is written during the call, so a
                    // missing file shows up there as an IOException and yields false.
                    val file = File(filePath)
                    addFormDataPart(
                        fieldName, file.name,
                        file.asRequestBody(detectMimeType(file).toMediaTypeOrNull())
                    )
                }
                .build()

            val request = Request.Builder()
                .url(url)
                .post(multipartBody)
                .build()

            try {
                // use closes the response body, and isSuccessful is true for any status from 200
                // to 299.
                client.newCall(request).execute().use { response -> return@withContext response.isSuccessful }

            } catch (e: IOException) {
                Logger.debug("s3", "File upload failed: ${e.message}")
            }
            return@withContext false
        }

    private fun detectMimeType(file: File): String {
        // Compares the lower-cased extension, so PHOTO.JPG maps to image/jpeg; a file with no
        // extension or an unknown one falls back to application/octet-stream.
        val name = file.extension.lowercase(Locale.ROOT)
        return when {
            name == extensionJpg || name == extensionJpeg -> mimeJpeg
            name == extensionPng -> mimePng
            name == extensionGif -> mimeGif
            else -> mimeOctetStream
        }
    }
}
