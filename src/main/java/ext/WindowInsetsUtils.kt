/*
 * Pads views, or sets their margin, by the system bar and keyboard insets that the window
 * dispatches. Each padding function hands a block to applyInsetListener. applyInsetListener
 * captures the listening view's padding once, installs the block as that view's insets listener
 * and asks for a dispatch through requestInsetsWhenAttached. On each dispatch the block adds inset
 * sizes to the captured padding through setPaddingValues. It then returns either the insets
 * unchanged or a copy with the padded sides zeroed. applyInsetsMargin follows the same order for
 * the bottom margin.
 */
package ext

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Top padding is the padding captured at setup plus Type.systemBars()'s .top, so repeated inset passes never
 * stack: initial 16 with 24 gives 40 each time.
 */
fun View.applyTopInsetPadding(targetView: View = this, consumeInsets: Boolean = false) {
    // The base is the padding of the view this is called on, not of targetView. With this view at
    // top 16, targetView at top 0 and a 24 inset, targetView gets 40.
    applyInsetListener { _, insets, initialPadding ->
        targetView.setPaddingValues(
            top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
        )
        // When consuming, the insets handed on keep Type.systemBars()'s .left, .right and .bottom but zero the second
        // Rect field, the side padded above.
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
                ),
            )
        } else {
            insets
        }
    }
}

/**
 * This mirrors applyTopInsetPadding for the bottom edge, and the base is again the padding of the
 * view this is called on, whatever targetView is.
 */
fun View.applyBottomInsetPadding(targetView: View = this, consumeInsets: Boolean = false) {
    // Type.ime()'s .bottom is used when positive; otherwise Type.systemBars()'s .bottom is used, so a zero from
    // Type.ime() never removes the bottom padding.
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        targetView.setPaddingValues(
            bottom = initialPadding.bottom + navInset,
        )
        // Consuming zeroes only the bottom field of the replacement Rect; left, top and right
        // still come from Type.systemBars().
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

/**
 * One listener on this view pads the top of targetViewTop and the bottom of targetViewBottom, both
 * from this view's captured padding. With initial 8 and 8, bars 24 and 48, and a keyboard bottom
 * of 300, the result is top 32 and bottom 308, or bottom 56 once the keyboard bottom is 0.
 */
fun View.applyTopAndBottomInsetPadding(
    targetViewTop: View = this,
    targetViewBottom: View = this,
    consumeInsets: Boolean = false,
) {
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        targetViewTop.setPaddingValues(
            top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
        )
        targetViewBottom.setPaddingValues(
            bottom = initialPadding.bottom + navInset,
        )
        // Consuming zeroes both the top and bottom fields, because both edges were padded above.
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

/**
 * Uses the same sums as applyTopAndBottomInsetPadding, but both edges land on one targetView in a
 * single setPadding call.
 */
fun View.applyVerticalInsetPadding(
    targetView: View = this,
    consumeInsets: Boolean = false,
) {
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        targetView.setPaddingValues(
            top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
            bottom = initialPadding.bottom + navInset,
        )
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).left,
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).right,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

/**
 * Padding is captured once here, before any dispatch, so later passes add to a fixed base. A
 * second call on the same view replaces the earlier listener and takes whatever padding the view
 * holds at that moment, inset padding included. The block's result is what the listener returns.
 */
fun View.applyInsetListener(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
    val initialPadding = captureInitialPadding(this)
    ViewCompat.setOnApplyWindowInsetsListener(
        this,
    ) { v, insets ->
        block(v, insets, initialPadding)
    }
    requestInsetsWhenAttached(this)
}

private fun captureInitialPadding(view: View): Rect =
    Rect(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom,
    )

/**
 * When already attached, requestApplyInsets runs at once. Otherwise it runs on the first attach, and the listener
 * removes itself so later attaches do nothing.
 */
private fun requestInsetsWhenAttached(view: View) {
    if (view.isAttachedToWindow) {
        ViewCompat.requestApplyInsets(view)
        return
    }
    view.addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Nothing to do
            }
        },
    )
}

/**
 * Each default reads the view's current padding at call time, so naming only top or bottom leaves
 * the other three sides as they are.
 */
fun View.setPaddingValues(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    setPadding(left, top, right, bottom)
}

/**
 * The bottom margin captured at setup plus the navigation bar inset, so repeated passes never
 * stack.
 */
fun View.applyInsetsMargin() {
    // A view whose layout params carry no margins gets no listener at all.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialBottom = params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The params object is changed in place, which does not schedule a layout by itself, so
        // requestLayout is needed to apply the new margin.
        v.requestLayout()
        insets
    }
    requestInsetsWhenAttached(this)
}
