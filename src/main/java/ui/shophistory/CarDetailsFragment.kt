package ui.shophistory

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment
import ui.viewBinding

/**
 * Base of a list screen: the view is set up when it is created, then its listeners, then the view
 * model observed.
 */
abstract class CarDetailsFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun onViewInflated(inflatedView: View, args: Bundle?)

    abstract fun setupListeners()

    abstract fun observeViewModel()

    /** The view binding of this screen, bound to its view with [binder]. */
    protected fun <T : ViewBinding> binding(binder: (View) -> T) = viewBinding(binder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }
}
