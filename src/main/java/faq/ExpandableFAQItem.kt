/*
 * Holds one FAQ row's string and layout resource ids and whether that row is open.
 */
package faq

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class ExpandableFAQItem(
    val id: Int,
    val type: FaqItemType,
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    @StringRes val spanWord: Int? = null,
    @LayoutRes val expendableView: Int
) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy() ignore it, and a copy()
     * always starts at false.
     */
    var isExpanded: Boolean = false
}
