/*
 * Hides the soft keyboard for an Activity or a Fragment. The Activity path asks InputMethodManager
 * to hide for a given view after a delay; with no view it changes the window's soft input mode
 * instead. The Fragment path uses its own context and view through ifBothNonNull and falls back to
 * the Activity path when either is missing.
 */
package ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

fun Activity.hideKeyboard() {
    val view = currentFocus
    hideKeyboard(view)
}

fun Activity.hideKeyboard(view: View?) {
    if (view != null) {
        val localView = view
        // The hide request runs 2000 ms later on the view's queue. With HIDE_IMPLICIT_ONLY it
        // hides only a keyboard that the user did not open explicitly.
        localView.postDelayed({
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }, 2000)
    } else {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
        )
    }
}

fun Fragment.hideFragmentKeyboard() {
    val functional =
        ifBothNonNull(context, view) { context, view ->
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    // Falls back to the activity when the fragment has no context or view
    if (functional == null) {
        activity?.hideKeyboard()
    }
}

fun hideKeyboardSafely(activity: Activity?) {
    val context =
        WeakReference(
            activity,
        )
    if (context.get() == null) return
    val imm =
        context.get()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, the window token of the decor view is used.
    val view = context.get()?.currentFocus ?: context.get()?.window?.decorView
    if (view != null) imm.hideSoftInputFromWindow(view.windowToken, 0)
}
