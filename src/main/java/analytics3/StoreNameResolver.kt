/*
 * Reports which store installed this app, as a readable name taken from the installer package.
 */
package analytics3

import analytics.IdentifierSource
import android.content.Context

class StoreNameResolver(private val context: Context) : IdentifierSource {

    private val storeNamesByPackage = mapOf(
        "com.android.vending" to "Google Play",
        "com.huawei.appmarket" to "App Gallery",
        "com.xiaomi.mipicks" to "GetApps",
        "com.sec.android.app.samsungapps" to "Galaxy Store",
        "com.hihonor.appmarket" to "AppMarket",
        "ru.vk.store" to "RuStore"
    )

    override fun getIdentifier() = context.packageManager
        .getInstallerPackageName(context.packageName)
        .let { installerPackage ->
            if (installerPackage == null) {
                "Unknown"
            } else {
                // Installers missing from the table fall back to their raw package name, so
                // "org.example.store" is returned unchanged. A null installer gives "Unknown".
                storeNamesByPackage[installerPackage] ?: installerPackage
            }
        }
}
