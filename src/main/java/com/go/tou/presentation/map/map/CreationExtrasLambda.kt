package com.go.tou.presentation.map.map

import androidx.fragment.app.t0_2
import c4.i1_2
import c4.n_2

/**
 * Supplies the creation extras from the given producer, else the owner's
 * default extras, else the empty extras.
 */
internal class CreationExtrasLambda(
    private val extrasProducer: (() -> e4.a_2)?,
    private val owner: Lazy<i1_2>,
) : Function0<e4.a_2> {
    /**
     * A supplied producer always wins; an owner that is not an n_2 falls straight to the last
     * fallback.
     */
    override fun invoke(): e4.a_2 {
        return extrasProducer?.invoke()
            ?: (t0_2.a(owner) as? n_2)?.defaultViewModelCreationExtras
            ?: e4.a_2.a_3.b
    }
}
