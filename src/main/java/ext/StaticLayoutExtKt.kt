/*
 * Draws a text layout at an offset and restores the canvas transform afterwards, even if drawing
 * throws.
 */
package ext

import android.graphics.Canvas
import android.text.StaticLayout

fun StaticLayout.drawLayoutAt(canvas: Canvas, x: Float, y: Float) {
    val saveCount: Int = canvas.save()
    canvas.translate(x, y)
    try {
        this.draw(canvas)
    } finally {
        canvas.restoreToCount(saveCount)
    }
}
