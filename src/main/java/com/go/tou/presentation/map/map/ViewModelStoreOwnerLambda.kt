/*
 * Wraps a producer function as a function object, calling it afresh on each invoke.
 */
package com.go.tou.presentation.map.map

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = producer.invoke()
}
