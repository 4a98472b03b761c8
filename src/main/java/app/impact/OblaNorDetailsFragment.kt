/*
 * Shows three rich-text blocks, each a bold 17sp title, a space and a 14sp description built from
 * a pair of string resources, and opens the favourites screen when the cover image is tapped.
 * setupViews fills the three text views, and setupData registers the fragment itself as the cover
 * image's click listener. onClick then routes by comparing the clicked view with
 * binding.coverImage, so the same handler could serve more views. setupObservers has nothing to
 * observe and stays empty.
 */
package app.impact

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.inSpans
import com.go.tou.R
import app.navigation.Screens
import app.binding.AnimatedDetailBinding
import ext.spToPx
import ui.BaseFragment
import ui.viewBinding

class OblaNorDetailsFragment : BaseFragment(R.layout.fragment_my_impact_details), View.OnClickListener {

    private val binding by viewBinding(AnimatedDetailBinding::bind)


    override fun setupViews(inflatedView: View, args: Bundle?) {
        binding.bodyText.text =
            buildTitleDescription(R.string.impact_details_first_title, R.string.impact_details_first_description)
        binding.titleText.text =
            buildTitleDescription(R.string.impact_details_second_title, R.string.impact_details_second_description)
        binding.ratingText.text =
            buildTitleDescription(R.string.impact_details_third_title, R.string.impact_details_third_description)
    }

    override fun setupObservers() {

    }

    override fun setupData() {
        binding.coverImage.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v) {
            // The when has no else branch, so a click from any other view does nothing.
            binding.coverImage -> router.navigateTo(Screens.openFavourites())
        }
    }

    /**
     * Helper function for building a title-description combo text.
     **/
    private fun buildTitleDescription(
        @StringRes resTitle: Int,
        @StringRes resDesc: Int
    ): CharSequence {
        val title = getString(resTitle)
        val desc = getString(resDesc)

        return SpannableStringBuilder().apply {
            val titleSpans = arrayOf<Any>(
                AbsoluteSizeSpan(spToPx(17)),
                StyleSpan(Typeface.BOLD)
            )
            // The spread passes both spans, so the size and the bold style cover exactly the
            // title's character range.
            inSpans(*titleSpans) {
                append(title)
            }
            // The space is appended outside any span, so it keeps the text view's default size and
            // style.
            append(" ")
            val descSpan = AbsoluteSizeSpan(spToPx(14))
            inSpans(descSpan) {
                append(desc)
            }
        }
    }
}
