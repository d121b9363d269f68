/*
 * Renders the bottom sheet for splitting a posting: a header, an optional selectable list of
 * posting containers, details of the product being moved, and a row with a quantity counter and a
 * move button. SplitDialogScreen reads all data from SplitPostingDialogState and composes
 * PostingContainerListWidget and ProductInfo. Each user gesture becomes a SplitPostingDialogAction
 * sent through one onAction callback. The screen changes no data itself, so the caller must apply
 * each action and pass a new state back before the sheet changes.
 */
package ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnBackClicked
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnCounterInputChanged
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnPostingToMoveSelected
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnQuantityDecrement
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnQuantityIncrement
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction.OnProductMoveStarted
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.PickItemWidget
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.counter.Counter
import ru.renlero.uikit.widgets.rowSpacerWidth
import posting.model.MovingProductInfo
import posting.model.PostingContainer
import app.core.time.UiText

/**
 * Shows a captioned, scrollable list with one selectable row and a divider per posting container.
 */
@Composable
fun PostingContainerListWidget(
    list: List<PostingContainer>,
    onAction: (SplitPostingDialogAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.posting_split_dialog_posting_container_header),
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )

        columnSpacerHeight(12.dp)

        // The list state is remembered so the scroll position survives recomposition while the
        // sheet stays open.
        HitchLazyColumn(state = rememberLazyListState()) {
            items(
                count = list.count(),
                key = { index -> list[index].postingId },
                contentType = { null }
            ) { index ->
                val item = list[index]

                PickItemWidget(
                    modifier = Modifier
                        .clickable {
                            // The position is sent rather than the postingId: with rows [A, B, C],
                            // tapping B sends OnPostingToMoveSelected(1), so the receiver must
                            // read it against the same list order.
                            onAction(OnPostingToMoveSelected(index))
                        },
                    text = item.postingTitle.resolveCompose(),
                    selected = item.isSelected,
                )

                Divider(color = OzonTheme.colors.ozSeparator)
            }
        }
    }
}

@Composable
fun ProductInfo(
    info: MovingProductInfo
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The header line is shown only when there is some text for it
        if (info.productHeader != UiText.EMPTY) {
            Text(
                text = info.productHeader.resolveCompose(),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyM
            )

            // The spacer sits inside the condition, so no gap is left above the title when the
            // header is hidden.
            columnSpacerHeight(12.dp)
        }

        Text(
            text = info.productTitle,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )

        columnSpacerHeight(4.dp)

        Text(
            text = info.availableText.resolveCompose(),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
    }
}

@Composable
fun SplitDialogScreen(
    state: SplitPostingDialogState,
    onAction: (SplitPostingDialogAction) -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .nestedScroll(
                connection = rememberNestedScrollInteropConnection()
            )
    ) {
        columnSpacerHeight(14.dp)

        stringResource(R.string.posting_split_dialog_curtain_header_title).let {
            BottomSheetHeader(
                title = it,
                onSecondaryClick = { onAction(OnBackClicked) }
            )
        }

        // When there are no containers, the list and its leading spacer are both skipped, and the
        // product info follows the header after one 12dp gap.
        if(state.postingList.isNotEmpty()) {
            columnSpacerHeight(12.dp)

            PostingContainerListWidget(
                list = state.postingList,
                onAction = onAction,
                modifier = Modifier.weight(1f, fill = false)
            )
        }

        columnSpacerHeight(12.dp)

        // Product info is always shown, whether or not any posting containers exist.
        ProductInfo(state.movingProductInfoVO)

        columnSpacerHeight(16.dp)

        Row(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Counter(
                state = state.counterState,
                onValueChange = { s -> onAction(OnCounterInputChanged(s)) },
                onIncrement = { onAction(OnQuantityIncrement) },
                onDecrement = { onAction(OnQuantityDecrement) })

            rowSpacerWidth(16.dp)

            AppButtonLWithSubtitle(
                modifier = Modifier.fillMaxWidth(1.0f),
                text = state.buttonText.resolveCompose(),
                onClick = { onAction(OnProductMoveStarted) }
            )
        }

        columnSpacerHeight(20.dp)
    }
}
