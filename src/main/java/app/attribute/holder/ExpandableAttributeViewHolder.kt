/*
 * Shows an expandable attribute in a card whose state follows the toggle's selected flag. When
 * selected, the footer is shown with the description and the icon turns to 180 degrees; when not
 * selected, the footer is hidden and the icon goes back to 0. Tapping the body only passes the
 * attribute to the expand listener's scroll call, and this holder never changes the selected flag
 * itself.
 */
package app.attribute.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import attributes.AttributeToggle
import app.attributes.AttributeExpandListener
import app.attributes.AttributeViewHolder
import app.binding.CardBinding
import com.go.tou.presentation.shop.data.attribites.Attribute
import ext.setRotationAnimated

class ExpandableAttributeViewHolder(
    private val binding: CardBinding,
    private val expandListener: AttributeExpandListener
) : AttributeViewHolder(binding) {

    override fun bind(attributeViewContainer: AttributeToggle) {
        val attribute = attributeViewContainer.attribute
        // Other attribute kinds leave the card unchanged.
        if (attribute is Attribute.ExpandableAttribute) {
            val isExpanded = attributeViewContainer.isSelected
            binding.titleText.text = attribute.getTitle(itemView.context)
            binding.body.setOnClickListener { dispatchToggle(attribute, it) }
            binding.icon.setRotationAnimated(
                if (isExpanded) {
                    180F
                } else {
                    0f
                }
            )
            // GONE rather than INVISIBLE, so a collapsed card keeps no space for the footer.
            binding.footer.visibility = if (isExpanded) View.VISIBLE else View.GONE
            binding.detailText.text = attribute.description
        }
    }

    private fun dispatchToggle(attribute: Attribute.ExpandableAttribute, view: View) {
        expandListener.scrollToAttribute(attribute)
    }

    companion object ExpandableViewHolderFactory {
        fun create(
            parent: ViewGroup,
            expandListener: AttributeExpandListener
        ) : ExpandableAttributeViewHolder {
            val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExpandableAttributeViewHolder(binding, expandListener)
        }
    }
}
