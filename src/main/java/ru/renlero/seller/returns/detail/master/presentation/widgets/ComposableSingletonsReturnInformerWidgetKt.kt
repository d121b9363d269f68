/*
 * Preview content that stacks three informers in a column, with a 20 dp spacer between each pair.
 * The first two are built inline from a themed background colour, a themed text colour and a
 * plain-text title and description. The third is taken from the sample content model in
 * ReturnDetailPreviews.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnInformerVO
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.ColorSpec
import app.core.time.UiText

// Preview content showing the informer variants one under another
val informerContentLambda: @Composable () -> Unit = {
    val cancelInformer = ReturnInformerVO(
        ColorSpec.ThemedColor(OzonSemanticColors::ozBgPrimary),
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
        title = UiText.PlainText("Денежные средства скоро вернутся покупателю "),
        description = UiText.PlainText("Скоро отправим деньги на его счёт. "),
    )
    val negativeInformer = ReturnInformerVO(
        ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegativePale),
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        title = UiText.PlainText("Заберите возврат из пункта выдачи"),
        description = UiText.PlainText("Размещаем товар бесплатно N дней, затем начнём начислять плату за каждый просроченный день. "),
    )
    val contentInformer = ReturnDetailPreviews.contentModel.contentInformer!!
    Column {
        // The first two variants differ only in colours and text: the second pairs the pale
        // negative background with negative text.
        ReturnInformerWidget(cancelInformer)
        columnSpacerHeight(20.dp)
        ReturnInformerWidget(negativeInformer)
        columnSpacerHeight(20.dp)
        // contentInformer was read with !!, so this preview throws if the sample model has no
        // informer. This call also passes an empty trailing lambda, which the first two calls do
        // not.
        ReturnInformerWidget(contentInformer) {}
    }
}
