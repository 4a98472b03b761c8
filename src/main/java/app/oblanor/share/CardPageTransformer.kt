/*
 * Pulls each ViewPager2 page 65dp inward per unit of position and shrinks it by a quarter, so a
 * neighbour at position 1 shows at 75% scale.
 */
package app.oblanor.share

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ext.dp
import kotlin.math.abs

class CardPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {

        page.translationX = -(25.dp + 40.dp) * position
        page.scaleY = 1 - (abs(position) * 0.25f)
        page.scaleX = 1 - (abs(position) * 0.25f)
        page.alpha = (0.25f + (1 - abs(position)))
    }
}
