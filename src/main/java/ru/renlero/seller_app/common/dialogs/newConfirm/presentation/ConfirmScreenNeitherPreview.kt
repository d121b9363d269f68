/*
 * Previews ConfirmScreen with only a title and a description, and no button titles.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.UiText

@Preview(showBackground = true)
@Composable
fun ConfirmScreenNeitherPreview() {
    // Neither button title is passed, so both fall back to their defaults in ConfirmScreen, and
    // the trailing lambda does nothing.
    ConfirmScreen(
        title = UiText.PlainText("Не на что нажимать"),
        description = UiText.PlainText("Пример новой шторки из кита 2022. Возможно стоит упомянуть, что тот, кто прочтет -- умница!"),
    ){
    }
}
