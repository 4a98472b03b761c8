/*
 * Base for fragments that splits setup into hooks driven by the lifecycle. Once the view exists,
 * setupViews runs and then the keyboard is hidden. When the activity is created, setupData runs
 * and then setupObservers. Back presses are handed to the injected router, so injection must
 * happen before any back press.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import ext.hideFragmentKeyboard
import javax.inject.Inject
import navigation.OnBackPressedHandler
import navigation.NavigationRouter

abstract class BaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId), OnBackPressedHandler {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun setupData()

    abstract fun setupViews(root: View, savedInstanceState: Bundle?)

    abstract fun setupObservers()

    override fun onBackPressed(): Boolean {
        router.navigateBack()
        return false
    }

    open fun hideKeyboard() {
        // Skipped when the fragment has no view.
        view?.let {
            hideFragmentKeyboard()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated comes after onViewCreated, so views built in setupViews already exist
        // here.
        setupData()

        setupObservers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view, savedInstanceState)

        hideKeyboard()
    }
}
