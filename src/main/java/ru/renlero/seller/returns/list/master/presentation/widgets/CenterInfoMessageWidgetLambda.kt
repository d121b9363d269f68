package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import app.core.time.UiText

/**
 * Fixed long sample title and message. onButtonClick is null, so no click handler is passed even
 * though buttonText is set.
 */
internal val CenterInfoMessageWidgetLambda: @Composable () -> Unit = {
    CenterInfoMessageWidget(title = UiText.PlainText("Заголовок, который состоит из нескольких строчек и отлично вписывается в экран"),
        message = UiText.PlainText("Блок информации из многих слов в длинной-длинной строке на несколько строчек"),
        buttonText = UiText.PlainText("Текст на кнопке"),
        icon = R.drawable.uikit_ic_shop,
        onButtonClick = null)
}
