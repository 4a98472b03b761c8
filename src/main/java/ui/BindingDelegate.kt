package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BindingDelegate<out T : ViewBinding>(
    private val binder: (view: View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return resolveBinding(thisRef, property)
    }

    private var cachedBinding: T? = null

    /**
     * Binds on first access; requireView throws if the view does not exist yet or anymore.
     */
    fun resolveBinding(thisRef: Fragment, property: KProperty<*>): T {
        var cached = cachedBinding
        return if (cached == null) {
            val view = thisRef.requireView()
            cached = binder(view)
            // Read as the view goes (onDestroyView), after its lifecycle ended, the binding is
            // not kept: no later destroy would drop it, and the next view would get this one's.
            if (thisRef.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) attachToLifecycle(thisRef, cached)
            cached
        } else {
            cached
        }
    }

    private fun attachToLifecycle(fragment: Fragment, binding: T) {
        // Removing first means the delegate is never registered twice on the same view lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        cachedBinding = binding
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    // The binding must not outlive the fragment's view
    override fun onDestroy(owner: LifecycleOwner) {
        // The next access after this binds the new view.
        cachedBinding = null
    }
}

/**
 * `val binding by viewBinding(XBinding::bind)`: the fragment's view binding, bound on first access
 * after the view exists and dropped with the view.
 */
fun <T : ViewBinding> Fragment.viewBinding(binder: (view: View) -> T): BindingDelegate<T> = BindingDelegate(binder)
