/*
 * Holder for a row with no attribute content: the factory inflates the constraint root layout
 * without attaching it to the parent, and bind leaves that layout untouched whatever toggle it
 * gets.
 */
package app.attribute.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import attributes.AttributeToggle
import app.attributes.AttributeViewHolder
import app.binding.ConstraintRootBinding

class EmptyAttributeViewHolder(
    binding: ConstraintRootBinding
) : AttributeViewHolder(binding) {
    override fun bind(attributeViewContainer: AttributeToggle) {
        // Nothing to bind.
    }
    companion object BottomViewHolderFactory {
        fun create(parent: ViewGroup) : EmptyAttributeViewHolder {
            val binding = ConstraintRootBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyAttributeViewHolder(binding)
        }
    }
}
