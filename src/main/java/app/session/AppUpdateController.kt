package app.session

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.data.remote.AppInfoRepository
import app.prefs.AppSharedPreferences
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import ext.Logger
import `is`.d
import `is`.l0_2
import jv.f_2
import jv.p_2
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
     * Created on first use, so constructing the controller does not touch the update service.
     */
    private val manager: pi.b_2 by lazy {
        pi.c_2.a(applicationContext)
    }

    private val installStateListener = ri.a_2 { state ->
        when (state.c()) {
            // Reports the download before clearing the in-progress flag, so observers see the
            // finished state first.
            InstallStatus.DOWNLOADED -> {
                // Download finished.
                updateDownloaded()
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
            // Leaves the in-progress flag unchanged while waiting.
            InstallStatus.PENDING -> Logger.log("InstallStatus", "PENDING")
            else -> {
                updateInProgress(false)
                Logger.log("InstallStatus", "ELSE")
            }
        }
    }

    private fun requireManager(): pi.b_2 = manager

    /**
     * Due when no prompt time was ever saved, or when the day difference between the saved prompt
     * and now is not zero.
     */
    private fun isPromptDue(): Boolean {
        val lastCheckDateEpochMilli = preferences.lastUpdatePrompt()
        return if (lastCheckDateEpochMilli != null) {
            val thisDate = f_2.i0(jv.d_2.A(lastCheckDateEpochMilli), p_2.t())
            val nextDate = f_2.Y()
            DAYS.between(thisDate, nextDate) != 0L
        } else {
            true
        }
    }

    private fun startUpdate(
        appUpdateInfo: pi.a_2,
        activityResult: f.d_2<IntentSenderRequest>,
        type: Int,
    ) {
        // A send failure is only printed here, so the caller carries on as if the flow started.
        try {
            requireManager().a(
                appUpdateInfo,
                activityResult,
                pi.d_2.d(type).a()
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    fun checkForUpdate(
        immediateActivityResult: f.d_2<IntentSenderRequest>,
        flexibleActivityResult: f.d_2<IntentSenderRequest>,
        scope: l0_2,
    ) {
        requireManager().c().addOnSuccessListener { appUpdateInfo ->
            scope.d {
                val versionCode = infoRepo.fetchVersionCode()
                // A missing version code never forces the immediate flow.
                val shouldForceImmediate = versionCode != null && versionCode > 346

                if (appUpdateInfo.c() == UPDATE_AVAILABLE ||
                    appUpdateInfo.c() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // The immediate case wins; when it is not allowed, falls back to the
                    // rate-limited flexible case, else does nothing.
                    when {
                        // Forced update - not subject to the daily prompt limit.
                        shouldForceImmediate && appUpdateInfo.a(AppUpdateType.IMMEDIATE) ->
                            startUpdate(appUpdateInfo, immediateActivityResult, AppUpdateType.IMMEDIATE)
                        // Soft nudge - rate limited to once per day.
                        appUpdateInfo.a(AppUpdateType.FLEXIBLE) && isPromptDue() -> {
                            startUpdate(appUpdateInfo, flexibleActivityResult, AppUpdateType.FLEXIBLE)
                            // Only the flexible flow registers the state listener;
                            // unregisterListener removes it.
                            requireManager().d(installStateListener)
                            // Saved even when starting the flow failed, since that failure is
                            // caught inside startUpdate.
                            preferences.saveLastUpdatePrompt(
                                f_2.Y().m(p_2.t()).y().N(),
                            )
                        }
                    }
                }
            }
        }
    }

    fun completeUpdate() {
        requireManager().b()
    }

    fun unregisterListener() {
        requireManager().e(installStateListener)
    }
}
