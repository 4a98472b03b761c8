package com.go.tou.presentation.map.map

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Supplies the creation extras from the given producer, else the owner's
 * default extras, else the empty extras.
 */
internal class CreationExtrasLambdaF(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * An explicit producer takes priority, and an owner that is not an HasDefaultViewModelProviderFactory gets the final
     * fallback.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
