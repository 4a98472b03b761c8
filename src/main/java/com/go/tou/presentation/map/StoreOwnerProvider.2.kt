package com.go.tou.presentation.map

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val producer: Function0<*>) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        // Unchecked cast: a producer result that is not a ViewModelStoreOwner throws
        // ClassCastException here.
        return producer.invoke() as ViewModelStoreOwner
    }

}
