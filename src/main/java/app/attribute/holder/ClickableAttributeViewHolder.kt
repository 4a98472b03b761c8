/*
 * Shows a clickable attribute in a card row: its text is underlined and drawn in the
 * clickable-text colour, its icon comes from the attribute's resource id, and tapping the row
 * passes the attribute to the click listener. The companion factory inflates the card layout, and
 * bind fills it in again each time the row is reused.
 */
package app.attribute.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import attributes.AttributeToggle
import app.attributes.AttributeClickListener
import app.attributes.AttributeViewHolder
import app.binding.CardBinding
import app.resources.ColorResourceIds
import com.go.tou.presentation.shop.data.attribites.Attribute
import androidx.appcompat.content.res.AppCompatResources

class ClickableAttributeViewHolder(
    private val parent: ViewGroup,
    private val binding: CardBinding,
    private val clickListener: AttributeClickListener
) : AttributeViewHolder(binding) {

    override fun bind(attributeViewContainer: AttributeToggle) {
        val attribute = attributeViewContainer.attribute
        // Any other attribute kind leaves the views, including an earlier click listener, as they
        // were.
        if (attribute is Attribute.ClickableAttribute) {
            // Underlined, coloured text covering the whole appended label
            val builder = SpannableStringBuilder()
            val spans = arrayOf<Any>(
                UnderlineSpan(),
                ForegroundColorSpan(view.context.getColor(ColorResourceIds.clickableText))
            )
            // The builder is still empty, so start is 0 and the spans cover the whole label, e.g.
            // 0 to 5 for a five-character text.
            val start = builder.length
            builder.append(attribute.text)
            for (span in spans) {
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span start would be covered and
                // text appended after the end would not.
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.titleText.text = builder
            binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    parent.context,
                    attribute.resId
                )
            )
            // The listener is set again on every bind, so a reused row reports the attribute it
            // now shows.
            binding.root.setOnClickListener { dispatchClick(attribute, it) }
        }
    }

    private fun dispatchClick(attribute: Attribute.ClickableAttribute, view: View) {
        clickListener.onClickableAttribute(attribute)
    }

    companion object ClickableViewHolderFactory {
        fun create(
            parent: ViewGroup,
            attributeClickListener: AttributeClickListener
        ) : ClickableAttributeViewHolder {
            val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClickableAttributeViewHolder(parent, binding, attributeClickListener)
        }
    }


}
