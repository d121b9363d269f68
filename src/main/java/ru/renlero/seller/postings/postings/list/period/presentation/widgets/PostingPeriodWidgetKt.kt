/*
 * Renders the body of a bottom sheet for choosing a postings period: a header with the given
 * title, a lazily built list of selectable items, and a confirm button below. The composable keeps
 * no state of its own. Selection lives in the SelectionItem list passed in, and taps report only
 * the item index. The caller must supply an updated list for a new selection to appear.
 */
package ru.renlero.seller.postings.postings.list.period.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.foundation.layout.Spacer

import f0.RoundedShapes

import ru.renlero.seller.postings.postings.list.filter.presentation.widgets.selectableListWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

import delivery.SelectionItem

@Composable
fun PostingPeriodWidget(
    list: List<SelectionItem>,
    title: String,
    onApplyButtonClicked: () -> Unit,
    onItemClicked: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = AppUtils.clip(modifier, RoundedShapes.roundedExcept(20.dp, 20.dp, 0.dp, 0.dp, 12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(title = title)
        LazyColumn {
            // selectableListWidget adds its rows to this LazyColumn scope. onItemClicked is passed
            // through unchanged, so the index it receives matches the item's position in list.
            selectableListWidget(
                items = list,
                onIndexClick = onItemClicked
            )
        }
        Spacer(Modifier.height(12.dp))
        // The button spans the full width and shows the shared accept string. Its click only
        // forwards to onApplyButtonClicked.
        AppButtonLWithSubtitle(
            modifier = AppUtils.paddingSides(Modifier.fillMaxWidth(1f), 16.dp, 0.dp, 16.dp, 12.dp, 2),
            text = stringResource(R.string.postings_bottom_sheet_accept),
            onClick = { onApplyButtonClicked() }
        )
    }
}

@Composable
@Preview
private fun PostingPeriodWidgetPreview() {
    // Two items are selected at once here, only for rendering the preview. The empty callbacks
    // leave taps inert.
    val dummyList = listOf(
        SelectionItem(isSelected = true),
        SelectionItem(isSelected = false),
        SelectionItem(isSelected = false),
        SelectionItem(isSelected = true),
    )
    OzonTheme {
        PostingPeriodWidget(
            list = dummyList,
            title = "Период",
            onItemClicked = {},
            onApplyButtonClicked = {}
        )
    }
}
