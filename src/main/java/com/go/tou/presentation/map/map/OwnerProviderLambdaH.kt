package com.go.tou.presentation.map.map

import c4.i1_2

/**
 * Supplies the view model store owner from the given producer.
 */
internal class OwnerProviderLambdaH(
    private val producer: () -> i1_2,
) : Function0<i1_2> {
    /**
     * The producer runs again on each call; nothing is stored between calls.
     */
    override fun invoke(): i1_2 {
        return producer()
    }
}
