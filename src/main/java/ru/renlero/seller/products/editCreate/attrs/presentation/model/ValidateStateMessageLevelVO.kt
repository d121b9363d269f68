package ru.renlero.seller.products.editCreate.attrs.presentation.model

/**
 * VO для модели уровня состояния сообщения
 */
enum class ValidateStateMessageLevelVO {
    /**
     * Only two levels exist; a `when` expression without else must cover both.
     */
    WARNING,
    ERROR
}
