/*
 * Wires the back and contact buttons in setupViews and handles both taps in onClick; the screen
 * observes nothing and loads nothing.
 */
package contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.go.tou.R
import ui.BaseFragment

/** The profile's "contact" screen: opens the company's contact page, or goes back. */
class ContactFragment : BaseFragment(R.layout.fragment_contact), View.OnClickListener {

    override fun setupViews(root: View, savedInstanceState: Bundle?) {
        // requireViewById throws if either id is absent from the layout, so a missing button fails
        // here instead of being left without a listener.
        ViewCompat.requireViewById<View>(root, R.id.backButton).setOnClickListener(this)
        ViewCompat.requireViewById<View>(root, R.id.contactButton).setOnClickListener(this)
    }

    override fun setupObservers() = Unit

    override fun setupData() = Unit

    override fun onClick(v: View?) {
        when (v?.id) {
            // A browsable view intent opens the url_contact string's address in an app that
            // handles web links.
            R.id.contactButton -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_contact)))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
            )
            R.id.backButton -> router.exit()
        }
    }
}
