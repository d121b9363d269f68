package ru.renlero.seller_app.core.ui.utils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Обработчик нажатий на кнопку "назад" во фрагменте.
 *
 * @param fragment Фрагмент, в котором был добавлен обработчик.
 * @param action Действие при нажатии на кнопку "назад".
 * @param enabled Оставляет обработчик включённым; если false, обработчик
 * отключается и нажатие передаётся активности.
 */
class FragmentBackPressedCallback(
    private val fragment: Fragment,
    private val action: () -> Unit,
    private val enabled: Boolean,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Disabling before re-dispatching makes the activity's onBackPressed skip this callback;
        // otherwise it would be called again in a loop.
        isEnabled = enabled
        action()
        if (!enabled) {
            fragment.activity?.onBackPressed()
        }
    }
}
