/*
 * Provides a MaterialButton whose colors, stroke, height, icon padding and single-line ellipsizing
 * come from a button type chosen in XML attributes or in code. applyAttributes reads the styleable
 * values during construction, stores the custom color resources and type, and then calls
 * applyButtonStyle. It disables the button last when the XML asks for it. While the button is
 * disabled, restyling is skipped. enableButton restores the style of the stored type, and
 * setGTUButtonType changes that type.
 */
package com.go.tou.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ext.dpToPx
import app.resources.ColorResourceIds
import app.resources.StyleableResourceIds

class GTUButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyle) {

    /**
     * The value numbers are the integers read from the XML buttonType attribute.
     */
    enum class ButtonType(val value: Int) {
        PRIMARY_SMART_BUTTON(0),
        OUTLINE_SMART_BUTTON(1),
        TRANSPARENT_SMART_BUTTON(2),
        PRIMARY_BUTTON(3),
        OUTLINE_BUTTON(4),
        TRANSPARENT_BUTTON(5),
        ADDITIONAL_BUTTON(6),
        NEGATIVE_BUTTON(7),
        CUSTOM_BUTTON(8),
        ADDITIONAL_OUTLINE_BUTTON(9);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): ButtonType {
                // An unknown number falls back to the default; for example, 12 matches no constant
                // and yields PRIMARY_SMART_BUTTON.
                return values().find { it.value == value } ?: PRIMARY_SMART_BUTTON
            }
        }
    }

    /**
     * These hold color resource ids that only CUSTOM_BUTTON uses. They are declared above the init
     * block because Kotlin runs initializers in order; placed below it, their null initializers
     * would erase what applyAttributes stored.
     */
    private var textColorRes: Int? = null
    private var rippleColorRes: Int? = null
    private var tintColorRes: Int? = null
    private var iconTintRes: Int? = null

    /**
     * These pixel sizes must be initialized before init runs applyAttributes, which uses them for
     * the stroke and icon padding.
     */
    private val strokeWidth = dpToPx(1)
    private val iconSpacing = dpToPx(24)
    private val iconPadding = dpToPx(16)

    /**
     * Kept above init for the same ordering reason; declared later, it would reset to
     * PRIMARY_SMART_BUTTON after the XML type was read.
     */
    private var buttonType = ButtonType.PRIMARY_SMART_BUTTON

    init {
        applyAttributes(context, attrs)
    }

    private fun resolveColorStateList(colorRes: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    private fun applyButtonStyle() {
        // Returning early keeps the grey look set by disableButton. A type change made while
        // disabled is stored and shown only once enableButton calls this method again.
        if (!isEnabled) return

        when (buttonType) {
            ButtonType.PRIMARY_SMART_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.primarySmart)
                rippleColor = resolveColorStateList(ColorResourceIds.smartRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
            }

            ButtonType.OUTLINE_SMART_BUTTON -> {
                backgroundTintList = resolveColorStateList(ColorResourceIds.transparent)
                strokeColor = resolveColorStateList(ColorResourceIds.primarySmart)
                rippleColor = resolveColorStateList(ColorResourceIds.outlineRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
                setStrokeWidth(strokeWidth)
            }

            ButtonType.TRANSPARENT_SMART_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.transparent)
                rippleColor = resolveColorStateList(ColorResourceIds.smartRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.transparentSmartText))
            }

            ButtonType.PRIMARY_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.primary)
                rippleColor = resolveColorStateList(ColorResourceIds.primaryRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
            }

            ButtonType.OUTLINE_BUTTON -> {
                backgroundTintList = resolveColorStateList(ColorResourceIds.transparent)
                strokeColor = resolveColorStateList(ColorResourceIds.primary)
                rippleColor = resolveColorStateList(ColorResourceIds.outlineRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
                setStrokeWidth(strokeWidth)
            }

            ButtonType.TRANSPARENT_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.transparent)
                rippleColor = resolveColorStateList(ColorResourceIds.primaryRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.primaryRipple))
            }

            ButtonType.ADDITIONAL_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.additional)
                rippleColor = resolveColorStateList(ColorResourceIds.additionalRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
            }

            ButtonType.NEGATIVE_BUTTON -> {
                strokeColor = resolveColorStateList(ColorResourceIds.transparent)
                backgroundTintList = resolveColorStateList(ColorResourceIds.negative)
                rippleColor = resolveColorStateList(ColorResourceIds.negativeRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
            }

            // Here a null resource leaves the text color unchanged, but it clears the ripple, the
            // background tint and the icon tint to null. From XML, only the icon tint can be
            // missing, because the other three get default ids.
            ButtonType.CUSTOM_BUTTON -> {
                textColorRes?.let { setTextColor(resolveColorStateList(it)) }
                rippleColor = rippleColorRes?.let { resolveColorStateList(it) }
                backgroundTintList = tintColorRes?.let { resolveColorStateList(it) }
                // -1 is the applyAttributes default for a missing iconTint attribute, so it means
                // no tint.
                iconTint = iconTintRes?.takeIf { it != -1 }?.let { resolveColorStateList(it) }
            }

            ButtonType.ADDITIONAL_OUTLINE_BUTTON -> {
                backgroundTintList = resolveColorStateList(ColorResourceIds.transparent)
                rippleColor = resolveColorStateList(ColorResourceIds.outlineRipple)
                iconTint = resolveColorStateList(ColorResourceIds.textAndIcon)
                setTextColor(resolveColorStateList(ColorResourceIds.textAndIcon))
                strokeColor = resolveColorStateList(ColorResourceIds.disabledText)
                setStrokeWidth(strokeWidth)
            }

        }

    }

    /**
     * Padding changes only if an icon is already set. With start gravity the left padding is 16dp
     * and the right is 16dp + 24dp = 40dp, each converted by dpToPx; end gravity mirrors this.
     */
    private fun setGTUIconGravity(gravity: Int) {
        if (icon != null) {
            super.setIconGravity(gravity)
            when (gravity) {
                ICON_GRAVITY_START -> setPadding(iconPadding, 0, iconPadding + iconSpacing, 0)
                ICON_GRAVITY_END -> setPadding(iconPadding + iconSpacing, 0, iconPadding, 0)
                else -> {}
            }
        }
    }

    /**
     * Resets the stroke width to 0, so any outline disappears. enableButton restores it through
     * applyButtonStyle for the outline types.
     */
    fun disableButton() {
        isEnabled = false
        backgroundTintList = resolveColorStateList(ColorResourceIds.disabled)
        setTextColor(resolveColorStateList(ColorResourceIds.disabledText))
        strokeColor = resolveColorStateList(ColorResourceIds.disabled)
        setStrokeWidth(0)
        setIconTint(resolveColorStateList(ColorResourceIds.disabledText))
    }

    fun enableButton() {
        isEnabled = true
        applyButtonStyle()
    }

    /**
     * Without attrs, as for a button built in code, nothing here runs: no 54dp height, no type
     * colors and no ellipsizing until setGTUButtonType is called.
     */
    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        attrs ?: return

        context.obtainStyledAttributes(attrs, StyleableResourceIds.GTUButtonStyleable)
            .apply {
                try {
                    // Set button height
                    height = dpToPx(54)

                    // Get values from XML
                    iconGravity = getInteger(
                        StyleableResourceIds.iconGravityAttr,
                        ICON_GRAVITY_START
                    )
                    buttonType =
                        ButtonType.fromValue(
                            getInteger(
                                StyleableResourceIds.buttonTypeAttr,
                                ButtonType.PRIMARY_SMART_BUTTON.value
                            )
                        )
                    textColorRes = getResourceId(
                        StyleableResourceIds.textColorAttr,
                        ColorResourceIds.textAndIcon
                    )
                    rippleColorRes = getResourceId(
                        StyleableResourceIds.rippleColorAttr,
                        ColorResourceIds.defaultRipple
                    )
                    tintColorRes = getResourceId(
                        StyleableResourceIds.tintColorAttr,
                        ColorResourceIds.primarySmart
                    )
                    // -1 marks a missing icon tint; applyButtonStyle skips it for CUSTOM_BUTTON.
                    iconTintRes = getResourceId(StyleableResourceIds.iconTintAttr, -1)
                    val isDisabled = getBoolean(StyleableResourceIds.disabledAttr, false)
                    // Calling this reapplies the gravity read above and adds matching padding, but
                    // only if the XML already set an icon.
                    setGTUIconGravity(iconGravity)
                    applyButtonStyle()
                    // This must follow applyButtonStyle so the disabled colors replace the type
                    // colors. In that order, applyButtonStyle still runs while the button is
                    // enabled.
                    if (isDisabled)disableButton()
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                } finally {
                    // The TypedArray is recycled even if reading an attribute throws.
                    recycle()
                }
            }
    }

    /**
     * On a disabled button the new type is stored but not shown until enableButton.
     */
    fun setGTUButtonType(type: ButtonType) {
        buttonType = type
        applyButtonStyle()
    }

    /**
     * Only stores the id. It has no visible effect until applyButtonStyle runs again, and only for
     * CUSTOM_BUTTON.
     */
    fun setTintColor(@ColorRes resId: Int) {
        tintColorRes = resId

    }
}
