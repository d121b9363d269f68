/*
 * Renders the posting filter bottom sheet: a surface with rounded top corners whose body depends
 * on state.mode, always with an apply button pinned at the bottom. Each mode picks a header title
 * and fills one LazyColumn with the state's status, warehouse or method chips through
 * selectableListWidget. Nothing is selected or stored here. Every tap becomes a
 * PostingListFilterAction passed to onAction, and the next state that comes back decides what is
 * drawn. The nested scroll interop connection lets the inner lazy list scroll together with a
 * View-based scrolling parent.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterAction
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState
import ru.renlero.seller.postings.postings.list.filter.presentation.PostingListFilterViewState.Mode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonL

/**
 * Содержимое боттом-шита фильтров отправлений; действия пользователя уходят в [onAction].
 */
@Composable
fun PostingListFilterSheet(
    state: PostingListFilterViewState,
    onAction: (PostingListFilterAction) -> Unit,
) = Surface(
    modifier = Modifier
        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .nestedScroll(rememberNestedScrollInteropConnection())
        .semantics { testTag = "posting_list_filter_sheet_test_screen" }
) {
    // The Box stacks two columns. The mode content starts at the top start, and the button column
    // is aligned to the bottom center over it. The content column's bottom padding is what keeps
    // its last rows from sitting under the button.
    Box(
        modifier = Modifier.semantics { testTag = "posting_list_filter_sheet" },
        contentAlignment = Alignment.TopStart,
    ) {
        // Нижний отступ оставляет место под закреплённую кнопку «Применить».
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .padding(bottom = 80.dp)
        ) {
            // The when covers every Mode, so a new mode needs a branch here. NONE draws neither
            // header nor list, but the 80 dp padding and the apply button still appear.
            when (state.mode) {
                // Both status modes share one layout here: the status header and the status chips,
                // with each click sent as StatusClicked.
                Mode.STATUS, Mode.STATUS_FBO -> {
                    BottomSheetHeader(title = stringResource(R.string.postings_filter_header_statuses))
                    LazyColumn {
                        // Called inside the LazyColumn builder, it adds a row for each chip. A
                        // chip whose id is null is still drawn, but the ?.let drops its click and
                        // sends nothing.
                        selectableListWidget(
                            items = state.statuses,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.StatusClicked(it)) } },
                        )
                    }
                }
                Mode.STATUS_AND_WAREHOUSE -> {
                    // These strings are read before the LazyColumn because its builder lambda is
                    // not a composable scope. stringResource can be called only inside item blocks
                    // there, not directly in the builder.
                    val warehouseLabel = stringResource(R.string.postings_filter_warehouse_label)
                    val statusLabel = stringResource(R.string.postings_filter_status_label)
                    val allWarehouses = stringResource(R.string.postings_warehouses_all)
                    val allStatuses = stringResource(R.string.postings_statuses_all)
                    BottomSheetHeader(
                        title = stringResource(R.string.postings_filter_header_warehouses_and_statuses),
                    )
                    LazyColumn {
                        // The "more" row sends WarehouseClicked with a fixed id instead of a chip
                        // id, so no real warehouse id may equal "more_warehouses_id". The "all
                        // warehouses" subtitle appears only with two or more warehouses.
                        selectableListWidget(
                            title = warehouseLabel,
                            allTitle = if (state.warehouses.size > 1) allWarehouses else null,
                            items = state.warehouses,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.WarehouseClicked(it)) } },
                            onSubItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.MethodClicked(it)) } },
                            onAllClick = { onAction(PostingListFilterAction.WarehouseClicked("more_warehouses_id")) },
                        )
                        // The divider between the warehouse and status groups is its own lazy
                        // item, so it scrolls with the rows.
                        item {
                            Divider(
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp, top = 16.dp),
                            )
                        }
                        // Unlike the warehouse group, this group always gets the all-statuses
                        // title, however many statuses there are. Its tap sends StatusClicked with
                        // the fixed "more_statuses_id", so no real status id may equal that value.
                        selectableListWidget(
                            title = statusLabel,
                            allTitle = allStatuses,
                            items = state.statuses,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.StatusClicked(it)) } },
                            onAllClick = { onAction(PostingListFilterAction.StatusClicked("more_statuses_id")) },
                        )
                        // Trailing space after the status group; only the combined mode adds it.
                        item { Spacer(modifier = Modifier.height(22.dp)) }
                    }
                }
                // Plain warehouse mode, the same list as WAREHOUSE_BACK but with no close handler
                // on the header.
                Mode.WAREHOUSE -> {
                    BottomSheetHeader(title = stringResource(R.string.postings_filter_header_warehouses))
                    LazyColumn {
                        // Warehouse chips can have sub-items. A sub-item tap sends MethodClicked
                        // with that sub-chip's id, while a tap on the warehouse row itself sends
                        // WarehouseClicked.
                        selectableListWidget(
                            items = state.warehouses,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.WarehouseClicked(it)) } },
                            onSubItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.MethodClicked(it)) } },
                        )
                    }
                }
                // Method mode lists state.methods as single rows, with no sub-item handler.
                Mode.METHOD -> {
                    BottomSheetHeader(title = stringResource(R.string.postings_filter_header_methods))
                    LazyColumn {
                        selectableListWidget(
                            items = state.methods,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.MethodClicked(it)) } },
                        )
                    }
                }
                Mode.WAREHOUSE_BACK -> {
                    // Only this mode and STATUS_BACK give the header a close handler,
                    // which sends Reset (back to the previous mode). The other modes' headers
                    // have no close action here.
                    BottomSheetHeader(
                        title = stringResource(R.string.postings_filter_header_warehouses),
                        onPrimaryClick = { onAction(PostingListFilterAction.Reset) },
                    )
                    LazyColumn {
                        // Same wiring as WAREHOUSE: row taps send WarehouseClicked and sub-item
                        // taps send MethodClicked.
                        selectableListWidget(
                            items = state.warehouses,
                            onItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.WarehouseClicked(it)) } },
                            onSubItemClick = { chip -> chip.id?.let { onAction(PostingListFilterAction.MethodClicked(it)) } },
                        )
                    }
                }
                // STATUS_BACK matches the STATUS layout except for the Reset close handler on the
                // header.
                Mode.STATUS_BACK -> {
                    BottomSheetHeader(
                        title = stringResource(R.string.postings_filter_header_statuses),
                        onPrimaryClick = { onAction(PostingListFilterAction.Reset) },
                    )
                    LazyColumn {
                        selectableListWidget(
                            items = state.statuses,
                            onItemClick = { chip ->
                                chip.id?.let { onAction(PostingListFilterAction.StatusClicked(it)) }
                            },
                        )
                    }
                }
                // Unit makes the branch explicit, so the when stays exhaustive over Mode.
                Mode.NONE -> Unit
            }
        }
        // Declared after the content column, so it is drawn on top of it inside the Box. Its own
        // background hides any rows that scroll beneath it.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(OzonTheme.colors.ozBgSecondary)
        ) {
            // The button is always enabled and sends Apply in every mode, NONE included. What
            // Apply commits depends on whoever handles onAction.
            AppButtonL(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = true,
                text = stringResource(R.string.postings_bottom_sheet_accept),
                backgroundColor = OzonTheme.colors.ozAccentPrimary,
                contentColor = OzonTheme.colors.ozTextPrimaryNegative,
                onClick = { onAction(PostingListFilterAction.Apply) },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PostingsFilterSheetPreview() {
    OzonTheme {
        // The default state and a no-op handler let the sheet render in the preview without a view
        // model; taps do nothing there.
        PostingListFilterSheet(state = PostingListFilterViewState.DEFAULT, onAction = {})
    }
}
