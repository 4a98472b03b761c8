/*
 * Returns an EditText's current filters with one filter appended, and leaves the EditText
 * unchanged.
 */
package ext

import android.text.InputFilter
import android.widget.EditText

fun addInputFilter(text: EditText?, inputFilter: InputFilter): Array<InputFilter> {

    val currentFilters: ArrayList<InputFilter> = arrayListOf()

    // A null EditText yields an array that holds just the new filter.
    text?.filters?.let {
        currentFilters.addAll(it)
    }

    val newFilters = arrayOfNulls<InputFilter>(currentFilters.size)
    currentFilters.add(inputFilter)

    return currentFilters.toArray(newFilters)
}
