/*
 * Passes the invitation link and share-location link calls of InvitationApi straight through,
 * returning their results unchanged.
 */
package app.data.remote

import api.InvitationApi

class DynamicLinksRepository(
    private val dynamicLinksApi: InvitationApi
) {
    suspend fun fetchDynamicLinks() = dynamicLinksApi.getInvitationLink()
    suspend fun resolveDynamicLink(link: String) = dynamicLinksApi.getShareLocationLink(link)
}
