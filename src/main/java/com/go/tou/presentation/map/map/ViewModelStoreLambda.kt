package com.go.tou.presentation.map.map

import androidx.fragment.app.t0_2
import c4.h1_2
import c4.i1_2

/**
 * Supplies the view model store of the lazily resolved store owner.
 */
internal class ViewModelStoreLambda(
    private val owner: kotlin.Lazy<i1_2>,
) : kotlin.jvm.functions.Function0<h1_2> {
    /**
     * Nothing is cached here; every call reads the store from the owner anew.
     */
    override fun invoke(): h1_2 {
        return t0_2.a(owner).viewModelStore
    }
}
