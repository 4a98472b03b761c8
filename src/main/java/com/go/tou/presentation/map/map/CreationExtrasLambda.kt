package com.go.tou.presentation.map.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras from the given producer, else the owner's
 * default extras, else the empty extras.
 */
internal class CreationExtrasLambda<VS : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<VS>
) : () -> CreationExtras {
    /**
     * A supplied producer always wins; an owner that is not a HasDefaultViewModelProviderFactory
     * falls straight to the last fallback.
     */
    override fun invoke(): CreationExtras {
        // An explicit producer wins. Without one, the owner's default extras are used, then Empty.
        // The owner is resolved only when no producer is given.
        return extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
    }
}
