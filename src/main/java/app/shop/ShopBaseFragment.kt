package app.shop

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/**
 * Base of a shop category page: the view is set up when it is created and the data observed from
 * the fragment's creation; [onShown] and [onHidden] follow the page's resume and pause.
 */
abstract class ShopBaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun setupView(inflatedView: View, savedInstanceState: Bundle?)

    abstract fun observeData()

    abstract fun onShown()

    abstract fun onHidden()

    /** Observed once per fragment with the fragment as owner, so a value is not delivered again when the view comes back. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onShown()
    }

    override fun onPause() {
        onHidden()
        super.onPause()
    }
}
