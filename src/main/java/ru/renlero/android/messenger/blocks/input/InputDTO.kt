package ru.renlero.android.messenger.blocks.input

import com.squareup.moshi.JsonClass

/**
 * @param isDisabled Поле заблокировано и нельзя ввести или отправить сообщение
 * @param placeholder Плейсхолдер, задающий информацию или подсказку для пользователя
 * @param text Кеш написанного сообщения
 * @param chatId Чат в котором находится блок (нужен для отправки сообщения)
 */
@JsonClass(generateAdapter = true)
data class InputDTO(
    val isDisabled: Boolean?,
    val placeholder: String?,
    val text: String?,
    val chatId: String
)
