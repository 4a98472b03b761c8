/*
 * Shows the picker's values cut with a trailing ellipsis so that each fits the view's width inside
 * its padding. setDisplayedValues keeps the full array and hands shortened copies to the parent
 * picker. onSizeChanged runs it again with the kept array, so the cut follows the current width.
 */
package com.go.tou.presentation.location.report

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import com.go.tou.presentation.timetable.view.NumberPicker
import app.resources.DimenResourceIds

/**
 * NumberPicker that ellipsizes its displayed values to the width
 * available inside its padding, re-applying them when the size changes.
 */
class EllipsizedNumberPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NumberPicker(context, attrs, defStyleAttr) {
    /**
     * Full values from the last setDisplayedValues call; while null, a resize re-applies nothing.
     */
    private var originalValues: Array<String>? = null
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = resources.getDimensionPixelSize(DimenResourceIds.pickerTextSize).toFloat()
    }

    private fun ellipsize(text: String): String {
        // Before the first layout the width is 0, so this can be zero or negative; onSizeChanged
        // later applies the real width.
        val available = width - paddingLeft - paddingRight
        return TextUtils.ellipsize(
            text, textPaint, available.toFloat(), TextUtils.TruncateAt.END
        ).toString()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passing the stored full values, not the shortened ones, lets a wider view show text that
        // was cut at a smaller width.
        originalValues?.let { setDisplayedValues(it) }
    }

    override fun setDisplayedValues(displayedValues: Array<String>?) {
        originalValues = displayedValues
        super.setDisplayedValues(displayedValues?.map { ellipsize(it) }?.toTypedArray())
    }
}
