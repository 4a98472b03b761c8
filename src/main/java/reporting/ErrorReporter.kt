package reporting

import appcontext.AppContextProvider
import java.io.File

/** A caught error's report, saved as a file in the app's crash_reports folder. */
class ErrorReporter private constructor(private val error: Throwable, private val type: Type) {

    enum class Type { CrashShield }

    object Builder {
        fun reportCrash(error: Throwable, type: Type) = ErrorReporter(error, type)
    }

    fun save() {
        val folder = File(AppContextProvider.getAppContext().filesDir, "crash_reports").apply { mkdirs() }
        File(folder, "${type.name}_${System.currentTimeMillis()}.txt").writeText(error.stackTraceToString())
    }
}
