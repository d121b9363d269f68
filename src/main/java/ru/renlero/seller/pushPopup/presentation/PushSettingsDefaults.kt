package ru.renlero.seller.pushPopup.presentation

import pushsettings2.PushSettingsPopUpVO

/**
 * A fixed ten-item sample state, built without storage or network.
 */
object PushSettingsDefaults {
    /**
     * pushType is not unique here: ORDER_FBO occurs three times. Anything keyed by pushType would
     * merge those rows. Two items start checked, so saving this list as-is takes the notification
     * check path.
     */
    val defaultState = PushSettingsPopUpViewState(
        availableSettings = listOf(
            PushSettingsPopUpVO(
                name = "Отзывы покупателей",
                pushType = "NOTIFICATION",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Возвраты покупателей",
                pushType = "CHAT",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Сообщения от покупателей",
                pushType = "SUPPORT",
                isChecked = true,
            ),
            PushSettingsPopUpVO(
                name = "Ответы службы поддержки",
                pushType = "DISCOUNT_REQUEST",
                isChecked = true,
            ),
            PushSettingsPopUpVO(
                name = "Заявки на скидку",
                pushType = "REVIEW",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Еще один очень длинный пункт",
                pushType = "ORDER_FBS",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Еще один очень длинный пункт 1",
                pushType = "ORDER_FBO",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Еще один очень длинный пункт 2",
                pushType = "ORDER_RFBS",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Еще один очень длинный пункт 3",
                pushType = "ORDER_FBO",
                isChecked = false,
            ),
            PushSettingsPopUpVO(
                name = "Еще один очень длинный пункт 4",
                pushType = "ORDER_FBO",
                isChecked = false,
            ),
        )
    )
}
