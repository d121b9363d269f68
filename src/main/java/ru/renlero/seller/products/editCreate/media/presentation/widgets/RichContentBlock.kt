/*
 * Adds one lazy-list item to the media editing screen: a padded column with a bold rich-content
 * heading above a multi-line text field inside an info row. The field shows state.richContent and
 * sends every edit as MediaAction.OnRichContentInput. Tapping the info icon sends
 * OnRichContentHintClick carrying the same hint text the field displays as its placeholder.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.common.RowInfo
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.VerticalSpacer
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R

fun LazyListScope.richContentBlock(
    state: MediaViewState,
    action: (MediaAction) -> Unit,
) {
    item {
        // The hint is resolved once in the item, so the field placeholder and the hint-click
        // action always carry the identical string.
        val hint = stringResource(R.string.product_detail_edit_product_media_rich_hint)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.edit_media_rich_content),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )
            VerticalSpacer(12.dp)
            RowInfo(onInfoIconAction = { action(MediaAction.OnRichContentHintClick(hint)) }) {
                // Int.MAX_VALUE lines lets the field grow with its content with no cap. An empty
                // richContentError maps to null, so no error shows; any non-empty text is passed
                // through unchanged.
                HintEditText(
                    text = state.richContent,
                    hint = hint,
                    maxLines = Int.MAX_VALUE,
                    errorText = state.richContentError.takeIf { it.isNotEmpty() },
                    onTextChange = { newRichContent -> action(MediaAction.OnRichContentInput(newRichContent)) }
                )
            }
        }
    }
}
