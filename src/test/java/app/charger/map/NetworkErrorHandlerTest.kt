/*
 * Feeds network failures to the error handler and reads back the texts of the dialog it shows, to
 * check which message each failure picks. Every call opens a new dialog, and each assertion reads
 * only the latest one.
 */
package app.charger.map

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NetworkErrorHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Walks the view tree depth-first and collects the text of every TextView, buttons included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownTexts(): List<String> {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        return texts(dialog.window!!.decorView)
    }

    /**
     * A Retrofit HTTP failure with the given status and a "{}" JSON body.
     */
    private fun httpError(code: Int) =
        HttpException(Response.error<Any>(code, "{}".toResponseBody("application/json".toMediaType())))

    @Test
    fun eachServerCodeShowsItsOwnMessageAndOtherFailuresTheUnknownOne() {
        NetworkErrorHandler.handleNetworkError(httpError(400), activity) {}
        // The message argument prints the texts found when the check fails.
        assertTrue(shownTexts().toString(), "error_400" in shownTexts())
        NetworkErrorHandler.handleNetworkError(httpError(616), activity) {}
        assertTrue("error_616" in shownTexts())
        // 404 has no message of its own and falls back to the unknown one, as the non-HTTP failure
        // below does.
        NetworkErrorHandler.handleNetworkError(httpError(404), activity) {}
        assertTrue("unknown_error" in shownTexts())
        NetworkErrorHandler.handleNetworkError(IllegalStateException() as Any, activity) {}
        assertTrue("unknown_error" in shownTexts())
    }

    @Test
    fun notEnoughUnitsWithoutTheUnitFieldsStillShowsItsDialog() {
        // The "{}" body has no unit fields, yet the 402 notice still appears.
        NetworkErrorHandler.handleNetworkError(httpError(402), activity) {}
        assertTrue(shownTexts().toString(), "notice_title" in shownTexts())
    }
}
