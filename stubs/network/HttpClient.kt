// Stand-in for the payments SDK's HTTP client (outside code): holds the context its calls would run in.
package network

import core.Logger
import kotlin.coroutines.CoroutineContext

class HttpClient(val workContext: CoroutineContext, val logger: Logger)
