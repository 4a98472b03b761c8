package app.attributes

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/**
 * Base of the product screen: the view is set up when it is created, then its listeners; the data
 * is observed from the fragment's creation.
 */
abstract class PickerArgs(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun onViewInflated(inflatedView: View, args: Bundle?)

    abstract fun setupListeners()

    abstract fun observeData()

    /** Observed once per fragment with the fragment as owner, so a value is not delivered again when the view comes back. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
        setupListeners()
    }
}
