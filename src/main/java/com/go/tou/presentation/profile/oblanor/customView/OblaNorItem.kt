/*
 * A ConstraintLayout row that inflates an image with three texts and fills them from XML
 * attributes at construction, after which callers can overwrite two of the texts in code. Resource
 * ids read from the styled attributes go to private setters that skip the -1 "not set" value, so a
 * missing attribute leaves the layout's own content in place. The public setters replace the text
 * directly.
 */
package com.go.tou.presentation.profile.oblanor.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageThreeTextBinding
import app.resources.StyleableResourceIds

class OblaNorItem : ConstraintLayout {

    /**
     * The shorter constructors delegate down to the three-argument one, so the attributes are read
     * exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }


    /**
     * Property initializers run before a secondary constructor's body, so this binding already
     * exists when initAttributes uses it.
     */
    private val binding = ImageThreeTextBinding.inflate(LayoutInflater.from(context), this, true)

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableResourceIds.OblaNorItem)
            try {
                val iconRef = array.getResourceId(StyleableResourceIds.OblaNorItem_icon, -1)
                val subValueRef = array.getResourceId(StyleableResourceIds.OblaNorItem_subValue, -1)
                val descriptionRef = array.getResourceId(StyleableResourceIds.OblaNorItem_description, -1)

                setIcon(iconRef)
                setSubValue(subValueRef)
                setDescription(descriptionRef)
            } finally {
                // Recycled in finally so the TypedArray is returned even if a setter throws.
                array.recycle()
            }
        }
    }

    private fun setIcon(iconRef: Int) {
        if (iconRef != -1) {
            binding.imageView.setImageResource(iconRef)
        }
    }

    private fun setSubValue(subValueRef: Int) {
        if (subValueRef != -1) {
            binding.textSecond.setText(subValueRef)
        }
    }

    fun setSubValue(subValue: String) {
        binding.textSecond.text = subValue
    }

    private fun setDescription(descriptionRef: Int) {
        if (descriptionRef != -1) {
            binding.textFirst.setText(descriptionRef)
        }
    }

    fun setValue(value: String) {
        binding.textThird.text = value
    }
}
