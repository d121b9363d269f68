package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.core.time.UiText

@Preview(showBackground = true)
@Composable
fun ConfirmScreenNoOnlyPreview() {
    // Only secondaryButtonTitle is passed, so primaryButtonTitle falls back to its default in
    // ConfirmScreen.
    ConfirmScreen(
        title = UiText.PlainText("Нажать нет?"),
        description = UiText.PlainText("Пример новой шторки из кита 2022. Возможно стоит упомянуть, что тот, кто прочтет -- умница!"),
        secondaryButtonTitle = UiText.PlainText("Нет"),
    ){
    }
}
