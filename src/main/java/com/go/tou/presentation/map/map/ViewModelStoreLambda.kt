package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved store owner.
 */
internal class ViewModelStoreLambda<VS : ViewModelStoreOwner>(
    private val owner: Lazy<VS>
) : () -> ViewModelStore {
    /**
     * Nothing is cached here; every call reads the store from the owner anew. Reading
     * owner.value creates the owner on the first call, not at construction.
     */
    override fun invoke() = owner.value.viewModelStore
}
