/*
 * Renders the article input row of the product info form from InfoViewState and reports user input
 * as InfoAction values. The info icon sends OnHintClick with the title, the hint, and the current
 * offer id errors and warnings. Typing sends ChangeArticle, and every focus change after the first
 * resends the stored offer id the same way. The error line prefers the offerIdError list over the
 * local validity flag, and shows nothing when neither applies.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfoWithInfoIcon
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun Article(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    // The title is resolved once so the same text feeds both the hint action and the field hint.
    val articleTitle = stringResource(R.string.vendor_code_label)
    // The context is needed to turn each offerIdError entry into text inside the joinToString
    // lambda.
    val context = LocalContext.current
    RowInfoWithInfoIcon(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        onInfoIconAction = {
            onAction(
                InfoAction.OnHintClick(
                    articleTitle,
                    viewState.attributeContent?.articleHint ?: "",
                    viewState.content?.offerIdHintErrors ?: "",
                    viewState.content?.offerIdHintWarnings ?: ""
                )
            )
        },
        saleText = viewState.content?.offerIdHintErrors ?: "",
        warningText = viewState.content?.offerIdHintWarnings ?: ""
    ) {
        // The first focus change is skipped; later ones re-send the current article
        val clickOffer = remember { mutableStateOf(0) }
        val content = viewState.content
        HintEditText(
            hint = articleTitle,
            text = content?.offerId.orEmpty(),
            maxLines = 1,
            testTag = "products_edit_create_info_article_field",
            onTextChange = { onAction(InfoAction.ChangeArticle(it)) },
            onFocusChange = {
                if (clickOffer.value >= 1) {
                    // This sends the stored offerId rather than new input, so the unchanged value
                    // is sent again.
                    onAction(InfoAction.ChangeArticle(viewState.content?.offerId.orEmpty()))
                } else {
                    // The counter only rises from 0 to 1. It survives recomposition through
                    // remember but resets if the row leaves composition.
                    clickOffer.value++
                }
            },
            errorText = when {
                // Several errors are joined one per line, so two entries show as two lines.
                content?.offerIdError?.isNotEmpty() == true -> content.offerIdError
                    ?.joinToString("\n") { it.resolve(context) }
                // The local flag is consulted only when the offerIdError list is null or empty.
                content?.offerIdLocalValidError == true -> stringResource(R.string.product_create_error_text)
                else -> null
            }
        )
    }
}
