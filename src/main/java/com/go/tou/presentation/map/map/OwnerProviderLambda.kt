package com.go.tou.presentation.map.map

import c4.i1_2

/**
 * Supplies the view model store owner from the given producer.
 */
internal class OwnerProviderLambda(
    private val producer: () -> i1_2,
) : Function0<i1_2> {
    /**
     * Calls the producer on every invocation, so any caching is left to the caller.
     */
    override fun invoke(): i1_2 {
        return producer()
    }
}
