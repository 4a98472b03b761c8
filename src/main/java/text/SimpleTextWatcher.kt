package text

import android.text.TextWatcher

/**
 * A TextWatcher whose implementers override only the callbacks they need; the other two do nothing.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
