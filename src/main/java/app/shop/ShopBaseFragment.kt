package app.shop

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/**
 * Base of a shop category page: the view is set up when it is created, then the data observed;
 * [onShown] and [onHidden] follow the page's resume and pause as the pager shows it.
 */
abstract class ShopBaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun setupView(inflatedView: View, savedInstanceState: Bundle?)

    abstract fun observeData()

    abstract fun onShown()

    abstract fun onHidden()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view, savedInstanceState)
        observeData()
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
