package rx

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The two schedulers the Rx chains use: background work on the I/O pool, results on the main thread.
 */
object AppSchedulers {
    fun background(): Scheduler = Schedulers.io()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
