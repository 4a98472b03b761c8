/*
 * A placeholder row that inflates its skeleton layout into itself on every constructor path,
 * without reading attributes or keeping a binding.
 */
package com.go.tou.presentation.profile.oblanor.customView

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import resources.LayoutIds

class OblaNorSkeletonItem : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // Passing this as the root attaches the inflated views directly to this layout.
        inflate(context, LayoutIds.my_impact_skeleton_item, this)
    }
}
