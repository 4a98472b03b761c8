/*
 * Turns one page of user ratings into a bus event.
 */
package observer

import app.event.UserLevelListLoadedRESTEvent
import app.presenter.ResponsePresenter
import app.resources.MainThreadDispatcher
import com.go.tou.domain.entities.Error
import com.go.tou.domain.entities.PaginationDTO
import com.go.tou.domain.entities.user.UserLevelDTO

/**
 * Posts one page of the users' ratings, as UserRatingApi.getAllUserRatings returns it, to the bus.
 */
class ReportRangeObserver(bus: MainThreadDispatcher) : ResponsePresenter() {
    init {
        setView(bus)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(`object`: Any?) {
        // The cast is unchecked; a null list becomes empty and null entries are dropped, so a page
        // of [a, null, b] posts two ratings with the page's count.
        val page = `object` as PaginationDTO<UserLevelDTO?>
        getView().post(UserLevelListLoadedRESTEvent(page.data.orEmpty().filterNotNull(), page.count))
    }

    override fun onApiError(error: Error?) {}
}
