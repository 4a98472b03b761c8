package com.go.tou.presentation.map.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda<VS : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<VS>
) : () -> CreationExtras {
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
