package com.go.tou.presentation.map

/**
 * Something running that can be stopped; the holder calls [cancel] when it is torn down.
 */
interface Cancellable {
    fun cancel()
}
