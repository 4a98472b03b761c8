package app.attributes

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/**
 * Base of the product screen: the view is set up when it is created, then its listeners, then
 * the data observed.
 */
abstract class PickerArgs(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun onViewInflated(inflatedView: View, args: Bundle?)

    abstract fun setupListeners()

    abstract fun observeData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
        setupListeners()
        observeData()
    }
}
