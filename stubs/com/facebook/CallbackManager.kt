/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 * The callback manager hands an activity result to the callback registered for its request code.
 */
package com.facebook

import android.content.Intent

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = Impl()
    }

    /** Takes (resultCode, data) and returns whether it handled the result. */
    class Impl : CallbackManager {
        private val callbacks = HashMap<Int, (Int, Intent?) -> Boolean>()

        fun registerCallback(requestCode: Int, callback: (Int, Intent?) -> Boolean) {
            callbacks[requestCode] = callback
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            callbacks[requestCode]?.invoke(resultCode, data) ?: false
    }
}
