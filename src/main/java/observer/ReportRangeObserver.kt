package observer

import app.event.UserLevelListLoadedRESTEvent
import app.resources.MainThreadDispatcher
import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.PaginationDTO
import com.go.tou.domain.entities.user.UserLevelDTO
import rx.Observer

/** Posts one page of the level list, from TouSyncLauncher.fetchRange, on the bus; a failed fetch posts nothing. */
class ReportRangeObserver(private val bus: MainThreadDispatcher) :
    Observer<NetworkResponse<PaginationDTO<UserLevelDTO?>?>?> {
    override fun onNext(response: NetworkResponse<PaginationDTO<UserLevelDTO?>?>?) {
        val page = response?.data ?: return
        bus.post(UserLevelListLoadedRESTEvent(page.data.orEmpty().filterNotNull(), page.count))
    }

    override fun onError(e: Throwable) = e.printStackTrace()

    override fun onCompleted() = Unit
}
