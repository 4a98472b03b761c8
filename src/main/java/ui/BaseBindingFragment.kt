package ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The base every screen reaches: it holds the fragment's component (built from the activity's),
 * injects the fragment when it is attached, and builds its view models through the component.
 * The generated fragment bases override [inject] or [injectOnce] with their own injector.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId),
    GeneratedComponentManagerHolder {

    /** Injects the fields of a fragment that has no injector of its own. */
    interface MembersInjector {
        fun injectMembers(fragment: BaseBindingFragment)
    }

    private var componentManager: FragmentComponentManager? = null
    private var membersInjected = false

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: FragmentComponentManager(this).also { componentManager = it }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun inject() = injectOnce()

    protected open fun injectOnce() {
        if (!membersInjected) {
            membersInjected = true
            (generatedComponent() as MembersInjector).injectMembers(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
