package app.timetable

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] produced by [factory].
 */
internal class StoreOwnerLambdaAlt(
    private val factory: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls factory on every invoke; nothing is cached in this class.
     */
    override fun invoke(): ViewModelStoreOwner = factory.invoke()
}
