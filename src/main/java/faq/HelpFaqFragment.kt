/*
 * Shows the help FAQ as a list of expandable rows. setupViews builds a fixed list of eleven items,
 * creates a FaqAdapter with this fragment as its listener and submits the list. The fragment then
 * answers the row callbacks. A toggle submits fresh copies with at most one row expanded. A span
 * tap either opens the link string in a browser or navigates to the wallet top-up screen. A click
 * on the image view exits through navController.
 */
package faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.Screens
import com.go.tou.R
import com.go.tou.databinding.FragmentHelpFaqBinding
import ui.viewBinding

class HelpFaqFragment : BaseFaqFragment(
    R.layout.fragment_help_faq
), View.OnClickListener, ExpandableItemListener {
    private val binding by viewBinding(FragmentHelpFaqBinding::bind)

    /**
     * The base list is never mutated, so every item in it stays collapsed; expanded state lives
     * only in the copies submitted later.
     */
    private var items: List<ExpandableFAQItem> = ArrayList()

    private var adapter: FaqAdapter? = null

    /**
     * Nothing is registered here that needs removing.
     */
    override fun clearListeners() {}

    override fun setupViews(inflatedView: View, args: Bundle?) {
        // Must run before submitList, or the empty initial list would be shown.
        buildItems()
        adapter = FaqAdapter(this)

        binding.recyclerView.run {
            // Inside run, a plain adapter would mean RecyclerView's own property, so the
            // fragment's field has to be qualified.
            adapter = this@HelpFaqFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        adapter?.submitList(items)
    }

    private fun buildItems() {
        // Ids equal list indexes, and onItemExpandChanged indexes by adapter position, so both
        // stay in step only while this list order is kept.
        items = listOf(
            ExpandableFAQItem(
                0,
                FaqItemType.CUSTOM,
                R.string.help_faq_q1,
                expendableView = R.layout.item_faq1
            ),
            ExpandableFAQItem(
                1,
                FaqItemType.CUSTOM,
                R.string.help_faq_q2,
                expendableView = R.layout.item_faq2
            ),
            ExpandableFAQItem(
                2,
                FaqItemType.SINGLE_TEXT,
                R.string.help_faq_q3,
                R.string.help_faq_a3,
                expendableView = R.layout.item_faq
            ),
            ExpandableFAQItem(
                3,
                FaqItemType.CUSTOM,
                R.string.help_faq_q4,
                expendableView = R.layout.item_faq3
            ),
            ExpandableFAQItem(
                4,
                FaqItemType.CUSTOM,
                R.string.help_faq_q5,
                expendableView = R.layout.item_faq4
            ),
            ExpandableFAQItem(
                5,
                FaqItemType.CUSTOM,
                R.string.help_faq_q6,
                expendableView = R.layout.item_faq5
            ),
            ExpandableFAQItem(
                6,
                FaqItemType.SINGLE_TEXT,
                R.string.help_faq_q7,
                R.string.help_faq_a7,
                expendableView = R.layout.item_faq
            ),
            ExpandableFAQItem(
                7,
                FaqItemType.SPANNABLE_TEXT,
                R.string.help_faq_q8,
                R.string.help_faq_a8,
                R.string.text_support,
                expendableView = R.layout.item_faq
            ),
            ExpandableFAQItem(
                8,
                FaqItemType.SINGLE_TEXT,
                R.string.help_faq_q9,
                R.string.help_faq_a9,
                expendableView = R.layout.item_faq
            ),
            ExpandableFAQItem(
                9,
                FaqItemType.SINGLE_TEXT,
                R.string.help_faq_q11,
                R.string.help_faq_a11,
                expendableView = R.layout.item_faq
            ),
            ExpandableFAQItem(
                10,
                FaqItemType.SPANNABLE_TEXT,
                R.string.help_faq_q12,
                R.string.help_faq_a12,
                R.string.text_help_faq_a12_2_link,
                expendableView = R.layout.item_faq
            ),
        )
    }

    override fun bindListeners() {
        binding.image.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the image view is registered with this listener, so other views are ignored.
        if (v == binding.image) {
            navController().exit()
        }
    }

    override fun navigateBack() {
        // Opens the wallet top-up screen with both arguments null.
        navController().navigate(Screens.openWalletTopUp(null, null))
    }

    override fun openLink() {
        // Builds a browsable ACTION_VIEW intent whose URI is parsed from the same string resource
        // that FaqViewHolder compares to pick this action.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(getString(R.string.text_help_faq_a12_2_link))
        startActivity(intent)
    }

    /**
     * isExpanded is the row's state before the tap. Tapping collapsed row 3 yields a list where
     * only row 3 is open. Tapping row 3 again passes true, so every row ends closed. Tapping row 5
     * while row 3 is open closes 3 and opens 5.
     */
    override fun onItemExpandChanged(position: Int, isExpanded: Boolean) {
        // Copies start collapsed; only the clicked item toggles
        val currentList = items.map {
            // New objects are needed, because mutating the instances the adapter already holds
            // would make the diff compare each item with itself and find no change.
            it.copy().apply {
                this.isExpanded = false
            }
        }.toMutableList()

        currentList[position].apply {
            this.isExpanded = !isExpanded
        }
        // Scrolls toward the tapped row while the new list is diffed and applied.
        binding.recyclerView.smoothScrollToPosition(position)
        adapter?.submitList(currentList)
    }
}
