/*
 * Collects failures passed to report. Once enable has been called, report marks the source object
 * as guarded. It logs and saves a crash report when the app context allows it, then hands the
 * error to rethrowOnMainThread.
 */
package crash

import android.os.Handler
import android.os.Looper
import appcontext.AppContextProvider
import reporting.CrashLogger
import reporting.ErrorReporter
import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {

    private var enabled = false
    /**
     * Weak keys let marked sources be garbage-collected. isGuarded answers true for any source
     * reported while enabled.
     */
    private val reported = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isGuarded(o: Any): Boolean =
        reported.contains(o)

    @JvmStatic
    fun report(error: Throwable, source: Any) {
        // Before enable runs, reports are dropped and the source is not marked.
        if (!enabled)
            return

        reported.add(source)

        if (AppContextProvider.isCrashReportingEnabled()) {
            CrashLogger.log(error)
            ErrorReporter.Builder.reportCrash(error, ErrorReporter.Type.CrashShield).save()
        }

        rethrowOnMainThread(error)
    }

    @JvmStatic
    fun isDebug(): Boolean = false

    // Crashes the app from the main thread, only when debugging.
    @JvmStatic
    fun rethrowOnMainThread(t: Throwable) {
        if (isDebug()) {
            Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    override fun run() {
                        throw RuntimeException(t)
                    }
                }
            )
        }
    }
}
