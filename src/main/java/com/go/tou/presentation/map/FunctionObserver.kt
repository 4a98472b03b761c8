/*
 * Wraps a one-argument function as a LiveData Observer, with equality and hash based on the
 * wrapped function, so two wrappers around the same function compare equal, for example when
 * looking one up for removal.
 */
package com.go.tou.presentation.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any observer that is also a FunctionAdapter whose delegate equals this function,
        // not only other FunctionObserver instances.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }

}
