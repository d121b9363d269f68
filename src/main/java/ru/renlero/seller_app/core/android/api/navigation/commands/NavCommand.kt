/*
 * A closed set of navigation requests, in which data classes carry the arguments a request needs
 * and parameterless requests are singletons. Because the class is sealed, every subclass is in
 * this file, so a when over a NavCommand can be exhaustive without an else branch.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import android.net.Uri
import android.os.Bundle

sealed class NavCommand {

    data class ToEmailLink(
        val email: String,
        val bundle: Bundle? = null,
    ) : NavCommand()

    data class ToPhoneCaller(
        val phoneNumber: String,
    ) : NavCommand()

    data class OpenPdf(
        val uri: Uri,
    ) : NavCommand()

    data class ToBrowser(
        val url: NavUrl,
    ) : NavCommand()

    /**
     * The query parameters are kept apart from the url string as key-value pairs.
     */
    data class ShareUrl(
        val url: String,
        val queryParameters: Map<String, String>,
    ) : NavCommand()

    data class LaunchUrl(
        val url: NavUrl,
    ) : NavCommand()

    data class OpenAppInMarket(
        val packageName: String,
    ) : NavCommand()

    data class ToAppCategory(
        val category: String,
    ) : NavCommand()

    object EmptyCommand : NavCommand()

    object BlankCommand : NavCommand()

    object OpenAppStore : NavCommand()

    object OpenAppSettings : NavCommand()

    object OpenNotificationSettings : NavCommand()
}
