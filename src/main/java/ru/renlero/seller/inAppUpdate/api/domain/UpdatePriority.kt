package ru.renlero.seller.inAppUpdate.api.domain

/**
 * Приоритет обновления приложения
 */
enum class UpdatePriority {
    /**
     * Обновление является обязательным
     */
    HIGH,

    /**
     * Обновление рекомендовано, но не является критически важным
     */
    MEDIUM,

    /**
     * Обновление не нужно
     */
    NONE
}
