/*
 * A text view that draws its text rotated a quarter turn. It reads top-to-bottom by default, or
 * bottom-to-top when its vertical gravity is bottom. onMeasure swaps the measured width and
 * height, and onDraw rotates the canvas to match before drawing the text layout.
 */
package com.go.tou.uicomponents

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Custom TextView class to rotate it vertically
 */
class GTUVerticalTextView : AppCompatTextView {

    var topDown = true
    var textPaint = paint

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val gravity = gravity

        // topDown reading orientation
        if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            // Bottom gravity is turned into top while the horizontal bits are kept. For example,
            // BOTTOM or CENTER_HORIZONTAL becomes TOP or CENTER_HORIZONTAL with topDown set to
            // false.
            setGravity((gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP)
            topDown = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        // Padding is applied after the rotation, so it is measured along the rotated axes.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // If the text measures 200 by 40, this reports 40 by 200.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

}
