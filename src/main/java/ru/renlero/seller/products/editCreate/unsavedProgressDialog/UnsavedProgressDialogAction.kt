package ru.renlero.seller.products.editCreate.unsavedProgressDialog

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.screens.UnsavedProgressScreen

/**
 * Действие пользователя внутри экрана.
 */
sealed class UnsavedProgressDialogAction {

    /**
     * Аргументы взяты при открытии.
     */
    data class ArgumentsTaken(val arguments: ScreenArgs<UnsavedProgressScreen>) : UnsavedProgressDialogAction()

    /**
     * Остаюсь и продолжаю редактирование.
     */
    object StayAndContinue : UnsavedProgressDialogAction()

    /**
     * Покинуть без сохранения.
     */
    object ExitWithoutSave : UnsavedProgressDialogAction()
}
