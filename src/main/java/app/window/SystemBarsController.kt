package app.window

import androidx.compose.ui.graphics.Color

/** Colours the window's status and navigation bars (implemented by WindowSystemBarsController). */
interface SystemBarsController {
    fun applyStatusBar(color: Long, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color)

    fun applyNavigationBar(
        color: Long,
        darkButtons: Boolean,
        enforceContrast: Boolean,
        transformColorForLightContent: (Color) -> Color,
    )
}
