package faq

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import javax.inject.Inject
import navigation.NavigationRouter
import ui.BaseBindingFragment

/** Base of the FAQ screen: views are set up and listeners bound with the view, and cleared with it. */
abstract class BaseFaqFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId) {
    @Inject
    lateinit var router: NavigationRouter

    abstract fun setupViews(inflatedView: View, args: Bundle?)

    abstract fun bindListeners()

    abstract fun clearListeners()

    fun navController(): NavigationRouter = router

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view, savedInstanceState)
        bindListeners()
    }

    override fun onDestroyView() {
        clearListeners()
        super.onDestroyView()
    }
}
