package com.go.tou.presentation.wallet.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import ext.hideFragmentKeyboard
import javax.inject.Inject
import navigation.NavigationRouter
import navigation.OnBackPressedHandler
import ui.BaseBindingFragment

/**
 * Base of the wallet screens. With the view: [onViewReady], [setupViews], [setupToolbar] and
 * [setupListeners]; once the activity is created: [observeData] and [observeViewModels]; as the
 * view goes: [onViewDestroyed]. Each screen overrides the steps it uses.
 */
abstract class WalletBaseFragment(@LayoutRes layoutId: Int) : BaseBindingFragment(layoutId), OnBackPressedHandler {
    @Inject
    lateinit var router: NavigationRouter

    open fun onViewReady(inflatedView: View, savedInstanceState: Bundle?) {}

    open fun setupViews(inflatedView: View, args: Bundle?) {}

    open fun setupToolbar() {}

    open fun setupListeners() {}

    open fun observeData() {}

    open fun observeViewModels() {}

    open fun onViewDestroyed() {}

    fun hideKeyboard() {
        view?.let { hideFragmentKeyboard() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
        setupViews(view, arguments)
        setupToolbar()
        setupListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
        observeViewModels()
    }

    override fun onDestroyView() {
        onViewDestroyed()
        super.onDestroyView()
    }

    /** Leaves the screen; the press is reported as not consumed, as on the other screens. */
    override fun onBackPressed(): Boolean {
        router.navigateBack()
        return false
    }
}
