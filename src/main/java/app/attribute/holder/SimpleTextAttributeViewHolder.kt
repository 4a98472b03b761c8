/*
 * Shows a simple text attribute as a single line of text, in a holder that its factory builds from
 * a layout inflated without attaching it to the parent.
 */
package app.attribute.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import attributes.AttributeToggle
import app.attributes.AttributeViewHolder
import app.binding.SingleTextBinding
import com.go.tou.presentation.shop.data.attribites.Attribute

class SimpleTextAttributeViewHolder(
    private val binding: SingleTextBinding
) : AttributeViewHolder(binding) {
    override fun bind(attributeViewContainer: AttributeToggle) {
        val attribute = attributeViewContainer.attribute
        // Any other attribute kind leaves the previous text in place when the view is reused.
        if (attribute is Attribute.SimpleTextAttribute) {
            binding.titleText.text = attribute.text
        }
    }
    companion object TextViewHolderFactory {
        fun create(parent: ViewGroup) : SimpleTextAttributeViewHolder {
            val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimpleTextAttributeViewHolder(binding)
        }
    }
}
