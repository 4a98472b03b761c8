/*
 * Base class for attribute rows: the binding's root becomes the item view, also exposed as view,
 * and subclasses fill it in bind.
 */
package app.attributes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import attributes.AttributeToggle

abstract class AttributeViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val view: View = itemView
    abstract fun bind(toggle: AttributeToggle)
}
