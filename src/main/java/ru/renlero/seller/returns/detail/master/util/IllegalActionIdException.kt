/*
 * Argument exception with a fixed message, for a decision button whose action id is invalid.
 */
package ru.renlero.seller.returns.detail.master.util

internal class IllegalActionIdException : IllegalArgumentException(
    "Экран деталей возврата. Кнопка принятия решения имеет невалидный action.id",
)
