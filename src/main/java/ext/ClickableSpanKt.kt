/*
 * Attaches ClickableSpan objects to a SpannableString so that tapped text reaches a callback.
 * setClickableMatches runs the pattern over the string and gives each match its own span, while
 * setClickableSpan covers the whole text with one span. Both functions change the receiver in
 * place and return it.
 */
package ext

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern

fun SpannableString.setClickableMatches(
    pattern: Pattern,
    onClickListener: (String) -> Unit,
    @ColorInt colorInt: Int?,
): SpannableString {
    val spannable = this
    val matcher = pattern.matcher(spannable)
    while (matcher.find()) {
        // group(0) is read inside the loop, so each span keeps its own matched text; two matches
        // give two spans that report different strings.
        val matchedText = matcher.group(0)
        val clickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClickListener(matchedText)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // A null colour leaves the default link styling from super unchanged.
                    colorInt?.let { ds.color = colorInt }
                }
            }
        spannable.setSpan(
            clickableSpan,
            matcher.start(),
            matcher.end(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannable
}

fun SpannableString.setClickableSpan(onClickListener: (String) -> Unit, @ColorInt colorInt: Int?): SpannableString {
    val spannable = this
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickListener(spannable.toString())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                colorInt?.let { ds.color = colorInt }
            }
        },
        0,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return spannable
}
