package ru.renlero.seller.dashboard.master.presentation.model

/**
 * Тип рейтинга
 */
enum class RatingTypeVO {
    /**
     * Рейтинг товаров
     */
    PRODUCTS_GRADE,

    /**
     * Задержка доставки
     */
    DELIVERY_DELAY,

    /**
     * Отмена заказа
     */
    ORDER_CANCELLATION,

    /**
     * Доставка вовремя
     */
    DELIVERY_ON_TIME,

    /**
     * Ценовой индекс
     */
    PRICE_INDEX,

    /**
     * Рейтинг FBO
     */
    FBO_GRADE,

    /**
     * Неизвестный тип
     */
    UNKNOWN
}
