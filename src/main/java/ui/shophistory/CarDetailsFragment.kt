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
 * Base of a list screen: the view is set up when it is created, then its listeners; the view model
 * is observed from its creation.
 */
abstract class CarDetailsFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun onViewInflated(inflatedView: View, args: Bundle?)

    abstract fun setupListeners()

    /** Pads the screen's views for the system bars; a screen without its own handling leaves them. */
    open fun setupInsets() {}

    abstract fun observeViewModel()

    /** The view binding of this screen, bound to its view with [binder]. */
    protected fun <T : ViewBinding> binding(binder: (View) -> T) = viewBinding(binder)

    /** Observed once per fragment with the fragment as owner, so a value is not delivered again when the view comes back. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
        setupInsets()
        setupListeners()
    }
}
