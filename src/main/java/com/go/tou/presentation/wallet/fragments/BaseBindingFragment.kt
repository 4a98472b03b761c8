package com.go.tou.presentation.wallet.fragments

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * Base of a wallet card page: once its view is made, the page sets up its views, applies the
 * window insets, binds its wallet and finishes its setup, in that order.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : ui.BaseBindingFragment(layoutId) {
    abstract fun setupView(inflatedView: View, args: Bundle?)

    abstract fun applyWindowInsets()

    abstract fun observeAndBindWallet()

    abstract fun onSetupComplete()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view, arguments)
        applyWindowInsets()
        observeAndBindWallet()
        onSetupComplete()
    }
}
