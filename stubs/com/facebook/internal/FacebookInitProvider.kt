/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 * This provider initialises FacebookSdk at start-up, as the real SDK's does; the manifest declares it.
 */
package com.facebook.internal

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.facebook.FacebookSdk

class FacebookInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        context?.let { FacebookSdk.sdkInitialize(it) }
        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
