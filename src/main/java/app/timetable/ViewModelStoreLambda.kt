package app.timetable

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
internal class ViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner on the first call.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
