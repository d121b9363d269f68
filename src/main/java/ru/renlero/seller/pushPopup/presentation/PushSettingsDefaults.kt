/*
 * Holds a fixed, prefilled view state for the push settings pop-up: ten toggle entries, each
 * pairing a display label with a type string and an initial checked flag. As a Kotlin object it
 * builds defaultState once, on first access, and every reader shares that same list. Only two
 * entries start checked, and the error and loading flags keep their false defaults from the state
 * class.
 */
package ru.renlero.seller.pushPopup.presentation

import pushsettings2.PushSettingsPopUpVO

object PushSettingsDefaults {
    /**
     * Sets only availableSettings. The labels are literal strings rather than loaded resources, so
     * changing any text means editing this list.
     */
    val defaultState = PushSettingsPopUpViewState(
        availableSettings = listOf(
            PushSettingsPopUpVO(
                pushName = "Отзывы покупателей",
                type = "NOTIFICATION",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Возвраты покупателей",
                type = "CHAT",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Сообщения от покупателей",
                type = "SUPPORT",
                isChecked = true,
            ),
            PushSettingsPopUpVO(
                pushName = "Ответы службы поддержки",
                type = "DISCOUNT_REQUEST",
                isChecked = true,
            ),
            PushSettingsPopUpVO(
                pushName = "Заявки на скидку",
                type = "REVIEW",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Еще один очень длинный пункт",
                type = "ORDER_FBS",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Еще один очень длинный пункт 1",
                type = "ORDER_FBO",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Еще один очень длинный пункт 2",
                type = "ORDER_RFBS",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Еще один очень длинный пункт 3",
                type = "ORDER_FBO",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                pushName = "Еще один очень длинный пункт 4",
                type = "ORDER_FBO",
                isChecked = false,
            ),
        )
    )
}
