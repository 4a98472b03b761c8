package app.timetable

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs [ReservationTimeTableFragment.showBannerAsync] for the given view.
 */
internal class LoadViewContinuation(
    private val fragment: ReservationTimeTableFragment,
    private val view: View
) {
    /**
     * Suspends the calling coroutine until showBannerAsync finishes for the stored view.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.showBannerAsync(view)
    }
}
