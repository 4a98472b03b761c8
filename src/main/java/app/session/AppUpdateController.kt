/*
 * Runs the Play in-app update flow. checkForUpdate asks the update manager for update info,
 * fetches a version code from the repository inside the given coroutine scope, and then starts
 * either an immediate or a flexible flow. The flexible path is limited by a timestamp kept in
 * preferences. It also registers a listener that turns install states into the updateInProgress
 * and updateDownloaded callbacks. completeUpdate and unregisterListener act on the same lazily
 * created manager, and the listener stays registered until unregisterListener is called.
 */
package app.session

import org.threeten.bp.Instant
import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.data.remote.AppInfoRepository
import app.prefs.AppSharedPreferences
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import androidx.activity.result.ActivityResultLauncher
import ext.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit.DAYS

/**
 * In-app update controller backed by the Play Store's in-app update flow.
 *
 * - An **immediate** update is started when the version reported by [infoRepo] is above 346.
 * - Otherwise a **flexible** update is offered, at most once per day; its progress is
 *   reported through the install state listener.
 */
class AppUpdateController(
    applicationContext: Context,
    updateInProgress: (Boolean) -> Unit,
    updateDownloaded: () -> Unit,
    private val infoRepo: AppInfoRepository,
    private val preferences: AppSharedPreferences,
) {
    /**
     * Created on first access, so building the controller does not contact the update service.
     */
    private val manager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(applicationContext)
    }

    /**
     * DOWNLOADING and INSTALLING report true, PENDING reports nothing, and every other status
     * reports false.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Download finished.
                updateDownloaded()
                // updateDownloaded runs before the in-progress flag is cleared, so a caller sees
                // the download before the progress state ends.
                updateInProgress(false)
                Logger.log("InstallStatus", "DOWNLOADED")
            }
            InstallStatus.DOWNLOADING -> {
                updateInProgress(true)
                Logger.log("InstallStatus", "DOWNLOADING")
            }
            InstallStatus.INSTALLING -> {
                updateInProgress(true)
                Logger.log("InstallStatus", "INSTALLING")
            }
            InstallStatus.INSTALLED -> {
                updateInProgress(false)
                Logger.log("InstallStatus", "INSTALLED")
            }
            InstallStatus.FAILED -> {
                updateInProgress(false)
                Logger.log("InstallStatus", "FAILED")
            }
            InstallStatus.CANCELED -> {
                updateInProgress(false)
                Logger.log("InstallStatus", "CANCELED")
            }
            // Leaves the last reported in-progress value unchanged.
            InstallStatus.PENDING -> Logger.log("InstallStatus", "PENDING")
            else -> {
                updateInProgress(false)
                Logger.log("InstallStatus", "ELSE")
            }
        }
    }

    private fun requireManager(): AppUpdateManager = manager

    /**
     * With no stored timestamp the prompt is due. Otherwise DAYS.between counts whole 24-hour
     * periods, not calendar dates. For example, a prompt stored at 23:00 and checked at 08:00 the
     * next morning gives 0, so it is not due yet. Because the test is != 0, a stored time a day or
     * more in the future also counts as due.
     */
    private fun isPromptDue(): Boolean {
        val lastCheckDateEpochMilli = preferences.lastUpdatePrompt()
        return if (lastCheckDateEpochMilli != null) {
            val thisDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastCheckDateEpochMilli), ZoneId.systemDefault())
            val nextDate = LocalDateTime.now()
            DAYS.between(thisDate, nextDate) != 0L
        } else {
            true
        }
    }

    private fun startUpdate(
        appUpdateInfo: AppUpdateInfo,
        activityResult: ActivityResultLauncher<IntentSenderRequest>,
        type: Int,
    ) {
        // Only SendIntentException is caught here, and only its stack trace is printed. Any other
        // exception from the call propagates to the caller.
        try {
            requireManager().startUpdateFlowForResult(
                appUpdateInfo,
                activityResult,
                AppUpdateOptions.newBuilder(type).build()
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    fun checkForUpdate(
        immediateActivityResult: ActivityResultLauncher<IntentSenderRequest>,
        flexibleActivityResult: ActivityResultLauncher<IntentSenderRequest>,
        scope: CoroutineScope,
    ) {
        // Only the success path is handled, so a failed info request starts no flow and reports
        // nothing.
        requireManager().getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            scope.launch {
                val versionCode = infoRepo.fetchVersionCode()
                // A null version code never forces the immediate flow.
                val shouldForceImmediate = versionCode != null && versionCode > 346

                if (appUpdateInfo.updateAvailability() == UPDATE_AVAILABLE ||
                    appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // There is no else branch. A forced update whose immediate type is not allowed
                    // falls through to the flexible check, and when neither branch matches nothing
                    // happens.
                    when {
                        // Forced update - not subject to the daily prompt limit.
                        shouldForceImmediate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ->
                            startUpdate(appUpdateInfo, immediateActivityResult, AppUpdateType.IMMEDIATE)
                        // Soft nudge - rate limited to once per day.
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && isPromptDue() -> {
                            startUpdate(appUpdateInfo, flexibleActivityResult, AppUpdateType.FLEXIBLE)
                            // The listener is registered only on the flexible path, because only
                            // that path reports progress through install states.
                            requireManager().registerListener(installStateListener)
                            // The timestamp is saved only here, so an immediate update does not
                            // use up the daily flexible prompt.
                            preferences.saveLastUpdatePrompt(
                                LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                            )
                        }
                    }
                }
            }
        }
    }

    fun completeUpdate() {
        // Finishes installing a flexible update after the listener has reported DOWNLOADED.
        requireManager().completeUpdate()
    }

    fun unregisterListener() {
        requireManager().unregisterListener(installStateListener)
    }
}
