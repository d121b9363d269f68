/*
 * Draws the rich-content screen as a scrolling list with a fixed title and the state's content
 * text below it. Content that is null is shown as an empty string.
 */
package ru.renlero.seller_app.products.presentation.detail.rich_content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.AppTheme

@Composable
internal fun RichContentScreen(
    state: RichContentState,
    onAction: (RichContentAction) -> Unit,
) {
    val onBack: () -> Unit = remember(onAction) { { onAction(RichContentAction.Back) } }

    // The column scrolls, so long content stays reachable inside the dialog.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.product_detail_rich_content),
                style = AppTheme.typography.title
            )
        }

        item {
            Text(
                text = state.content.orEmpty(),
                style = AppTheme.typography.body
            )
        }
    }
}
