/*
 * Describes where a tapped push notification leads. Each case carries the push extras and a URL,
 * and the type parameter names its payload kind. The error case always points to the dashboards
 * screen.
 */
package ru.renlero.seller_app.push

import analytics.Analytics

sealed class PushDestination<ARG_TYPE : Any?>(val extras: Map<String, String?>, val url: String) {
    class ChatDestination(
        pushType: PushType,
        extras: Map<String, String?>,
        url: String
    ) : PushDestination<ChatDeepLink>(extras, url)

    class TextDestination(
        pushType: PushType,
        extras: Map<String, String?>,
        url: String
    ) : PushDestination<String>(extras, url)

    class ErrorDestination(pushType: PushType, e: Throwable?, extras: Map<String, String?>) :
        PushDestination<Nothing?>(extras, "app://dashboards") {
        /**
         * The failure is logged as soon as the object is built, so every ErrorDestination is
         * reported, even when no notification is shown afterwards.
         */
        init {
            Analytics.instance.logError(
                "Push",
                UnknownPushException(
                    messageId = extras["message_id"],
                    md = extras["md"],
                    e = InvalidJsonException(extras["extra"] ?: "", e)
                )
            )
        }
    }
}
