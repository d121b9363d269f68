package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import app.core.time.UiText
import app.core.time.UiText.PlainText

object TwoButtonDialogs {

    val exitConfirmDialog = TwoButtonsBottomSheetViewState(
        title = PlainText("Вы точно хотите выйти?"),
        description = PlainText("Измененные изменения не будут изменены"),
        primaryButtonText = PlainText("Точно"),
        secondaryButtonText = PlainText("Еще подумаю")
    )

    /**
     * Identical to exitConfirmDialog except that secondaryButtonText is UiText.EMPTY. When editing
     * either dialog, keep the other three texts in step.
     */
    val exitConfirmDialogDefault = TwoButtonsBottomSheetViewState(
        title = PlainText("Вы точно хотите выйти?"),
        description = PlainText("Измененные изменения не будут изменены"),
        primaryButtonText = PlainText("Точно"),
        secondaryButtonText = UiText.EMPTY
    )

    /**
     * Here the primary button keeps the user on the form and the secondary one leaves, the reverse
     * of the two exit dialogs above.
     */
    val unsavedChangesDialog = TwoButtonsBottomSheetViewState(
        title = PlainText("Не сохранять изменения, не сохранять изменения, не сохранять изменения ?"),
        description = PlainText("Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново " +
                "Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново " +
                "Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново"),
        primaryButtonText = PlainText("Продолжить работу"),
        secondaryButtonText = PlainText("Выйти без сохранения")
    )
}
