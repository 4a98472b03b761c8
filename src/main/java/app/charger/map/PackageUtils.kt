/*
 * Reports whether a package is installed by asking PackageManager for its info: returned info
 * means true, and a NameNotFoundException means false.
 */
package app.charger.map

import android.content.Context
import android.content.pm.PackageManager

abstract class PackageUtils {
        companion object {
            fun isPackageInstalled(context: Context, packageName: String): Boolean {
                val packageManager: PackageManager = context.packageManager
                return try {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        }
    }
