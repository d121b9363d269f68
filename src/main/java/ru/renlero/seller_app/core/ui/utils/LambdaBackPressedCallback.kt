package ru.renlero.seller_app.core.ui.utils

import androidx.activity.OnBackPressedCallback

/**
 * Обработчик нажатий на кнопку "назад".
 * Обрабатывает нажатия лямбдой, переданной при создании экземпляра.
 *
 * @param handler Обработчик нажатий.
 */
class LambdaBackPressedCallback(
    private val handler: (OnBackPressedCallback) -> Unit,
) : OnBackPressedCallback(true) {

    /**
     * The handler receives this callback so it can disable or remove itself.
     */
    override fun handleOnBackPressed() = handler(this)
}
