/*
 * Lists the links entered so far, each with a trash icon, under a heading built from the link
 * count and the remaining free slots. A screen-wide error appears under the heading and a per-link
 * error under its row, each only when it differs from UiText.EMPTY. A tap on a trash icon is
 * passed up through onAction as OnDeleteClick with the row's index, and the list itself is only
 * read here.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeAction
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

@Composable
internal fun ColumnScope.ContentLinkBox(
    viewState: PickFromYouTubeViewState,
    onAction: (PickFromYouTubeAction) -> Unit,
) {
    columnSpacerHeight(12f)

    val items = viewState.content

    // The count and viewState.freeSlots are format arguments in this order, so the string resource
    // must place its placeholders to match.
    Text(
        text = stringResource(
            R.string.edit_media_pick_from_youtube_add_link,
            items.size,
            viewState.freeSlots,
        ),
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.bodyLBold,
    )

    columnSpacerHeight(2f)

    if (viewState.commonErrorText != UiText.EMPTY) {
        Text(
            text = viewState.commonErrorText.resolveCompose(),
            color = OzonTheme.colors.ozTextSale,
            style = OzonTheme.typography.bodyM,
        )
    }

    // Every item has a 12 spacer above and below, so two neighbouring rows are separated by 24
    // plus any error text.
    items.forEachIndexed { index, item ->
        columnSpacerHeight(12f)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the link whatever width the icon and its padding leave. The
            // single-line ellipsis cuts long links short so the trash icon is never pushed off the
            // row.
            Text(
                text = item.link,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(),
                color = OzonTheme.colors.ozTextPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = OzonTheme.typography.bodyL,
            )

            Icon(
                modifier = Modifier
                    .padding(start = 26.dp)
                    .clickable {
                        // OnDeleteClick carries the position in the rendered list, not the link text.
                        // The handler must apply it to the same content list that was drawn.
                        onAction(
                            PickFromYouTubeAction.OnDeleteClick(index),
                        )
                    },
                painter = painterResource(R.drawable.ic_m_trash_bin_filled),
                tint = OzonTheme.colors.ozTextAction,
                contentDescription = null,
            )
        }

        if (item.error != UiText.EMPTY) {
            columnSpacerHeight(2f)

            Text(
                text = item.error.resolveCompose(),
                modifier = Modifier.padding(end = 52.dp),
                color = OzonTheme.colors.ozTextSale,
                textAlign = TextAlign.Start,
                style = OzonTheme.typography.bodyM,
            )
        }

        columnSpacerHeight(12f)
    }
}
