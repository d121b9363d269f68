package ru.renlero.seller.evdaLia.promotionInfo

/**
 * Действие на экране информации о продвижении в трафарет
 */
sealed class PromotionInfoAction {
    /**
     * Действие при нажатии на кнопку закрытия
     */
    object CloseAction : PromotionInfoAction()

    /**
     * Действие при нажатии на кнопку подробной информации
     */
    object HelpAction : PromotionInfoAction()

    /**
     * Действие при нажатии на кнопку веб-версии
     */
    object WebAction : PromotionInfoAction()
}
