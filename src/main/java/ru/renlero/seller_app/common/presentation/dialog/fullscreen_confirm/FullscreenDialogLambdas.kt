/*
 * Provides two composable lambdas that render FullscreenDialog with the same fixed view state.
 * That state holds plain-text headline, message, caption and button labels, and an icon passed as
 * a literal Int. The message joins two lines with a newline. All three callbacks, onSubmit,
 * goToSettings and onCancel, are empty, so the dialogs display content but react to nothing from
 * here.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.runtime.Composable
import app.core.time.UiText.PlainText

/**
 * This lambda matches fullscreenDialogLambda2 argument for argument. The two are separate values,
 * so an edit to one does not reach the other.
 */
val fullscreenDialogLambda1: @Composable () -> Unit = {
    FullscreenDialog(
        data = FullscreenDialogViewState(
            icon = 2131232137,
            headline = PlainText("Новое уведомление"),
            message = PlainText("Вам пришло новое уведомление в компании ООО Рога и Копыта\n" +
                    "Чтобы посмотреть уведомление, переключитесь по кнопке ниже."),
            caption = PlainText("При переходе по кнопке ниже вы сразу будете перенаправлены в компанию"),
            acceptLabel = PlainText("Перейти в компанию"),
            cancelLabel = PlainText("Пропустить")
        ),
        onSubmit = {},
        goToSettings = {},
        onCancel = {}
    )
}

/**
 * Like the first lambda, this one builds a fresh FullscreenDialogViewState every time it runs and
 * does not cache it.
 */
val fullscreenDialogLambda2: @Composable () -> Unit = {
    FullscreenDialog(
        data = FullscreenDialogViewState(
            icon = 2131232137,
            headline = PlainText("Новое уведомление"),
            message = PlainText("Вам пришло новое уведомление в компании ООО Рога и Копыта\n" +
                    "Чтобы посмотреть уведомление, переключитесь по кнопке ниже."),
            caption = PlainText("При переходе по кнопке ниже вы сразу будете перенаправлены в компанию"),
            acceptLabel = PlainText("Перейти в компанию"),
            cancelLabel = PlainText("Пропустить")
        ),
        onSubmit = {},
        goToSettings = {},
        onCancel = {}
    )
}
