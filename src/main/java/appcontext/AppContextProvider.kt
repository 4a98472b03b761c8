package appcontext

import android.content.Context

/** The application's context for code that is handed none; TouApplication sets it at start. */
object AppContextProvider {
    private lateinit var appContext: Context

    fun setAppContext(context: Context) {
        appContext = context.applicationContext
    }

    fun getAppContext(): Context = appContext

    /** Crash reports are kept once the app has started, as they are saved in its files. */
    fun isCrashReportingEnabled(): Boolean = ::appContext.isInitialized
}
