/*
 * Sets the refresh spinner's travel on three layouts with the same call. The spinner starts at
 * offset and ends 64 dp further down, with the 64 dp converted by DimenUtils.dpToPx, so an offset
 * of 100 shifts the whole range down by 100 pixels.
 */
package ext

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.go.tou.presentation.timetable.view.CustomSwipeRefreshLayout
import com.go.tou.presentation.wallet.fragments.CustomWalletSwipeToRefresh

fun SwipeRefreshLayout.setSwipeRefreshOffset(offset: Int) {
    setProgressViewOffset(
        true,
        offset,
        DimenUtils.dpToPx(64) + offset,
    )
}

fun CustomSwipeRefreshLayout.setTimetableRefreshOffset(offset: Int) {
    setProgressViewOffset(
        true,
        offset,
        DimenUtils.dpToPx(64) + offset,
    )
}

fun CustomWalletSwipeToRefresh.setWalletRefreshOffset(offset: Int) {
    setProgressViewOffset(
        true,
        offset,
        DimenUtils.dpToPx(64) + offset,
    )
}
