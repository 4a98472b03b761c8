/*
 * Wraps an Attribute with a selection flag that starts false and flips on each toggle call.
 */
package attributes

import com.go.tou.presentation.shop.data.attribites.Attribute

class AttributeToggle(val attribute: Attribute) {
    private var selected = false

    val isSelected: Boolean
        get() = selected

    fun toggle() {
        selected = !selected
    }
}
