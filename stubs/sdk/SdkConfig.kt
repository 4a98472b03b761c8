// Stand-in for the payments SDK's configuration (outside code). The API base is a setting
// (system property payments.url) that points at this machine unless set.
package sdk

object SdkConfig {
    val apiBaseUrl: String
        get() = System.getProperty("payments.url") ?: "http://127.0.0.1"

    /** What the client tells the API about itself; this stand-in adds nothing to the user agent. */
    fun getClientInfo(): Map<String, String> = emptyMap()
}
