package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] off the main thread; a failure gives null, like a block that has nothing to return. */
suspend fun <T> execute(block: () -> T): T? = withContext(Dispatchers.IO) { runCatching(block).getOrNull() }

/** Reads [json] as a [T] by its fields' names; null text gives an error. */
inline fun <reified T> parseJson(json: String?): T =
    Gson().fromJson<T>(requireNotNull(json), object : TypeToken<T>() {}.type)
