/*
 * Renders the return-history bottom sheet as a column with rounded top corners, holding a header,
 * a list of history items and a bottom spacer. The caller supplies the items and an action
 * callback. The screen keeps no state of its own and emits only
 * ReturnHistoryAction.ArgumentsTaken, from the header's close button.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryAction
import returns.history.ReturnDetailHistoryItemVO
import ru.renlero.seller_app.R
import app.core.time.UiText
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetHeader
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReturnHistoryScreen(
    historyList: List<ReturnDetailHistoryItemVO>,
    onAction: (ReturnHistoryAction) -> Unit
) {
    // Clip comes before background so the fill takes the rounded top corners. The nested-scroll
    // interop connection lets scrolling here cooperate with a scrolling parent in the View system.
    // The test tag lets UI tests find the dialog.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.bgPrimary)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTag("return_history_dialog")
    ) {
        // Closing only emits ArgumentsTaken (its handling closes the screen); dismissing is left to whoever handles onAction.
        BottomSheetHeader(
            title = UiText.ResourceText(R.string.returns_dialog_history_header),
            onClose = { onAction(ReturnHistoryAction.ArgumentsTaken) }
        )

        // Uses the lazy-list items DSL, so rows are composed as they come into view rather than
        // all at once.
        HitchLazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Name, date and both line flags go to the row unchanged, with no filtering or
            // reordering; an empty list leaves only the header and spacer.
            items(historyList) { item ->
                ReturnHistoryItemWidget(
                    name = item.name,
                    date = item.date,
                    isSelected = item.startLineShow,
                    isLast = item.endLineShow
                )
            }
        }
        // Fixed 16 dp gap below the list.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
fun ReturnHistoryScreenPreview() {
    // Wrapped in OzonTheme, whose colors the screen reads for its background.
    OzonTheme {
        // A no-op callback, so pressing close in the preview does nothing.
        ReturnHistoryScreen(
            historyList = ReturnHistorySampleData.sampleHistory,
            onAction = {}
        )
    }
}
