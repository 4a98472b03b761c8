/*
 * Holds small helpers for views, contexts, fragments and activities: click debouncing, visibility
 * toggles, showing the soft keyboard, building StaticLayouts, linear interpolation, snackbars and
 * toasts. The functions are independent of each other. The Java-named top-level functions and the
 * CharSequence builder only forward to the matching helpers.
 */
package ext

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources.ColorResourceIds
import app.resources.ResourceIds
import com.google.android.material.snackbar.Snackbar

/**
 * Sets a click listener that prevents double/rapid clicks.
 * @param interval The minimum time in milliseconds between two clicks.
 * @param action The action to perform when the view is clicked.
 * Usage:
 * myButton.setDebouncedClickListener {
 *     handleClick()
 * }
 *
 * // Or with custom interval
 * myButton.setDebouncedClickListener(300) {
 *     handleClick()
 * }
 */
fun View.setDebouncedClickListener(interval: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // One timestamp per listener instance, starting at 0, so the first click passes once more
        // than interval ms have passed since boot.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // Example with interval 600: a click at 1000 ms runs the action, and a click at 1400
            // ms is dropped.
            if (currentTime - lastClickTime < interval) {
                return // Ignore this click
            }

            action()
            // The time is read after action returns, so a slow action makes the ignore window
            // longer.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Get a [Context] colour resource.
 * @param id resource identifier
 */
fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)

/**
 * View becomes [INVISIBLE]. Take up space.
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View?.hide() {
    this?.visibility = View.GONE
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}

/**
 * Without an explicit JVM name, this would compile to the same static show(View) signature as the
 * extension above and clash.
 */
@JvmName("showView")
fun show(view: View?) = view.show()

@JvmName("hideView")
fun hide(view: View?) = view.hide()

fun EditText?.showKeyboard() {
    // The view must have focus for showSoftInput to attach the keyboard to it; the safe cast skips
    // the call if the service is not an InputMethodManager.
    this?.requestFocus()
    (this?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        this, InputMethodManager.SHOW_IMPLICIT
    )
}

/**
 * Conjure layout for a text and still show ellipsis
 *
 */
fun buildEllipsizedLayout(
    source: CharSequence,
    paint: TextPaint,
    layoutWidth: Int,
    alignment: Layout.Alignment,
    spacingMultiplier: Float,
    spacingExtra: Float,
    includePadding: Boolean,
): StaticLayout {
    // The result is a single line cut at width with a trailing ellipsis, whatever the length of
    // source.
    val width = layoutWidth

    return StaticLayout.Builder
        .obtain(source, 0, source.length, paint, width)
        .apply {
            setAlignment(alignment)
            // The builder takes (add, mult), the reverse of this function's parameter order.
            setLineSpacing(spacingExtra, spacingMultiplier)
            setIncludePad(includePadding)
            setMaxLines(1)
            setEllipsize(TextUtils.TruncateAt.END)
        }
        .build()
}

/**
 * Conjure layout for a text
 *
 */
fun buildStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment,
    spacingMultiplier: Float,
    spacingExtra: Float,
    includePadding: Boolean,
): StaticLayout {
    return StaticLayout.Builder
        .obtain(source, 0, source.length, paint, width)
        .apply {
            setAlignment(alignment)
            setLineSpacing(spacingExtra, spacingMultiplier)
            setIncludePad(includePadding)
        }
        .build()
}

/**
 * The same, called on the text.
 */
@JvmName("buildStaticLayoutOf")
fun CharSequence.buildStaticLayout(
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment,
    spacingMultiplier: Float,
    spacingExtra: Float,
    includePadding: Boolean,
): StaticLayout = buildStaticLayout(this, paint, width, alignment, spacingMultiplier, spacingExtra, includePadding)

fun lerp(
    startValue: Float,
    endValue: Float,
    fraction: Float,
): Float {
    // Example: lerp(10, 20, 0.25) is 12.5. The fraction is not clamped, so 1.5 gives 25.
    return (startValue + (endValue - startValue) * fraction).toFloat()
}


fun Fragment.showSnackbar(text: String) {
    Snackbar.make(
        requireContext(), requireActivity().findViewById<View>(ResourceIds.snackbarContainer)!!, text, com.google.android.material.snackbar.Snackbar.LENGTH_LONG
    ).setBackgroundTint(
        ContextCompat.getColor(requireContext(), ColorResourceIds.snackbarTint)
    ).setTextColor(
        ContextCompat.getColor(requireContext(), ColorResourceIds.snackbarText)
    ).apply {
        // Assumes the snackbar's parent uses FrameLayout params; any other type makes this cast
        // throw.
        val params = view.layoutParams as FrameLayout.LayoutParams
        // The inset is added to the existing margins: 16 dp on each side and 64 dp at the bottom,
        // converted with dpToPx.
        val paddingHorizontal = 16.dpToPx()
        val paddingBottom = 64.dpToPx()

        // left top right bottom
        params.setMargins(
            params.leftMargin + paddingHorizontal,
            params.topMargin,
            params.rightMargin + paddingHorizontal,
            params.bottomMargin + paddingBottom
        )
        view.layoutParams = params
    }.show()
}


fun Fragment.showShortToast(text: String) {
    Toast.makeText(activity?.applicationContext, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.showLongToast(text: String) {
    Toast.makeText(activity?.applicationContext, text, Toast.LENGTH_LONG).show()
}

fun Activity.showLongToast(text: String) {
    Toast.makeText(applicationContext, text, Toast.LENGTH_LONG).show()
}

fun Activity.showShortToast(text: String) {
    Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
}
