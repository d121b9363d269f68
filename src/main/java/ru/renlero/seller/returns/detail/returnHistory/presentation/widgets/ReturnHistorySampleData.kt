/*
 * Holds fixed lists of return-history items used as sample input for the history widgets; the
 * preview in ReturnHistoryScreen reads sampleHistory. Every list follows one pattern: its first
 * item passes startLineShow = false and its last item passes endLineShow = false. Items in between
 * leave both flags at the constructor's defaults. The lists are built once, when the object is
 * first accessed, and are exposed as read-only List values.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation.widgets

import returns.history.ReturnDetailHistoryItemVO

internal object ReturnHistorySampleData {
    /**
     * Two items, the opening request and the approval stage, so each flag is turned off on exactly
     * one item.
     */
    val sampleHistory = listOf(
        ReturnDetailHistoryItemVO(
            "Покупатель создал заявку на возврат",
            "05.04.2023 08:45",
            startLineShow = false
        ),
        ReturnDetailHistoryItemVO(
            "Заявка на согласовании",
            "06.04.2023 11:45",
            endLineShow = false
        )
    )

    /**
     * With a single item, both flags are turned off on that same item, because it is at once the
     * first and the last entry.
     */
    val singleRequestHistory = listOf(
        ReturnDetailHistoryItemVO(
            "Покупатель создал заявку на возврат",
            "05.04.2023 08:45",
            startLineShow = false,
            endLineShow = false
        )
    )

    /**
     * A long list whose middle entries all share one timestamp and keep the default flags. The
     * START and END texts mark the bounds of that middle run, and a few entries carry longer names
     * than the rest.
     */
    val longEventHistory = listOf(
        ReturnDetailHistoryItemVO(
            "Покупатель создал заявку на возврат",
            "05.04.2023 08:45",
            startLineShow = false
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие START",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие с длинным длинным текстом на две строчки",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие с длинным длинным текстом на две строчки и ещё дополнительный текст для третьей строчки",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Промежуточное событие END",
            "05.04.2023 17:15",
        ),
        ReturnDetailHistoryItemVO(
            "Заявка на согласовании",
            "06.04.2023 11:45",
            endLineShow = false
        )
    )
}
