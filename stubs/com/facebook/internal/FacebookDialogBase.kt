/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 * A dialog shows content through the Facebook app; none is here, so show() reports an error to the
 * registered callback.
 */
package com.facebook.internal

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

abstract class FacebookDialogBase<CONTENT, RESULT>(
    protected val activity: Activity,
    var requestCode: Int,
) {
    private var callback: FacebookCallback<RESULT>? = null

    open fun canShow(content: CONTENT): Boolean = false

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<RESULT>, requestCode: Int) {
        this.requestCode = requestCode
        registerCallback(callbackManager, callback)
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<RESULT>) {
        this.callback = callback
        (callbackManager as? CallbackManager.Impl)?.registerCallback(requestCode) { resultCode, data ->
            onResult(callback, resultCode, data)
            true
        }
    }

    protected abstract fun onResult(callback: FacebookCallback<RESULT>, resultCode: Int, data: Intent?)

    fun show(content: CONTENT) {
        if (!canShow(content)) {
            callback?.onError(FacebookException("Unable to show the provided content: no Facebook app"))
        }
    }
}
