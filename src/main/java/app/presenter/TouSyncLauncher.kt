/*
 * Starts user rating requests from UserRatingApi on the background scheduler and delivers the
 * results on the main thread to observers that report into the shared MainThreadDispatcher.
 * Nothing is kept or returned.
 */
package app.presenter

import api.UserRatingApi
import app.resources.MainThreadDispatcher
import observer.ReportAllObserver
import observer.ReportRangeObserver
import rx.AppSchedulers

class TouSyncLauncher(
    private val touAPI: UserRatingApi,
    private val bus: MainThreadDispatcher
) {
    fun fetchAll() {
        // The !! throws a NullPointerException if the API hands back null instead of a stream.
        touAPI.getUserRating()!!
            .subscribeOn(AppSchedulers.background())
            .observeOn(AppSchedulers.mainThread())
            .subscribe(ReportAllObserver(bus))
    }

    fun fetchRange(from: Int, to: Int) {
        touAPI.getAllUserRatings(from, to)!!
            .subscribeOn(AppSchedulers.background())
            .observeOn(AppSchedulers.mainThread())
            .subscribe(ReportRangeObserver(bus))
    }
}
