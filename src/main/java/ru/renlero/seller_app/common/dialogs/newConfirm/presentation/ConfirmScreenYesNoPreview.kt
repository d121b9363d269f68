/*
 * Previews ConfirmScreen with a title, a description, and both the primary and secondary button
 * titles set.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.UiText

@Preview(showBackground = true)
@Composable
fun ConfirmScreenYesNoPreview() {
    // The empty trailing lambda gives ConfirmScreen a callback that has no effect in the preview.
    ConfirmScreen(
        title = UiText.PlainText("Нажать да или нет?"),
        description = UiText.PlainText("Пример новой шторки из кита 2022. Возможно стоит упомянуть, что тот, кто прочтет -- умница!"),
        primaryButtonTitle = UiText.PlainText("Да"),
        secondaryButtonTitle = UiText.PlainText("Нет"),
    ){
    }
}
