/*
 * Reduces the first system locale's language to a code the app supports.
 */
package app.charger.map

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

abstract class LocaleHelper {

    companion object {

        val languageCode: String
            get() {
                val languageCodeLong = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.language ?: "en"
                val languageCode = languageCodeLong.split("_")[0]
                // Only these six codes pass through; anything else, such as "fr", or a missing
                // locale yields "en".
                return when (languageCode) {
                    "de",
                    "ru",
                    "uk",
                    "pl",
                    "pt",
                    "th" -> languageCode
                    else -> "en"
                }
            }
    }
}
