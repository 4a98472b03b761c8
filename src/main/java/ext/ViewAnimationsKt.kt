/*
 * Animates a view's rotation, alpha and visibility with ObjectAnimator and the view's shared
 * ViewPropertyAnimator. fadeTo stores the target of the fade in progress in view tags, so a
 * repeated call with the same target is skipped, and its end action clears that tag. The other
 * fade helpers act only when the current visibility differs from the goal. They set the final
 * visibility either before the fade starts or in a listener when it ends.
 */
package ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import interpolators.FadeInterpolator

fun View?.setRotationAnimated(
    targetAngle: Float,
) {
    this?.let {
        // Animates from the current rotation to targetAngle, so calling this again with the same
        // angle does nothing visible.
        val va = ObjectAnimator.ofFloat(it, "rotation", targetAngle)
        va.duration = 250
        va.start()
    }
}

/**
 * Tag keys: the first holds the Boolean target of the fade in progress, or null when none is
 * running; the second records the target alpha.
 */
private const val fadeToTagAnimation = -0x4c6bcde9
private const val fadeToTargetTagAnimation = -0x19beba79

fun View.fadeTo(show: Boolean, animDuration: Long = 300, startDelay: Long = 0, targetAlpha: Float = 1f) {
    // Check if we're already at the target state
    val currentlyVisible = visibility == View.VISIBLE
    // True if a legacy View animation is attached or a fadeTo call has not yet reached its end
    // action.
    val hasAnimation = animation != null || getTag(fadeToTagAnimation) != null
    
    // Nothing to do when already in the requested state; for example, show=true on a VISIBLE view
    // with no pending fade returns here.
    if (show == currentlyVisible && !hasAnimation) {
        return
    }

    // Check if we're already animating to the same state
    val prevTarget = getTag(fadeToTagAnimation)
    // Same target already in flight, so skip. An opposite target falls through, and animate()
    // replaces the running alpha animation.
    if (prevTarget == show) {
        return
    }

    setTag(fadeToTagAnimation, show)
    setTag(fadeToTargetTagAnimation, targetAlpha)
    // Only a fully opaque view is reset to 0, so a view partway through fading out fades back in
    // from its current alpha.
    if (show && alpha == 1f) {
        alpha = 0f
    }
    // setListener(null) drops any end listener left on this view's animator by fadeOutGone or
    // fadeOutInvisible, which would otherwise change visibility when this fade ends.
    animate().alpha(if (show) targetAlpha else 0f)
        .setListener(null)
        .withStartAction {
            // Visibility changes at start rather than at call time, so the view stays hidden
            // during startDelay.
            if (show) visibility = View.VISIBLE
        }
        .withEndAction {
            // Clearing the tag lets the next fadeTo call pass the in-flight check; GONE is applied
            // only while the view is attached to a window.
            setTag(fadeToTagAnimation, null)
            if (isAttachedToWindow && !show) visibility = View.GONE
        }
        .setInterpolator(FadeInterpolator())
        .setDuration(animDuration)
        .setStartDelay(startDelay)
        .start()
}

fun View?.fadeOutGone() {
    if (this != null && visibility == View.VISIBLE) {
        // The listener sets GONE when the fade ends; it stays on the view's animator until another
        // call replaces it.
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                super.onAnimationEnd(animation)
            }
        })
    }
}

fun View?.fadeOutInvisible() {
    if (this != null && visibility == View.VISIBLE) {
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.INVISIBLE
                super.onAnimationEnd(animation)
            }
        })
    }
}

fun View?.fadeIn() {
    if (this != null && (visibility == View.GONE || visibility == View.INVISIBLE)) {
        visibility = View.VISIBLE
        // Starts from transparent so the fade always covers the full 0 to 1 range.
        alpha = 0f
        animate().alpha(1f).setListener(null)
    }
}

fun View?.fadeInWithDuration(duration: Long) {
    if (this != null && (visibility == View.GONE || visibility == View.INVISIBLE)) {
        visibility = View.VISIBLE
        alpha = 0f
        animate().alpha(1f)
            .setDuration(duration)
            .setListener(null)
    }
}
