package ext

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Top padding is the padding captured at setup plus Type.h()'s .b, so repeated inset passes never
 * stack: initial 16 with 24 gives 40 each time.
 */
fun View.applyTopInsetPadding(targetView: View = this, consumeInsets: Boolean = false) {
    applyInsetListener { _, insets, initialPadding ->
        targetView.setPaddingValues(
            top = initialPadding.top + insets.f(WindowInsetsCompat.Type.h()).b,
        )
        // When consuming, the insets handed on keep Type.h()'s .a, .c and .d but zero the second
        // Rect field, the side padded above.
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.f(WindowInsetsCompat.Type.h()).a,
                    0,
                    insets.f(WindowInsetsCompat.Type.h()).c,
                    insets.f(WindowInsetsCompat.Type.h()).d,
                ),
            )
        } else {
            insets
        }
    }
}

fun View.applyBottomInsetPadding(targetView: View = this, consumeInsets: Boolean = false) {
    // Type.c()'s .d is used when positive; otherwise Type.h()'s .d is used, so a zero from
    // Type.c() never removes the bottom padding.
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.f(WindowInsetsCompat.Type.c()).d > 0) {
                insets.f(WindowInsetsCompat.Type.c()).d
            } else {
                insets.f(WindowInsetsCompat.Type.h()).d
            }
        targetView.setPaddingValues(
            bottom = initialPadding.bottom + navInset,
        )
        if (consumeInsets) {
            // Only the fourth Rect field is zeroed, matching the bottom padding applied above.
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.f(WindowInsetsCompat.Type.h()).a,
                    insets.f(WindowInsetsCompat.Type.h()).b,
                    insets.f(WindowInsetsCompat.Type.h()).c,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

fun View.applyTopAndBottomInsetPadding(
    targetViewTop: View = this,
    targetViewBottom: View = this,
    consumeInsets: Boolean = false,
) {
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.f(WindowInsetsCompat.Type.c()).d > 0) {
                insets.f(WindowInsetsCompat.Type.c()).d
            } else {
                insets.f(WindowInsetsCompat.Type.h()).d
            }
        // Top is set before bottom. setPaddingValues reads the view's current padding for any side
        // it is not given, so when both targets are the same view the new top survives the bottom
        // update.
        targetViewTop.setPaddingValues(
            top = initialPadding.top + insets.f(WindowInsetsCompat.Type.h()).b,
        )
        targetViewBottom.setPaddingValues(
            bottom = initialPadding.bottom + navInset,
        )
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.f(WindowInsetsCompat.Type.h()).a,
                    0,
                    insets.f(WindowInsetsCompat.Type.h()).c,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

fun View.applyVerticalInsetPadding(
    targetView: View = this,
    consumeInsets: Boolean = false,
) {
    applyInsetListener { _, insets, initialPadding ->
        val navInset =
            if (insets.f(WindowInsetsCompat.Type.c()).d > 0) {
                insets.f(WindowInsetsCompat.Type.c()).d
            } else {
                insets.f(WindowInsetsCompat.Type.h()).d
            }
        targetView.setPaddingValues(
            top = initialPadding.top + insets.f(WindowInsetsCompat.Type.h()).b,
            bottom = initialPadding.bottom + navInset,
        )
        if (consumeInsets) {
            insets.replaceSystemWindowInsets(
                Rect(
                    insets.f(WindowInsetsCompat.Type.h()).a,
                    0,
                    insets.f(WindowInsetsCompat.Type.h()).c,
                    0,
                ),
            )
        } else {
            insets
        }
    }
}

/**
 * Padding is captured once, before any insets arrive. Every pass adds to that snapshot rather than
 * to the padding currently on the view.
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
 * When already attached, m0 runs at once. Otherwise it runs on the first attach, and the listener
 * removes itself so later attaches do nothing.
 */
private fun requestInsetsWhenAttached(view: View) {
    if (view.isAttachedToWindow) {
        ViewCompat.m0(view)
        return
    }
    view.addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.m0(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Nothing to do
            }
        },
    )
}

/**
 * Any side not given keeps the padding the view has when this is called.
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
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialBottom = params.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            initialBottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.requestLayout()
        insets
    }
    requestInsetsWhenAttached(this)
}
