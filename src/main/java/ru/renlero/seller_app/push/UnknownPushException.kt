/*
 * Reports an unreadable push as an UNKNOWN-type PushException wrapping the parse error.
 */
package ru.renlero.seller_app.push

class UnknownPushException(messageId: String?, md: String?, e: InvalidJsonException) :
    PushException(messageId, md, PushType.UNKNOWN, e)
