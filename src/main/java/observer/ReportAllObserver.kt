package observer

import app.event.MyLevelInfoLoadedRESTEvent
import app.resources.MainThreadDispatcher
import com.go.tou.domain.entities.NetworkResponse
import com.go.tou.domain.entities.user.UserLevelDTO
import rx.Observer

/** Posts the user's own level, from TouSyncLauncher.fetchAll, on the bus; a failed fetch posts nothing. */
class ReportAllObserver(private val bus: MainThreadDispatcher) : Observer<NetworkResponse<UserLevelDTO?>?> {
    override fun onNext(response: NetworkResponse<UserLevelDTO?>?) {
        bus.post(MyLevelInfoLoadedRESTEvent(response?.data))
    }

    override fun onError(e: Throwable) = e.printStackTrace()

    override fun onCompleted() = Unit
}
