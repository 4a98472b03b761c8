package app.plugandcharge.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/** Base of the plug-and-charge screens: views are set up and listeners bound with the view; [onViewDestroy] runs as it goes. */
abstract class ChargingBaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun initViews(inflatedView: View, args: Bundle?)

    abstract fun bindListeners()

    abstract fun onViewDestroy()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view, savedInstanceState)
        bindListeners()
    }

    override fun onDestroyView() {
        onViewDestroy()
        super.onDestroyView()
    }
}

/** Base of the plug-and-charge info screen. */
abstract class ChargingInfoBaseFragment(@LayoutRes layoutId: Int) : ChargingBaseFragment(layoutId)
