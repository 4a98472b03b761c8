/*
 * Every wrapper and top-level function here ends in one of the two dp conversions or the sp one,
 * so all of them share one rounding rule.
 */
package ext

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Conversions from density-independent units to pixels, by the system display metrics, so they
 * need no Context.
 */
object DimenUtils {
    /**
     * Rounds to the nearest pixel: 3 dp at density 2.625 gives 7.875, which is returned as 8.
     */
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).roundToInt()

    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * Uses the SP unit, so the result follows the system font scale as well as density.
     */
    fun spToPx(sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
            .roundToInt()

    fun dp(dp: Int): Int = dpToPx(dp)

    fun dpToInt(dp: Int): Int = dpToPx(dp)

    fun toPx(dp: Int): Int = dpToPx(dp)

    fun toPixels(dp: Int): Int = dpToPx(dp)

    fun dpToFloat(dp: Float): Float = dpToPx(dp)

    fun dpFloat(dp: Float): Float = dpToPx(dp)
}

/**
 * Renamed on the JVM because the extension Int.dpToPx() below compiles to the same static
 * dpToPx(int) signature in this file's class.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = DimenUtils.dpToPx(dp)

fun Int.dpToPx(): Int = DimenUtils.dpToPx(this)

val Int.dp: Int
    get() = DimenUtils.dpToPx(this)

fun spToPx(sp: Int): Int = DimenUtils.spToPx(sp)
