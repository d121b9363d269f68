package app.ui.model

import app.core.time.UiText

/**
 * Модель, какие экшены выполнять при нажатии на кнопку в снеке
 */
class InAppUpdateEvent(
    val resultCode: Int,
    val text: UiText.ResourceText
) {
    /**
     * Every instance carries this same fixed action, whatever its resultCode or text.
     */
    val action: String = "in_app_update_complete_update"
}
