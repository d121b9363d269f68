/*
 * Lays out the rich-content section of the media editing screen: a padded title above
 * EditMediaRichContent. The view state and action callback are passed to that child unchanged, so
 * the editing content and its actions come from the child and from whoever supplies onAction.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaAction
import ru.renlero.seller_app.products.presentation.detail.edit_media.EditMediaViewState
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets.EditMediaRichContent
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun EditMediaRichContentBlock(
    viewState: EditMediaViewState,
    onAction: (EditMediaAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding belongs only to the title, 16dp from the start and 24dp from the content
        // above; the child below gets no padding from this column.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            text = stringResource(R.string.product_detail_edit_product_media_rich_title),
            color = OzonTheme.colors.textPrimary,
            style = OzonTheme.typography.title,
        )

        EditMediaRichContent(
            viewState = viewState,
            onAction = onAction,
        )
    }
}
