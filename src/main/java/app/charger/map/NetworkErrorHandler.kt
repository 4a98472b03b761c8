/*
 * Turns a failed network call into a user-facing dialog. The Any? overload of handleNetworkError
 * sends anything that is not an HttpException to the unknown-error dialog and passes
 * HttpExceptions to the typed overload, which picks a DialogHelper call by status code. Only code
 * 402 reads the response: parseNotEnoughUnits pulls three numbers from the JSON error body, and
 * the result, possibly null, goes to the dialog and to continueFun inside the lambda handed to
 * that dialog.
 */
package app.charger.map

import android.content.Context
import app.ui.dialogs.DialogHelper
import com.go.tou.domain.entities.reservations.ReservationNotEnoughUnitsError
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

abstract class NetworkErrorHandler {

    companion object {

        fun parseNotEnoughUnits(networkError: HttpException)
               : ReservationNotEnoughUnitsError?
        {
            // The body can be read only once, and a missing body gives null. All three keys must
            // be present and numeric, otherwise null is returned.
            return try {
                // A body that is not valid JSON makes the JSONObject constructor throw
                // JSONException, which the catch below turns into null.
                val json = networkError.response()?.errorBody()?.string()?.let { JSONObject(it) }
                json?.let {
                    val freezeUnits = it.getDouble("freezeUnits")
                    val allUnits = it.getDouble("allUnits")
                    val neededUnits = it.getDouble("neededUnits")
                    ReservationNotEnoughUnitsError(freezeUnits, allUnits, neededUnits)
                }
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * continueFun is referenced only in the 402 branch; every other code shows its dialog and
         * never calls it.
         */
        fun handleNetworkError(networkError: HttpException, context: Context,
                               continueFun: (ReservationNotEnoughUnitsError?) -> Unit) {
            // Matching is on the exact status code of the response; unlisted codes, like -1003,
            // end in the unknown-error dialog.
            when (networkError.code()) {
                -1003 -> DialogHelper.showUnknownError(context)
                110 -> DialogHelper.showError110(context)
                300 -> DialogHelper.showError300(context)
                310 -> DialogHelper.showError310(context)
                320 -> DialogHelper.showError320(context)
                400 -> DialogHelper.showError400(context)
                // data may be null when the body is missing or malformed, and it is passed on
                // unchanged both to the dialog and to continueFun.
                402 -> {
                    val data = parseNotEnoughUnits(networkError)
                    DialogHelper.showNotEnoughUnitsDialog(context, data) { continueFun(data) }
                }
                501 -> DialogHelper.showError501(context)
                616 -> DialogHelper.showError616(context)
                105 -> DialogHelper.showError105(context)
                106 -> DialogHelper.showError106(context)
                210 -> DialogHelper.showError210(context)
                211 -> DialogHelper.showError211(context)
                510 -> DialogHelper.showError510(context)
                511 -> DialogHelper.showError511(context)
                101 -> DialogHelper.showError101(context)
                102 -> DialogHelper.showError102(context)
                103 -> DialogHelper.showError103(context)
                120 -> DialogHelper.showError120(context)
                121 -> DialogHelper.showError121(context)
                122 -> DialogHelper.showError122(context)
                520 -> DialogHelper.showError520(context)
                521 -> DialogHelper.showError521(context)
                522 -> DialogHelper.showError522(context)
                523 -> DialogHelper.showError523(context)
                524 -> DialogHelper.showError524(context)
                // 601 is the only branch whose dialog also receives the exception's message text.
                601 -> DialogHelper.showError601(context, networkError.message())
                602 -> DialogHelper.showError602(context)
                603 -> DialogHelper.showError603(context)
                604 -> DialogHelper.showError604(context)
                605 -> DialogHelper.showError605(context)
                606 -> DialogHelper.showError606(context)
                607 -> DialogHelper.showError607(context)
                608 -> DialogHelper.showError608(context)
                609 -> DialogHelper.showError609(context)
                610 -> DialogHelper.showError610(context)
                611 -> DialogHelper.showError611(context)
                612 -> DialogHelper.showError612(context)
                613 -> DialogHelper.showError613(context)
                else -> {
                    networkError.message()
                    DialogHelper.showUnknownError(context)
                }
            }
        }

        /**
         * The form the screens call with the failure they observed: an HttpException is handled as
         * above, anything else shows the unknown-error dialog.
         */
        fun handleNetworkError(error: Any?, context: Context,
                               continueFun: (ReservationNotEnoughUnitsError?) -> Unit) {
            if (error is HttpException) {
                // The smart cast to HttpException selects the typed overload here, so this is not
                // a call back into this method.
                handleNetworkError(error, context, continueFun)
            } else {
                DialogHelper.showUnknownError(context)
            }
        }
    }
}
