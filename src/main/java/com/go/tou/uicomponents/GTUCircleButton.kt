/*
 * A Material button that always measures itself as a fixed 48dp square and takes its icon and icon
 * tint from a ButtonType. The type is read once from an XML integer attribute during construction,
 * or set later through setGTUButtonType. Both paths end in applyButtonType, which sets only the
 * icon and its tint. Background tint, ripple, padding, insets and icon size are set once in
 * initAttributes and are not touched when the type changes.
 */
package com.go.tou.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import app.resources.ColorResourceIds
import app.resources.StyleableResourceIds
import com.google.android.material.button.MaterialButton
import ext.DimenUtils

class GTUCircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = app.resources.StyleResourceIds.materialButtonStyle
) : MaterialButton(context, attrs, defStyle) {

    /**
     * Converted to pixels once, at construction, and used by onMeasure for both width and height.
     */
    private val circleSize = DimenUtils.dpToPx(48)
    /**
     * Stays DELETE_BUTTON when there are no attrs or the attribute is absent.
     */
    private var buttonType = ButtonType.DELETE_BUTTON

    /**
     * value is the integer stored in the XML attribute, and fromValue maps it back to a constant.
     */
    enum class ButtonType(val value: Int) {
        DELETE_BUTTON(0), EDIT_BUTTON(1), STOP_BUTTON(2),
        CALENDAR_BUTTON(3), NAVIGATION_BUTTON(4), LOCATION_BUTTON(5), FORWARD_BUTTON(6), CUSTOM_BUTTON(7);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): ButtonType {
                // Any integer with no matching constant falls back to DELETE_BUTTON, so 9 or -1
                // gives a delete button.
                return ButtonType.values().find { it.value == value } ?: DELETE_BUTTON
            }
        }
    }

    /**
     * The property initializers above run before this block, so circleSize and the default
     * buttonType are already set when initAttributes reads or overwrites them.
     */
    init {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // The typed array is released by recycle right after the single read, so no further
            // reads may follow that call.
            val typedArray = context.obtainStyledAttributes(it, StyleableResourceIds.GTUCircleButton)
            this.buttonType = ButtonType.fromValue(
                typedArray.getInteger(
                    StyleableResourceIds.GTUCircleButton_gtu_btn_type,
                    ButtonType.DELETE_BUTTON.value
                )
            )
            typedArray.recycle()
        }
        // ColorStateList.valueOf wraps one resolved color, so the background and ripple use that
        // color in every state.
        backgroundTintList =
            resolveColorStateList(ColorResourceIds.gtu_button_background_ripple_selector)
        rippleColor =
            resolveColorStateList(ColorResourceIds.gtu_button_background_ripple_background_selector)
        // With 12dp on each side and a 24dp icon, the content is 12 + 24 + 12 = 48dp, which fills
        // the 48dp square exactly.
        setPadding(
            DimenUtils.dpToPx(12),
            0,
            DimenUtils.dpToPx(12),
            0
        )
        // Zero insets let the drawn background cover the whole measured square.
        setInsetBottom(0)
        setInsetTop(0)
        setIconGravity(ICON_GRAVITY_START)
        // No gap is reserved beside the icon because the button shows no text next to it.
        setIconPadding(0)
        setIconSize(DimenUtils.dpToPx(24))
        // This runs after all the shared styling, so the type-specific icon and tint are applied
        // last.
        applyButtonType()
    }

    private fun resolveColorStateList(color: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    private fun resolveDrawable(drawable: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawable)
    }

    // Always a fixed square size, whatever the measure specs
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure is not called, so the measure specs and the text width have no effect on
        // the size.
        setMeasuredDimension(circleSize, circleSize)
    }

    private fun applyButtonType() {
        when (buttonType) {
            ButtonType.DELETE_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_trash_transparent_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_delete_color)
            }

            ButtonType.EDIT_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_edit_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_edit_color)
            }

            ButtonType.STOP_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_stop_circle_24dp)
                // The stop button reuses the delete color for its tint.
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_delete_color)
            }

            // Only the tint is set here, so any icon already on the button is kept. For example,
            // switching from EDIT_BUTTON to CUSTOM_BUTTON leaves the edit icon in place, tinted
            // with the icon color.
            ButtonType.CUSTOM_BUTTON -> {
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_icon_color)
            }

            ButtonType.CALENDAR_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_calendar_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_icon_color)
            }

            ButtonType.NAVIGATION_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_navigator_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_icon_color)
            }

            ButtonType.LOCATION_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_navigation_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_icon_color)
            }

            ButtonType.FORWARD_BUTTON -> {
                icon = resolveDrawable(ColorIds.ic_arrow_forward_24dp)
                iconTint = resolveColorStateList(ColorResourceIds.gtu_button_icon_color)
            }
        }
    }

    /**
     * Use this to change the type at runtime. Only the icon and tint are replaced, and the size,
     * padding and background stay as they were set at construction.
     */
    fun setGTUButtonType(type: ButtonType) {
        this.buttonType = type
        applyButtonType()
    }

}
