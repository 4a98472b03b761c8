/*
 * Header view that inflates an image-and-text layout into itself, shows a current/total count in
 * its text view and passes taps on its image view to an optional callback.
 */
package app.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextBinding2
import app.resources.StringResourceIds

class CountHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding = ImageTextBinding2.inflate(inflater, this, true)

    private val countFormat = getString(StringResourceIds.imageCounterFormat)

    /**
     * Each assignment installs a click listener on the image view. Assigning null still installs
     * one, but taps then do nothing because onCloseClicked reads this field when it runs.
     */
    var onCloseClick: (() -> Unit)? = null
        set(value) {
            field = value
            viewBinding.imageView.setOnClickListener {
                onCloseClicked(it)
            }
        }

    fun ViewGroup.getString(resId: Int): String = context.resources.getString(resId)

    val ViewGroup.inflater: LayoutInflater
        get() = LayoutInflater.from(context)

    private fun onCloseClicked(view: View) {
        onCloseClick?.invoke()
    }

    fun setCount(current: Int, total: Int) {
        // The format string is read once at construction. current and total fill its arguments in
        // that order.
        viewBinding.textView.text = String.format(countFormat, current, total)
    }

}
