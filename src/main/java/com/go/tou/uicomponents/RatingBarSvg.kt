/*
 * Rating bar that rebuilds its progress drawable so each star layer becomes a rounded shape
 * painted with a horizontally repeating bitmap shader, which tiles one star image across the bar.
 * Construction reads the star size and spacing first, then converts the drawable, because the
 * conversion sizes rasterized stars from those fields. Conversion records the first star bitmap it
 * meets, and measuring uses that bitmap's width times numStars as the desired width. Animated
 * rating changes run through a ValueAnimator whose update listener writes each frame's value into
 * rating, and the animation is cancelled when the view leaves its window.
 */
package com.go.tou.uicomponents

import android.animation.Animator
import com.go.tou.R
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatRatingBar

import ui.CarDetailsFragment

import ext.DimenUtils

/**
 * Rating bar that draws its stars as tiled bitmaps and can animate changes of its [rating][setRating].
 */
class RatingBarSvg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {
    /**
     * Declared above the init block so its null initializer runs before conversion stores a bitmap
     * here, rather than clearing it afterwards.
     */
    private var starBitmap: Bitmap? = null
    private val animator = ValueAnimator.ofFloat().apply {
        addUpdateListener(::updateRating)
    }
    private var starSize = DimenUtils.dpToPx(40)

    private var starSpacing = DimenUtils.dpToPx(8)

    init {

        // Without attributes only starSize is reset, and starSpacing keeps its 8dp field default.
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.RatingBarSvg)) {
                starSize = getDimensionPixelSize(R.styleable.RatingBarSvg_starSize, DimenUtils.dpToPx(40))
                starSpacing = getDimensionPixelSize(R.styleable.RatingBarSvg_starSpacing, DimenUtils.dpToPx(8))
                recycle()
            }
        } ?: run {
            starSize = DimenUtils.dpToPx(40)
        }


        // The cast needs the style's progress drawable to be a LayerDrawable, because only that
        // branch of convertDrawable returns one.
        val drawable = convertDrawable(progressDrawable, false) as LayerDrawable
        progressDrawable = drawable
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
    }

    // Renders the drawable into a bitmap of the given height, padded horizontally by the star spacing.
    private fun toBitmapDrawable(drawable: Drawable, customHeight: Int): BitmapDrawable {
        // Width keeps the drawable's aspect ratio at the target height plus the spacing; a 24x24
        // drawable at height 40 with spacing 8 gives 48.
        val customWidth = (drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat() * customHeight).toInt() + starSpacing

        val bitmap =
            Bitmap.createBitmap(customWidth, customHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The star is inset by half the spacing on each side, so the 48-wide example draws from 4
        // to 44.
        drawable.setBounds(if (starSpacing == 0) 0 else (starSpacing / 2), 0, if (starSpacing == 0) customWidth else (customWidth - starSpacing / 2), customHeight)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    // Rebuilds the progress drawable so each star is a repeating bitmap; progress layers are clipped.
    private fun convertDrawable(drawable: Drawable, clip: Boolean): Drawable? {
        // A wrapper is kept and only its inner drawable is swapped, so the same wrapper is
        // returned below.
        if (drawable is DrawableWrapper) {
            val wrapped = drawable.drawable
            if (wrapped != null) {
                drawable.drawable = convertDrawable(wrapped, clip)
            }
        } else if (drawable is LayerDrawable) {
            val numberOfLayers = drawable.numberOfLayers
            val drawableLayers = arrayOfNulls<Drawable>(numberOfLayers)
            for (i in 0 until numberOfLayers) {
                val id = drawable.getId(i)
                drawableLayers[i] = convertDrawable(
                    drawable.getDrawable(i),
                    id == android.R.id.progress || id == android.R.id.secondaryProgress
                )
            }
            val newDrawable = LayerDrawable(drawableLayers)
            // Layer ids are copied so the progress bar can still find the progress layers by id.
            for (i in 0 until numberOfLayers) {
                newDrawable.setId(i, drawable.getId(i))
            }
            return newDrawable
        } else if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // Layers are converted in order, so the first bitmap reached decides the measured star
            // width.
            if (starBitmap == null) {
                starBitmap = bitmap
            }
            val shapeDrawable = ShapeDrawable(drawableShape)
            // REPEAT tiles the star horizontally across the bounds; CLAMP stretches edge pixels if
            // the bounds are taller than the bitmap.
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = bitmapShader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            // The clip grows from the left edge as the level rises.
            return if (clip) ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) else shapeDrawable
        } else {
            // Non-bitmap drawables are rasterized at the star height and then passed through the
            // bitmap branch.
            return convertDrawable(toBitmapDrawable(drawable, customHeight = starSize), clip)
        }
        return drawable
    }

    private val drawableShape: Shape
        get() {
            // Eight values give x and y radii for the four corners, 5px each.
            val roundedCorners = floatArrayOf(5F, 5F, 5F, 5F, 5F, 5F, 5F, 5F)
            return RoundRectShape(roundedCorners, null, null)
        }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        starBitmap?.let {
            // With a 48px star bitmap and five stars the requested width is 240, resolved against
            // the width spec, while the height stays as measured by super.
            setMeasuredDimension(
                resolveSizeAndState(
                    it.width * numStars, widthMeasureSpec, 0
                ), measuredHeight
            )
        }
    }

    fun setRatingWithAnimation(newRating: Float) {
        // Cancelling fires end listeners, so earlier listeners are removed first to stop them from
        // setting an older target; the update listener is not affected.
        animator.removeAllListeners()
        animator.cancel()
        // Starting from the current rating lets an interrupted animation continue from its mid
        // value.
        animator.setFloatValues(rating, newRating)
        animator.duration = 500L
        animator.interpolator = CarDetailsFragment.BindingFactory.defaultInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Sets the exact target in case the last frame did not land on it.
                rating = newRating
            }
        })
        animator.start()
    }

    private fun updateRating(animator: ValueAnimator) {
        rating = animator.animatedValue as Float
    }
}
