/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 * Photo content is shared through the Facebook app, which is not here: canShow answers false.
 */
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import com.facebook.FacebookCallback
import com.facebook.internal.FacebookDialogBase
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent

class ShareDialog(activity: Activity) :
    FacebookDialogBase<ShareContent<*, *>, Sharer.Result>(activity, DEFAULT_REQUEST_CODE) {

    override fun canShow(content: ShareContent<*, *>): Boolean = canShow(content.javaClass)

    override fun onResult(callback: FacebookCallback<Sharer.Result>, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(Sharer.Result(data?.getStringExtra("postId")))
        } else {
            callback.onCancel()
        }
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0xface

        @JvmStatic
        fun canShow(contentType: Class<out ShareContent<*, *>>): Boolean = false
    }
}
