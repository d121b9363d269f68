/*
 * Shows design-time previews of ReturnHistoryItemWidget. Each of the three previews puts one
 * widget per entry of a sample list into a LazyColumn, and copies name, date, startLineShow and
 * endLineShow straight from that entry.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun itemWidgetPreview1() {
    LazyColumn {
        // The flags are passed through unchanged, so each row shows whatever the sample entry
        // sets; the preview computes nothing itself.
        items(sampleHistory) { item ->
            ReturnHistoryItemWidget(
                name = item.name,
                date = item.date,
                startLineShow = item.startLineShow,
                endLineShow = item.endLineShow
            )
        }
    }
}

@Preview
@Composable
private fun itemWidgetPreview2() {
    LazyColumn {
        // Same layout, fed from longEventHistory instead.
        items(longEventHistory) { item ->
            ReturnHistoryItemWidget(
                name = item.name,
                date = item.date,
                startLineShow = item.startLineShow,
                endLineShow = item.endLineShow
            )
        }
    }
}

@Preview
@Composable
private fun itemWidgetPreview3() {
    LazyColumn {
        // Same layout, fed from singleRequestHistory instead.
        items(singleRequestHistory) { item ->
            ReturnHistoryItemWidget(
                name = item.name,
                date = item.date,
                startLineShow = item.startLineShow,
                endLineShow = item.endLineShow
            )
        }
    }
}
