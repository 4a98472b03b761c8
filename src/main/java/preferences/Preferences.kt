/*
 * Lets WorkManager build ScheduledWorker with repositories it cannot supply itself; the providers
 * are resolved only when a worker is created, so each build takes what the providers give at that
 * moment.
 */
package preferences

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.data.remote.CurrentReservationRepository
import app.data.remote.ReservationRepository
import com.go.tou.data.notifications.ReservationNotifier
import com.go.tou.service.ScheduledWorker
import javax.inject.Provider

/**
 * WorkManager's worker factory (TouApplication.workerFactory): builds ScheduledWorker with the
 * repositories its constructor takes. Other worker classes fall back to WorkManager's default.
 */
class Preferences(
    private val notificationCenter: Provider<ReservationNotifier>,
    private val currentReservationRepo: Provider<CurrentReservationRepository>,
    private val reservationRepo: Provider<ReservationRepository>,
) : WorkerFactory() {
    /**
     * Matches on the fully qualified class name that WorkManager passes in.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        if (workerClassName == ScheduledWorker::class.java.name) {
            ScheduledWorker(
                appContext,
                workerParameters,
                notificationCenter.get(),
                currentReservationRepo.get(),
                reservationRepo.get(),
            )
        } else {
            // Returning null tells WorkManager to use its default factory for this class name.
            null
        }
}
