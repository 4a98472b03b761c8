/*
 * Resolves creation extras for a view model: an explicit factory wins, else the owner's defaults,
 * else empty extras.
 */
package app.timetable

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [factory], else the owner's defaults, else empty extras.
 */
internal class CreationExtrasLambdaAlt(
    private val factory: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is read only when factory is null.
     */
    override fun invoke(): CreationExtras =
        factory?.invoke() ?: owner.value.let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory)
                storeOwner.defaultViewModelCreationExtras else
                    CreationExtras.Empty
        }
}
