package app.attributes

import com.go.tou.presentation.shop.data.attribites.Attribute

/** Told when a clickable attribute row (phone, location, web site) is tapped. */
interface AttributeClickListener {
    fun onClickableAttribute(attribute: Attribute.ClickableAttribute)
}
