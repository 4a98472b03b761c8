/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 * FacebookSdk keeps the application context it is initialised with (by FacebookInitProvider, as
 * the real SDK starts itself).
 */
package com.facebook

import android.content.Context

object FacebookSdk {
    @Volatile
    private var applicationContext: Context? = null

    @JvmStatic
    fun sdkInitialize(context: Context) {
        applicationContext = context.applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = applicationContext != null

    @JvmStatic
    fun getApplicationContext(): Context =
        applicationContext ?: throw FacebookSdkNotInitializedException("The SDK has not been initialized.")
}
