/*
 * Holds ready-made view states for a two-button bottom sheet. Each one is built once from fixed
 * plain texts for the title, the hint and both button labels. Callers pick a state by property and
 * pass it wherever a TwoButtonsBottomSheetViewState is expected. The texts are PlainText values,
 * not resource lookups.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

import app.core.time.UiText
import app.core.time.UiText.PlainText

object TwoButtonDialogs {

    /**
     * Shares its title, hint and first label with exitConfirmDialogDefault; only this one sets a
     * second button text.
     */
    val exitConfirmDialog = TwoButtonsBottomSheetViewState(
        title = PlainText("Вы точно хотите выйти?"),
        hint = PlainText("Измененные изменения не будут изменены"),
        firstButtonText = PlainText("Точно"),
        secondButtonText = PlainText("Еще подумаю")
    )

    /**
     * Identical to exitConfirmDialog except that secondButtonText is UiText.EMPTY. When editing
     * either dialog, keep the other three texts in step.
     */
    val exitConfirmDialogDefault = TwoButtonsBottomSheetViewState(
        title = PlainText("Вы точно хотите выйти?"),
        hint = PlainText("Измененные изменения не будут изменены"),
        firstButtonText = PlainText("Точно"),
        secondButtonText = UiText.EMPTY
    )

    /**
     * The hint is one sentence repeated three times and joined with +, and each of the first two
     * pieces ends in a space, so the result reads as one long line.
     */
    val unsavedChangesDialog = TwoButtonsBottomSheetViewState(
        title = PlainText("Не сохранять изменения, не сохранять изменения, не сохранять изменения ?"),
        hint = PlainText("Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново " +
                "Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново " +
                "Если закрыть форму, заполненные данные будут удалены - придется вводить всё заново"),
        firstButtonText = PlainText("Продолжить работу"),
        secondButtonText = PlainText("Выйти без сохранения")
    )
}
