package com.go.tou.uicomponents

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout
import ext.show

/**
 * A placeholder that stands where content is loading: it shimmers while loading, and stays still
 * once loading ends or nothing could be loaded.
 */
class LoadingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ShimmerFrameLayout(context, attrs) {

    fun showLoadingState() {
        show()
        startShimmer()
    }

    fun hideLoadingState() {
        stopShimmer()
    }

    /** Nothing to show: the placeholder stays in place, still. */
    fun showEmptyState() {
        stopShimmer()
        show()
    }
}
