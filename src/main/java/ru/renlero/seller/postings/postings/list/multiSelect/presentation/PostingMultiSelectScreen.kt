/*
 * Draws the screen for selecting several postings at once: a navigation bar, a header row with a
 * selection summary and a select-all toggle, a paged list of postings, optional bottom buttons, a
 * blocking loader and a swipeable snackbar. PostingMultiSelectScreen reads PostingMultiSelectState
 * and passes the pagination list and header fields to PostingMassSelectList. Every tap, swipe and
 * list position is turned into a PostingMultiSelectAction and sent through one onAction callback.
 * The only state kept here is the remembered height of the button area. A spacer of that height
 * keeps the list clear of the buttons, which are drawn over it.
 */
package ru.renlero.seller.postings.postings.list.multiSelect.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import pagination.ComposePaginationState
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingItemWidget
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingsShimmer
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.DisclaimerWithIcon
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon
import app.core.time.UiText

/**
 * Emits the header Row and the lazy list as two separate children of the caller's layout, so the
 * modifier argument reaches only the list and not the header. selectedIndex is passed to the error
 * disclaimer as its icon resource.
 */
@Composable
internal fun PostingMassSelectList(
    modifier: Modifier = Modifier,
    list: ComposePaginationState<PostingItem>,
    title: UiText?,
    textRes: Int,
    selectedIndex: Int?,
    onAction: (PostingMultiSelectAction) -> Unit,
) {
    // The title takes only the width it needs, and the weighted Box after it pushes the select-all
    // text to the right edge.
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 12.dp
        ).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        title?.let {
            Text(
                text = it.resolveCompose(),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
            )
        }
        // Filling the leftover width keeps the toggle at the end even when title is null and
        // nothing is drawn before it.
        Box(
            modifier = Modifier.weight(1f),
        )
        Text(
            modifier = Modifier.clickable { onAction(PostingMultiSelectAction.ToggleSelectAll) },
            text = stringResource(textRes),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
        )
    }
    HitchLazyColumn(
        modifier = modifier
    ) {
        item {
        }

        // Keys taken from item.key keep each row's composition attached to its posting when pages
        // are added. The content type lets the list reuse a composition only between rows of the
        // same kind.
        itemsIndexed(
            items = list.items,
            key = { _, item -> item.key },
            contentType = { _, item ->
                when (item) {
                    is PaginationItem.ErrorItem -> MassSelectContentType.ERROR
                    is PaginationItem.Item -> MassSelectContentType.ITEM
                    is PaginationItem.LoadingItem -> MassSelectContentType.LOADING
                }
            }
        ) { index, item ->
            LaunchedEffect(index) {
                // Keyed on the index, this runs when a row at that index first enters composition.
                // Scrolling therefore reports each newly shown position, and the handler decides
                // whether another page is fetched.
                onAction(
                    PostingMultiSelectAction.LoadNextPageIfNeeded(index)
                )
            }

            when (item) {
                is PaginationItem.ErrorItem -> {
                    // With no icon id, the error row draws nothing, so no retry button appears
                    // either.
                    selectedIndex?.let {
                        val error = item.localize()
                        DisclaimerWithIcon(
                            iconRes = selectedIndex,
                            message = error,
                            actionBtnText = stringResource(R.string.postings_list_pagination_error_button_text),
                            onActionClick = {
                                onAction(
                                    PostingMultiSelectAction.RetryLoading
                                )
                            }
                        )
                    }
                }

                is PaginationItem.Item -> {
                    // The minimum intrinsic height makes the Box exactly as tall as the posting
                    // widget, so the full-height tap strip below matches the row.
                    Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                        PostingItemWidget(
                            modifier = Modifier
                                .background(OzonTheme.colors.ozBgSecondary)
                                .padding(
                                    horizontal = 16.dp,
                                ),
                            item = item.value,
                        )

                        // An invisible 56 dp strip at the right end is drawn on top of the widget.
                        // In this code only this strip sends SetPostingSelection, using the
                        // posting's number to say which posting is meant.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .fillMaxHeight()
                                .width(56.dp)
                                .clickable {
                                    onAction(
                                        PostingMultiSelectAction.SetPostingSelection(
                                            item.value.number
                                        )
                                    )
                                }
                        )
                    }
                }

                is PaginationItem.LoadingItem -> PostingsShimmer(
                    count = 3
                )
            }
        }
    }
}

/**
 * Children of the outer Box are drawn in order, so the buttons, the loader and then the snackbar
 * each sit above what comes before them.
 */
@Composable
internal fun PostingMultiSelectScreen(
    state: PostingMultiSelectState,
    onAction: (PostingMultiSelectAction) -> Unit,
) {
    Box(
        modifier = Modifier.background(
            color = OzonTheme.colors.ozBgSecondary
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavigationBarWithCloseIcon(
                title = stringResource(R.string.posting_mass_selection_title),
                onClick = {
                    onAction(PostingMultiSelectAction.CloseScreen)
                }
            )

            // With weight 1f, the list fills whatever height is left in the Column after the
            // navigation bar, the header row and the bottom spacer.
            PostingMassSelectList(
                modifier = Modifier.weight(1f),
                list = state.paginationState,
                title = state.selectionSummary,
                textRes = state.selectAllTextRes,
                selectedIndex = state.paginationErrorIcon,
                onAction = onAction
            )

            val buttonsHeight by remember(state.firstButton != null, state.secondButton != null) {
                mutableStateOf(
                    when {
                        // Two buttons give 2 × (70 + 8) − 16 = 140 dp, one button gives 70 dp, and
                        // none gives 0 dp. The remember is keyed on which buttons exist, so this
                        // is worked out again whenever a button appears or disappears.
                        state.firstButton != null && state.secondButton != null -> (2 * (70.dp + 8.dp)) - 16.dp
                        state.firstButton == null && state.secondButton == null -> 0.dp
                        else -> 70.dp
                    }
                )
            }

            if (state.isButtonsVisible) {
                // Reserves space under the list equal to the overlay buttons, so its last rows can
                // still be seen above them. With both buttons present, that is 140 dp.
                columnSpacerHeight(buttonsHeight)
            }
        }

        // Aligned to the bottom of the outer Box, this column overlaps the list instead of taking
        // part in the Column layout.
        if (state.isButtonsVisible) {
            Column(
                modifier = Modifier.background(
                    color = OzonTheme.colors.ozBgSecondary
                ).padding(16.dp).align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                state.firstButton?.let {
                    // Sends FirstButtonClick. The 12 dp gap after it is added only when this
                    // button exists, so a lone second button gets no gap above it.
                    AppButtonLSecondarySubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        text = it.text.resolveCompose(),
                        enabled = it.isEnabled,
                        onClick = {
                            onAction(PostingMultiSelectAction.FirstButtonClick)
                        }
                    )
                    columnSpacerHeight(12.dp)
                }

                state.secondButton?.let {
                    // This button sends FilterClick, not a generic second-button action.
                    AppButtonLWithSubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        text = it.text.resolveCompose(),
                        enabled = it.isEnabled,
                        onClick = {
                            onAction(PostingMultiSelectAction.FilterClick)
                        }
                    )
                }
            }
        }

        // Coming after the buttons in the Box, the loader is drawn over them and over the list.
        if (state.isWaitingResponse) {
            FullscreenLoader()
        }

        // Swiping the snackbar away sends ResetSelectionFlags, and the snackbar's uuid is passed
        // as the container key.
        state.snackBar?.let { snackBarData ->
            SwipeableBradeLinContainer(
                key = snackBarData.uuid,
                modifier = Modifier.padding(horizontal = 8.dp),
                onDismiss = {
                    onAction(PostingMultiSelectAction.ResetSelectionFlags)
                }
            ) {
                Notification(
                    iconRes = snackBarData.iconId,
                    iconTint = snackBarData.iconColor.resolve(),
                    text = snackBarData.message.resolveCompose(),
                )
            }
        }
    }
}

@Preview
@Composable
fun PostingMultiSelectScreenPreview() {
    OzonTheme {
        // Previews an empty pagination state with 2 of 5 postings selected. Fields not set here
        // take the defaults of PostingMultiSelectState, such as no buttons and no snackbar.
        PostingMultiSelectScreen(
            onAction = {},
            state = PostingMultiSelectState(
                paginationState = ComposePaginationState(),
                selectedCount = 2,
                isWaitingResponse = false,
                totalCount = 5,
            )
        )
    }
}
