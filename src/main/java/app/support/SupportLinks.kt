/*
 * Maps each supported network to a link and an optional app package, used both to check whether a
 * network's app is installed and to open its link through the router.
 */
package app.support

import android.content.Context
import app.charger.map.PackageUtils
import navigation.NavigationRouter
import app.navigation.Screens

class SupportLinks {
    data class SocialNetworkData(val link: String, val packageName: String?)

    private val supportLinks = mapOf(
        SupportNetwork.SUPPORT_TELEGRAM to SocialNetworkData("https://t.me/sample_helpdesk", null),
        SupportNetwork.SUPPORT_MESSENGER to SocialNetworkData("https://www.facebook.com/messages/sampleshop", null),
        SupportNetwork.SUPPORT_WHATSAPP to SocialNetworkData("https://wa.me/qr/SAMPLEQRCODE01", null),
        SupportNetwork.SUPPORT_VIBER to SocialNetworkData("viber://add?number=15550100000", "com.viber.voip"),
    )

    fun canHandle(context: Context, supportNetwork: SupportNetwork): Boolean {
        val packageName = supportLinks[supportNetwork]?.packageName
        /**
         * A missing entry or a null package gives false, so with this table only Viber can return
         * true.
         */
        return packageName?.let { PackageUtils.isPackageInstalled(context, it) } ?: false
    }

    fun openNetwork(supportNetwork: SupportNetwork, router: NavigationRouter) {
        // Networks without an entry are ignored without error.
        supportLinks[supportNetwork]?.let {
            router.navigateTo(Screens.openUri(it.link))
        }
    }
}
