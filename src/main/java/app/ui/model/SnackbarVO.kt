package app.ui.model

import app.core.time.UiText
import ru.renlero.seller_app.R

/**
 * [SnackbarVO] Объект для хранения и тображения состояний
 * [icon] иконка в начале
 * [iconColor] цвет иконки
 * [text] текст сообщения
 * [textColor] цвет текста
 * [backgroundColor] цвет фона
 * [duration] время отображения
 * [action] действие (может отсутствовать)
 */
data class SnackbarVO(
    val icon: Int,
    val iconColor: Int,
    val text: UiText,
    val textColor: Int,
    val backgroundColor: Int,
    val duration: Int,
    val action: InAppUpdateEvent?
) {
    companion object {
        /**
         * Error-style snackbar: danger icon in the alert colour and negative text on the
         * notification background, with no action. Colours and icon are resource IDs, and duration
         * is 0.
         */
        fun createDefault(text: UiText): SnackbarVO =
            SnackbarVO(
                icon = R.drawable.ic_m_danger,
                iconColor = R.color.oz_accent_alert,
                text = text,
                textColor = R.color.oz_text_primary_negative,
                backgroundColor = R.color.oz_bg_notification,
                duration = 0,
                action = null,
            )
    }
}
