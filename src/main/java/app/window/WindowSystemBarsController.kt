/*
 * Sets status and navigation bar colours and icon appearance on a window through an insets
 * controller that is made once from the window and view. Each apply call first sets the
 * light-appearance flag and then reads it back. If dark icons or buttons were asked for but the
 * flag did not take, the colour goes through the given transform before it is written. With no
 * window there is no controller, so every call does nothing.
 */
package app.window

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class WindowSystemBarsController(
    private val view: View,
    private val window: Window?,
) : SystemBarsController {
    private val controller: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    override fun applyStatusBar(
        color: Long,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightStatusBars(darkIcons)
        if (window == null) return
        // When dark icons are requested but not applied by the controller, the colour is adjusted instead.
        val handledByController = darkIcons && controller != null && controller.isAppearanceLightStatusBars
        // E.g. darkIcons false always keeps color, and darkIcons true with the flag read back as
        // true also keeps it.
        val finalColor = if (darkIcons && !handledByController) {
            // The Long is read as Compose's packed ULong colour value, not as a plain ARGB int,
            // and it is converted to ARGB only when written to the window.
            transformColorForLightContent(Color(color.toULong())).value.toLong()
        } else {
            color
        }
        window.statusBarColor = Color(finalColor.toULong()).toArgb()
    }

    override fun applyNavigationBar(
        color: Long,
        darkButtons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    ) {
        setLightNavigationBars(darkButtons)
        setNavigationBarContrast(enforceContrast)
        if (window == null) return
        val handledByController = darkButtons && controller != null && controller.isAppearanceLightNavigationBars
        val finalColor = if (darkButtons && !handledByController) {
            transformColorForLightContent(Color(color.toULong())).value.toLong()
        } else {
            color
        }
        window.navigationBarColor = Color(finalColor.toULong()).toArgb()
    }

    fun setNavigationBarContrast(enforceContrast: Boolean) {
        // The contrast setting exists only from API 29 (Q), so on older devices this call has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = enforceContrast
        }
    }

    fun setLightNavigationBars(lightIcons: Boolean) {
        controller?.isAppearanceLightNavigationBars = lightIcons
    }

    fun setLightStatusBars(darkIcons: Boolean) {
        controller?.isAppearanceLightStatusBars = darkIcons
    }
}
