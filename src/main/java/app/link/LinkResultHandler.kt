/*
 * Turns lifecycle callbacks and activity results into calls on a LinkEventsReporter, one call per
 * recognised case. handleResult picks the call by result subtype and hands one subtype to
 * handleBackResult; unmatched results make no call.
 */
package app.link

import app.link.result.LinkActivityResult

internal class LinkResultHandler(private val linkEventsReporter: LinkEventsReporter) {
    fun onLinkRequested() {
        linkEventsReporter.f()
    }

    fun onLinkCancelled() {
        linkEventsReporter.d()
    }

    fun handleResult(linkActivityResult: LinkActivityResult) {
        when (linkActivityResult) {
            is LinkActivityResult.a -> handleBackResult(linkActivityResult)
            is LinkActivityResult.b -> linkEventsReporter.j()
            is LinkActivityResult.c -> linkEventsReporter.e(linkActivityResult.a())
            else -> Unit
        }
    }

    /**
     * Only BackPressed and LoggedOut are reported; any other value from a() is dropped with no
     * reporter call.
     */
    private fun handleBackResult(backResult: LinkActivityResult.a) {
        when (backResult.a()) {
            LinkActivityResult.a.b.BackPressed -> linkEventsReporter.c()
            LinkActivityResult.a.b.LoggedOut -> linkEventsReporter.k()
            else -> Unit
        }
    }
}
