/*
 * Declares requests to open the store, settings, links, a phone dialer, other apps or email;
 * implementations publish them as NavCommand values on the inherited flow.
 */
package ru.renlero.seller_app.core.navigation.routers

import android.net.Uri
import android.os.Bundle
import links.CustomizableUrl
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand

interface ExternalRouter : CommandSource<NavCommand> {
    fun openAppStore()
    fun openAppSettings()
    fun openLink(url: CustomizableUrl)
    fun dialPhone(phoneNumber: String)
    fun openUrlWithParams(url: String, queryParameters: Map<String, String>)
    fun openUri(uri: Uri)
    fun openLinkInApp(url: CustomizableUrl)
    fun openApp(packageName: String)
    fun sendEmail(bundle: Bundle?, email: String)
    /**
     * Default body: sends an email to a fixed support address with no extra bundle.
     */
    fun contactMarketplace() = sendEmail(null, "support@seller-help.example")
    fun openUrl(url: String)
    fun openCategory()
    fun openExternalUrl()
}
