/*
 * Models outward navigation requests (URLs, sharing, email, app store, PDF, dialer) as effects and
 * dispatches each one through an injected ExternalRouter. The handler's filter accepts any
 * ExternalNavEffect. handle matches the concrete type, makes one router call and then returns
 * null. Some variants carry fields that their router call does not receive.
 */
package ru.renlero.seller.core.tea.effects

import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import mvi.AppEffect
import app.mvi2.FilteredEffectHandler
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter

/**
 * The interface is not sealed, so other implementations can exist. The when in handle is a
 * statement with no else, so any type it does not list reaches no router call.
 */
interface ExternalNavEffect : AppEffect {

    data class OpenUrl(val url: String) : ExternalNavEffect
    data class OpenCustomUrl(val url: String) : ExternalNavEffect
    data class OpenUrlExternal(val url: String) : ExternalNavEffect
    data class OpenCustomUrlExternal(val url: String) : ExternalNavEffect
    data class ShareUrl(val url: String, val queryParameters: Map<String, String>) : ExternalNavEffect
    object Close : ExternalNavEffect
    object Back : ExternalNavEffect
    /**
     * sendEmail takes the bundle before the address, the reverse of this constructor's order.
     */
    data class OpenEmail(val email: String, val bundle: Bundle) : ExternalNavEffect
    data class OpenAppCategory(val category: String) : ExternalNavEffect

    data class OpenPdf(val uri: Uri) : ExternalNavEffect

    data class OpenMarket(val packageName: String) : ExternalNavEffect

    data class OpenPhoneCaller(val phoneNumber: String) : ExternalNavEffect

    class Handler(
        private val router: ExternalRouter
    ) : FilteredEffectHandler<ExternalNavEffect>(
        filter = { it is ExternalNavEffect }
    ) {
        override suspend fun handle(scope: CoroutineScope, effect: ExternalNavEffect): Nothing? {
            when (effect) {
                is OpenUrl -> router.openUrl(effect.url)
                is OpenCustomUrl -> router.openLink(effect.url)
                is OpenUrlExternal -> router.openUrlFallback()
                is OpenCustomUrlExternal -> router.openLinkInApp(effect.url)
                is ShareUrl -> router.openUrlWithParams(effect.url, effect.queryParameters)
                // Back and Close are singleton objects, so they are matched by equality rather
                // than with is.
                Back -> router.openAppStore()
                Close -> router.openAppSettings()
                is OpenAppCategory -> router.openCategory()
                is OpenEmail -> router.sendEmail(effect.bundle, effect.email)
                is OpenPdf -> router.openUri(effect.uri)
                is OpenMarket -> router.openApp(effect.packageName)
                is OpenPhoneCaller -> router.dialPhone(effect.phoneNumber)
            }
            // The return type Nothing? admits only null, so handle returns null for every effect,
            // whichever branch ran.
            return null
        }
    }
}
