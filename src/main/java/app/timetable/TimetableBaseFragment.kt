package app.timetable

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/**
 * Base of the timetable screen: once its view is created, the view is set up, then its insets and
 * click listeners, and then the view models are observed.
 */
abstract class TimetableBaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun onViewInflated(inflatedView: View, args: Bundle?)

    abstract fun setupInsets()

    abstract fun setupClickListeners()

    abstract fun observeViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewInflated(view, savedInstanceState)
        setupInsets()
        setupClickListeners()
        observeViewModel()
    }
}
