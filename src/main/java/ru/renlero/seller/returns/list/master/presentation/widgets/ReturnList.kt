/*
 * Draws the returns list as one lazy column whose content depends on the list mode. Loading shows
 * a shimmer placeholder, an empty search shows an error block, and an empty filter shows a
 * message. Any other mode shows a ReturnListFooterLambda item followed by the paginated rows. Each
 * row that is shown reports its index through nextPageIfNeeded so the caller can fetch more pages.
 * Retry and return clicks go back to the caller as ReturnListAction values. Two previews render
 * the empty-search and loading modes.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pagination.ComposePaginationState
import pagination.PaginationItem
import ru.renlero.seller.returns.list.master.presentation.ReturnListAction
import ru.renlero.seller.returns.list.master.presentation.model.ReturnEmptyListMessageItem
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DisclaimerButtonAction
import ru.renlero.uikit.widgets.DisclaimerButtonState
import ru.renlero.uikit.widgets.DisclaimerWithActions
import ru.renlero.uikit.widgets.DisclaimerPreset
import androidx.compose.ui.res.stringResource
import ui.DividerListItem

/**
 * The mode picks what the column holds; emptyMessage is read only in the ReturnListEmptyWithFilter
 * branch, and onRefresh becomes that message's link action.
 */
@Composable
fun ReturnList(
    mode: ReturnListMode,
    emptyMessage: ReturnEmptyListMessageItem? = null,
    paginationState: ComposePaginationState<ReturnItemVO>,
    isRefreshing: Boolean = false,
    onAction: (ReturnListAction) -> Unit,
    onRefresh: (() -> Unit)? = null,
    nextPageIfNeeded: (Int) -> Unit
) {
    // Remembered so the scroll position survives recomposition; the column is driven by this
    // state.
    val listState = rememberLazyListState()
    // The semantics test tag lets UI tests find the whole list.
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary)
            .semantics { testTag = "return_list_widget" },
        state = listState
    ) {
        // Every mode not named here falls through to the paginated list in the else branch.
        when (mode) {

            ReturnListMode.LoadingBelowFilters -> item(content = ReturnListShimmerLambda)

            ReturnListMode.ReturnListEmptyWithSearch -> item(content = ReturnListErrorLambda)

            ReturnListMode.ReturnListEmptyWithFilter -> {
                // With no message, nothing is emitted and the column stays blank.
                if(emptyMessage != null) item {
                    NoReturnItemsWidget(
                        modifier = Modifier.padding(top = 60.dp),
                        messageItem = emptyMessage,
                        onLinkClickAction = onRefresh
                    )
                }
            }

            else -> {
                // The key lambda, the content type lambda and the row content all index into this
                // one captured list, so they agree on which item sits at each index.
                val items = paginationState.items
                // It is emitted before the rows, so it is the first entry in the column.
                item(content = ReturnListFooterLambda)
                // Keys come from each item, so row state follows its item when the list shifts;
                // the content type lambda gives null for every index.
                items(
                    count = items.size,
                    key = { index ->
                        items[index].key
                    },
                    contentType = { index ->
                        items[index]
                        null
                    })
                { index ->
                    val item = items[index]
                    // Lets the caller load the next page once this position is shown
                    nextPageIfNeeded(index)
                    // Error and loading entries from the pagination state get their own rows; any
                    // other item kind draws nothing.
                    when (item) {
                        is PaginationItem.ErrorItem ->
                            DisclaimerWithActions(
                                preset = DisclaimerPreset.NORMAL,
                                text = item.localize(),
                                actions = listOf(
                                    DisclaimerButtonState(
                                        text = stringResource(R.string.error_refresh_label),
                                        action = object : DisclaimerButtonAction {}
                                    )
                                ),
                                onAction = {
                                    onAction(ReturnListAction.Retry)
                                }
                            )
                        is PaginationItem.Item ->
                            with(item.value) {
                                // A group heading is drawn above the row only when the item
                                // carries a dateGroup.
                                if (dateGroup != null) {
                                    Text(
                                        text = dateGroup.resolveCompose(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(OzonTheme.colors.ozBgPrimary)
                                            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp),
                                        color = OzonTheme.colors.ozTextPrimary,
                                        style = OzonTheme.typography.bodyLBold
                                    )
                                }
                                // The test tag embeds the index, e.g. index 4 gives "listItem_4".
                                // With no timer, the label and both colors are null. A click
                                // forwards the return's id as OnReturnClicked.
                                ReturnItem(
                                    returnId = returnId,
                                    modifier = Modifier.testTag("listItem_$index"),
                                    returnNumber = returnNumber,
                                    imageUrl = image,
                                    statusText = statusText,
                                    statusBGColor = statusColor.getColor(),
                                    label = timer?.timeLabel,
                                    textColor = timer?.timeLabelTextColor,
                                    iconColor = timer?.timeLabelBGColor,
                                    productTitle = productTitle,
                                    price = productPrice,
                                    productSubtitle = address,
                                    enabled = true,
                                    onReturnClicked = { returnID ->
                                        onAction(ReturnListAction.OnReturnClicked(returnID))
                                    }
                                )
                                // lastIndex counts every pagination entry, including error and
                                // loading ones. With 5 entries, indices 0 to 3 get a divider and
                                // index 4 does not.
                                if (index != items.lastIndex) {
                                    DividerListItem()
                                }
                            }
                        is PaginationItem.LoadingItem -> ReturnItemListShimmer(3)
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Preview of the empty-search mode with an empty pagination state.
 */
@Preview
@Composable
private fun ReturnListEmptyWithSearchPreview() {
    OzonTheme {
        // The trailing empty lambda fills nextPageIfNeeded, so shown indices are ignored.
        ReturnList(
            mode = ReturnListMode.ReturnListEmptyWithSearch,
            paginationState = ComposePaginationState(emptyList()),
            onAction = {}
        ) {}
    }
}

/**
 * Preview of the loading mode, which shows only the shimmer item.
 */
@Preview
@Composable
private fun ReturnListPreview() {
    OzonTheme {
        // emptyMessage is passed as null here, and this mode never reads it anyway.
        ReturnList(
            mode = ReturnListMode.LoadingBelowFilters,
            emptyMessage = null,
            paginationState = ComposePaginationState(emptyList()),
            onAction = {}
        ) {}
    }
}
