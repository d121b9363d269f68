/*
 * Base exception whose message records the creation time, message id, push user id and push type,
 * optionally wrapping an InvalidJsonException.
 */
package ru.renlero.seller_app.push

import java.time.LocalDateTime

abstract class PushException(
    messageId: String?,
    pushUserId: String?,
    pushType: PushType,
    e: InvalidJsonException?
) : Exception(
    "timestamp = ${LocalDateTime.now()}, " +
            "messageId = $messageId, " +
            "pushUserId = $pushUserId, " +
            "pushType = ${pushType.name}, " +
            "extraId = null, " +
            "",
    e
)
