package ui.distance

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The injected base of the bottom sheets with injected fields (distance units, map style,
 * support): a BottomSheetDialogFragment in the theme [getStyleResId] names (0: the default),
 * whose fields the fragment component injects when it is attached.
 */
abstract class BaseFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

    /** The fragment component casts to this to inject a sheet. */
    interface Injector {
        fun injectBottomSheet(sheet: BaseFragment)
    }

    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    open fun getStyleResId(): Int = 0

    override fun getTheme(): Int = getStyleResId()

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: FragmentComponentManager(this).also { componentManager = it }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectBottomSheet(this)
        }
    }
}
