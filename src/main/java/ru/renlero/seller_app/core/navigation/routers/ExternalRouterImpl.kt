/*
 * Turns external navigation requests into NavCommand values and pushes them without suspending
 * into one shared flow, which a collector reads and carries out. The methods share only that flow,
 * so commands reach collectors in call order. A request made while nobody collects is lost,
 * because nothing is replayed.
 */
package ru.renlero.seller_app.core.navigation.routers

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import links.CustomizableUrl
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller_app.core.android.api.navigation.commands.NavUrl

class ExternalRouterImpl : ExternalRouter {
    /**
     * tryEmit never suspends here. Up to 1000 commands can wait for the slowest collector; once
     * that many are pending, the 1001st is discarded rather than the older ones. With replay 0 and
     * no subscriber, the value is dropped at once.
     */
    private val commands: MutableSharedFlow<NavCommand> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    override val commandFlow: SharedFlow<NavCommand> = commands.asSharedFlow()

    override fun openAppStore() {
        commands.tryEmit(NavCommand.OpenAppStore)
    }

    override fun openAppSettings() {
        commands.tryEmit(NavCommand.OpenAppSettings)
    }

    override fun openLink(url: CustomizableUrl) {
        commands.tryEmit(
            NavCommand.LaunchUrl(
                NavUrl.Customizable(url)
            )
        )
    }

    override fun dialPhone(phoneNumber: String) {
        commands.tryEmit(NavCommand.ToPhoneCaller(phoneNumber))
    }

    /**
     * Emits a ShareUrl command holding the url and its query map as given; no query string is
     * built here.
     */
    override fun openUrlWithParams(url: String, queryParameters: Map<String, String>) {
        commands.tryEmit(NavCommand.ShareUrl(url, queryParameters))
    }

    /**
     * Wraps any Uri in an OpenPdf command, whatever the Uri points to.
     */
    override fun openUri(uri: Uri) {
        commands.tryEmit(NavCommand.OpenPdf(uri))
    }

    override fun openLinkInApp(url: CustomizableUrl) {
        commands.tryEmit(NavCommand.ToBrowser(NavUrl.Customizable(url)))
    }

    override fun openApp(packageName: String) {
        commands.tryEmit(NavCommand.OpenAppInMarket(packageName))
    }

    override fun sendEmail(bundle: Bundle?, email: String) {
        commands.tryEmit(NavCommand.ToEmailLink(email, bundle))
    }

    override fun openUrl(url: String) {
        commands.tryEmit(
            NavCommand.LaunchUrl(
                NavUrl.Simple(url),
            ),
        )
    }

    override fun openCategory() {
        // No category is ever supplied here, so this always fails.
        throw NullPointerException("category")
    }

    override fun openExternalUrl() {
        // No url is ever supplied here, so this always fails.
        throw NullPointerException("url")
    }
}
