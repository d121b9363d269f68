package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.UiText

@Preview(showBackground = true)
@Composable
fun ConfirmScreenNoOnlyPreview() {
    // Only buttonTwoCaption is passed, so buttonOneCaption falls back to its default in
    // ConfirmScreen.
    ConfirmScreen(
        title = UiText.PlainText("Нажать нет?"),
        message = UiText.PlainText("Пример новой шторки из кита 2022. Возможно стоит упомянуть, что тот, кто прочтет -- умница!"),
        buttonTwoCaption = UiText.PlainText("Нет"),
    ){
    }
}
