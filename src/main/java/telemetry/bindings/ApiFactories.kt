/*
 * A companion factory builds a DefaultApiClient on an HttpClient that runs in the given coroutine
 * context, using SdkConfig's client info and base URL plus a fixed bindings string.
 */
package telemetry.bindings

import api.ApiClient
import api.DefaultApiClient
import core.Logger
import kotlin.coroutines.CoroutineContext
import network.HttpClient
import sdk.SdkConfig

interface ApiFactories {

    companion object ApiFactory {
        fun createClient(
            logger: Logger,
            workContext: CoroutineContext
        ): ApiClient {
            val config = SdkConfig.getClientInfo()

            return DefaultApiClient(
                HttpClient(workContext, logger = logger),
                SdkConfig.apiBaseUrl,
                "AndroidBindings/20.37.2",
                config
            )
        }
    }
}
