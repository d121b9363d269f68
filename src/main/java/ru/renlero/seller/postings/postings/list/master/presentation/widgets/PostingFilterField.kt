/*
 * Draws the postings filter area as a column with an optional header row and an optional
 * horizontally scrolling strip of tags. PostingFilterField reads two visibility flags from
 * PostingFilterFieldState, and the strip draws one Tag per filterList entry. The state is only
 * read, and each tap is passed up through callbacks.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import delivery.PostingsFilterItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag

/**
 * The whole full-width box is the tap target, and clickable comes before padding, so the 12dp
 * bottom padding is also tappable.
 */
@Composable
private fun FilterButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(bottom = 12.dp)
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            text = stringResource(id = R.string.postings_filter_button_text),
            style = OzonTheme.typography.bodyL,
        )
        // CenterEnd alignment puts this text on the same row as the first text instead of below
        // it.
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(top = 12.dp, end = 16.dp),
            text = stringResource(id = R.string.postings_filter_dialog_choose),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
        )
    }
}

/**
 * A tag tap reports only the item's id, while a close tap reports the whole PostingsFilterItem.
 */
@Composable
private fun Filters(
    onClose: (PostingsFilterItem) -> Unit,
    onClick: (String) -> Unit,
    state: PostingFilterFieldState,
) {
    // Padding comes before horizontalScroll, so the bottom gap stays outside the scrolled content.
    Row(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .horizontalScroll(rememberScrollState()),
    ) {
        // Spacers inside the scroll keep a 16dp inset at both ends, yet tags can still scroll to
        // the edge.
        Spacer(modifier = Modifier.width(16.dp))
        state.filterList.forEach { item ->
            val text = item.label.resolveCompose()
            Tag(
                modifier = Modifier.padding(end = 4.dp),
                text = text,
                count = item.number,
                isActive = item.selected,
                hasCloseButton = item.closable,
                onClick = {
                    onClick(item.id)
                },
                onCloseClick = {
                    onClose(item)
                },
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Every callback defaults to a no-op, so a caller can pass just the state.
 */
@Composable
fun PostingFilterField(
    onFilterClick: () -> Unit = {},
    onClose: (PostingsFilterItem) -> Unit = {},
    onClick: (String) -> Unit = {},
    state: PostingFilterFieldState,
) {
    Column {
        // The flags are checked separately, so with both false the Column is empty.
        if (state.isHeaderVisible) {
            FilterButton(onFilterClick)
        }
        if (state.isFiltersVisible) {
            Filters(onClose, onClick, state)
        }
    }
}

/**
 * Only isHeaderVisible is set here; the other fields keep their defaults.
 */
@Composable
@Preview(showBackground = true)
internal fun DefaultFiltersPreview() {
    OzonTheme {
        PostingFilterField(
            state = PostingFilterFieldState(
                isHeaderVisible = false,
            ),
        )
    }
}
