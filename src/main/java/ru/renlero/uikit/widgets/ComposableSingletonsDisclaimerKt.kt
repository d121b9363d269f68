/*
 * Defines one composable lambda that stacks five disclaimer variants in a column, separated by 16
 * dp spacers. It shows three plain presets, one with a single button, and one with a list of
 * action buttons.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val disclaimerLambda: @Composable () -> Unit = {
    // One action instance is shared by both buttons
    val action = DisclaimerDismissAction()
    Column {
        // The three plain disclaimers share one text and differ only in preset.
        Disclaimer(
            text = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
            preset = DisclaimerPreset.NORMAL,
        )
        // A spacer sits between each pair of consecutive disclaimers, so the five items get four
        // spacers.
        MainVerticalSpacing(16.dp)
        Disclaimer(
            text = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
            preset = DisclaimerPreset.POSITIVE,
        )
        MainVerticalSpacing(16.dp)
        Disclaimer(
            text = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
            preset = DisclaimerPreset.NEGATIVE,
        )
        MainVerticalSpacing(16.dp)
        // Passes an empty trailing lambda, so that callback does nothing here.
        DisclaimerWithButton(
            text = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
            buttonText = "Кнопка",
        ) { }
        MainVerticalSpacing(16.dp)
        // Both button states hold the same action instance, so the two buttons carry identical
        // actions and differ only in label.
        DisclaimerWithActions(
            text = "Комментарий не удалось опубликовать. Проверьте интернет-соединение и попробуйте еще раз",
            actionButtonStates = listOf(
                DisclaimerButtonState(text = "Кнопка 1", action = action),
                DisclaimerButtonState(text = "Кнопка 2", action = action),
            )
        ) { }
    }
}
