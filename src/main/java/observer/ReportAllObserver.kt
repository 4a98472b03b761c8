package observer

import app.event.MyLevelInfoLoadedRESTEvent
import app.presenter.ResponsePresenter
import app.resources.MainThreadDispatcher
import com.go.tou.domain.entities.Error
import com.go.tou.domain.entities.user.UserLevelDTO

/**
 * Posts the user's own rating, as UserRatingApi.getUserRating returns it, to the bus.
 */
class ReportAllObserver(bus: MainThreadDispatcher) : ResponsePresenter() {
    init {
        setView(bus)
    }

    override fun onSuccess(`object`: Any?) {
        getView().post(MyLevelInfoLoadedRESTEvent(`object` as UserLevelDTO?))
    }

    override fun onApiError(error: Error?) {}
}
