package com.go.tou.presentation.map.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to the Observer interface.
internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Implements Observer
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    // Equal to any function-backed observer that wraps the same function
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so two adapters around the same function match as
        // the same observer.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Must stay consistent with equals, which compares only the function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
