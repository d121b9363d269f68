package ru.renlero.seller.products.editCreate.attrs.presentation.model

/**
 * VO для модели типа состояния сообщения
 */
enum class ValidateStateMessageStateVO {
    /**
     * Apart from UNKNOWN and OK, each condition has a WARNING and an ERROR form.
     */
    UNKNOWN,
    OK,
    WARNING_EMPTY,
    ERROR_EMPTY,
    WARNING_OUT_OF_DATE,
    ERROR_OUT_OF_DATE
}
