/*
 * Stand-in for the Facebook SDK (facebook-core and facebook-share, com.facebook): sharing goes
 * through the Facebook app and servers, which are not here, so pom.xml leaves the served
 * facebook-core out and these classes stand in for what the app calls.
 */
package com.facebook.share.model

abstract class ShareContent<P : ShareContent<P, E>, E : ShareContent.Builder<P, E>> {
    abstract class Builder<P : ShareContent<P, E>, E : Builder<P, E>> {
        abstract fun build(): P
    }
}
