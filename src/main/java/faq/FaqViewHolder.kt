/*
 * Draws one FAQ row. bind sets a click that reports the row's position and its expanded state to
 * the listener. It rotates the arrow, sets the title and inflates the item's answer layout into
 * rightLayout, filling in its text according to the item type. For SPANNABLE_TEXT, buildSpannable
 * makes matches of the span word clickable, and a tap either opens a link or navigates back
 * through the listener. Holders are created through the companion factory.
 */
package faq

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.go.tou.R
import app.binding.ListRowBinding
import ext.getColorCompat
import ext.setClickableMatches
import ext.setRotationAnimated
import java.util.regex.Pattern

class FaqViewHolder(
    private val binding: ListRowBinding,
    private val listener: ExpandableItemListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ExpandableFAQItem) {
        // Captured at bind time, so a click reports the state before the toggle, and the listener
        // inverts it.
        val isExpanded = item.isExpanded
        binding.root.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it follows later
            // moves of this holder.
            listener.onItemExpandChanged(
                bindingAdapterPosition,
                isExpanded
            )
        }
        // An expanded row turns the arrow 180 degrees and a collapsed one returns it to 0.
        binding.imageView.setRotationAnimated(if (isExpanded) 180F else 0F)
        binding.textView.setText(item.title)
        binding.rightLayout.apply {
            // Passing the root as parent with attachToRoot false gives the view layout params
            // without adding it to the root.
            val viewRight =
                LayoutInflater.from(binding.root.context)
                    .inflate(item.expendableView, binding.root, false)
            // A recycled holder still holds the previous answer view, so clearing first keeps
            // answer views from piling up.
            removeAllViews()
            addView(viewRight)
            when (item.type) {
                FaqItemType.SINGLE_TEXT -> {
                    // The !! throws if the inflated layout has no R.id.text view.
                    val výRightTextView = viewRight.findViewById<TextView>(R.id.text)!!
                    // With no description, the text stays as the layout defines it.
                    item.description?.also { description -> výRightTextView.setText(description) }
                }

                FaqItemType.SPANNABLE_TEXT -> {
                    val výRightTextView = viewRight.findViewById<TextView>(R.id.text)!!
                    výRightTextView.text = buildSpannable(item.description, item.spanWord)
                    // Without LinkMovementMethod, the clickable spans would not receive taps.
                    výRightTextView.movementMethod = LinkMovementMethod.getInstance()
                    // Hides the tap highlight drawn behind a clicked span.
                    výRightTextView.highlightColor = Color.TRANSPARENT
                    výRightTextView.textSize = 15F
                }

                else -> Unit
            }
        }

        // The answer area on the left is hidden unless the row is expanded.
        binding.leftLayout.isGone = isExpanded.not()
    }

    private fun buildSpannable(
        description: Int?,
        spanWord: Int?
    ): SpannableString {
        // If either resource is missing, the row gets empty text and nothing is clickable.
        if (description == null || spanWord == null) {
            return SpannableString("")
        } else {
            val descriptionString = binding.root.context.getString(description)
            val spanWordString = binding.root.context.getString(spanWord)
            val spannableString = SpannableString(descriptionString)
            // The span word is compiled as a regular expression, so any regex metacharacters in it
            // act as pattern syntax.
            val spannableWord = Pattern.compile(spanWordString)
            spannableString.setClickableMatches(
                spannableWord,
                {
                    // Compares resource ids. Item 10 uses this link resource, so its tap opens the
                    // link, while item 7, with text_support, navigates back.
                    if (spanWord == R.string.text_help_faq_a12_2_link) {
                        listener.openLink()
                    } else {
                        listener.navigateBack()
                    }
                },
                binding.root.context?.let {
                    it.getColorCompat(R.color.green)
                }
            )
            return spannableString
        }
    }

    /**
     * Inflates ListRowBinding against the parent so it gets layout params, but leaves adding it to
     * the RecyclerView.
     */
    companion object FaqViewHolderFactory {
        fun createViewHolder(
            parent: ViewGroup,
            listener: ExpandableItemListener
        ): FaqViewHolder {
            return FaqViewHolder(
                ListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }
}
