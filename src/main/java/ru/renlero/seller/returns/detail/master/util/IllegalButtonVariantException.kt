/*
 * Argument exception whose message names the unhandled actions_bottom.variant value the server
 * returned, so a mapping failure shows the offending value.
 */
package ru.renlero.seller.returns.detail.master.util

internal class IllegalButtonVariantException(variant: String) : IllegalArgumentException(
    "Ошбика маппинга на деталях возврата, в блоке принятия решений: " +
        "сервер вернул необрабатываемое значение в поле actions_bottom.variant - $variant",
)
