package wallet

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScalePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height

        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }
            position <= 1 -> { // [-1,1]
                // Scale shrinks with distance from the centre but stops at MIN_SCALE. Position 0.1
                // gives 0.9, and any position of 0.15 or more gives 0.85.
                val scaleFactor = (1 - abs(position)).coerceAtLeast(MIN_SCALE)

                val verticalMargin = height * (1 - scaleFactor) / 2
                val horizontalMargin = width * (1 - scaleFactor) / 2
                // For a 1000×600 page at scale 0.85, horizontalMargin is 75 and verticalMargin is
                // 45, so translationX is 52.5 on the left and -52.5 on the right.
                view.translationX = if (position < 0) {
                    horizontalMargin - verticalMargin/2
                } else {
                    -horizontalMargin + verticalMargin/2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
