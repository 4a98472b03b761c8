/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 */
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)

class FacebookSdkNotInitializedException(message: String?) : FacebookException(message)
