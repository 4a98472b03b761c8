// Stand-in for the payments SDK's default API client (outside code): holds what ApiFactories hands it.
package api

import network.HttpClient

class DefaultApiClient(
    val httpClient: HttpClient,
    val baseUrl: String,
    val userAgent: String,
    val clientInfo: Map<String, String>,
) : ApiClient
