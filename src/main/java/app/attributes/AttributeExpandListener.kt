package app.attributes

import com.go.tou.presentation.shop.data.attribites.Attribute

/** Told when an expandable attribute row is tapped to open or close it. */
interface AttributeExpandListener {
    fun scrollToAttribute(attribute: Attribute)
}
