package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda<VS : ViewModelStoreOwner>(
    private val owner: Lazy<VS>
) : () -> ViewModelStore {
    /**
     * Reading owner.value creates the owner on the first call, not at construction.
     */
    override fun invoke() = owner.value.viewModelStore
}
