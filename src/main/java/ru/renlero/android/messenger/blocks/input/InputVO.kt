package ru.renlero.android.messenger.blocks.input

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId

/**
 * @param isDisabled Поле заблокировано и нельзя ввести или отправить сообщение
 * @param placeholder Плейсхолдер, задающий информацию или подсказку для пользователя
 * @param text Кеш написанного сообщения
 * @param chatId Чат в котором находится блок (нужен для отправки сообщения)
 */
data class InputVO(
    override val blockId: BlockId,
    val isDisabled: Boolean,
    val placeholder: String?,
    val chatId: String,
    val text: String?
) : Block
