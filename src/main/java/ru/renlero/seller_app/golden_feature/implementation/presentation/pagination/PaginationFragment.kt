/*
 * Draws the pagination screen from one PaginationViewState and reports user actions back as
 * DiscountSettingsAction values through the single onAction callback, so the screen keeps no state
 * of its own. The Box stacks three layers in order: the mode-driven body, an optional side-effect
 * banner, and then whichever dialogs have their flags set. The preview files also render the
 * dialog composables on their own. The scrolling sheet repeats the CONTENT body, so the same list
 * and refresh wiring can be shown inside a bottom sheet.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.pagination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.OzAlertDialog
import ru.renlero.seller_app.core.ui.compose.widget.OzBottomSheetDialog
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.widgets.PaginationList
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.widgets.PaginationShimmer
import ru.renlero.uikit.widgets.OldDisclaimerByResId
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun PaginationScreen(
    state: PaginationViewState,
    onAction: (action: DiscountSettingsAction) -> Unit,
) {
    Box {
        Column {
            // Exactly one body is drawn for each mode. Only CONTENT reads paginationState, so the
            // other modes look the same whatever list data the state carries.
            when (state.mode) {
                PaginationViewState.Mode.CONTENT -> SwipeRefreshWidget(
                    modifier = Modifier.fillMaxSize(),
                    refreshing = state.isRefreshing,
                    isRefreshEnable = state.mode != PaginationViewState.Mode.LOADING,
                    onRefresh = { onAction.invoke(DiscountSettingsAction.OnRefreshClick) }) {
                    PaginationList(
                        state = state.paginationState,
                        onAction = onAction
                    )
                }
                PaginationViewState.Mode.LOADING -> {
                    // The shimmer gets a fixed count of 25 rather than the list size, so the
                    // placeholder does not depend on paginationState.
                    PaginationShimmer(
                        itemCount = 25
                    )
                }
                PaginationViewState.Mode.ERROR -> {
                    // The 32f spacer pushes the message down from the top of the Column, and the
                    // EMPTY branch uses the same offset.
                    columnSpacerHeight(32f)
                    ErrorMessageWithAction(
                        title = ru.renlero.seller_app.R.string.golden_feature_unknown_error_title,
                        iconId = ru.renlero.seller_app.R.drawable.errors_i,
                        textButton = ru.renlero.seller_app.R.string.golden_feature_refresh_label,
                        onCardClick = { onAction.invoke(DiscountSettingsAction.OnRefreshClick) })
                }
                PaginationViewState.Mode.EMPTY -> {
                    columnSpacerHeight(32f)
                    // No onCardClick is passed, so the empty state offers no retry and sends no
                    // action.
                    ErrorMessageWithAction(
                        title = ru.renlero.seller_app.R.string.golden_feature_list_empty_title,
                        iconId = ru.renlero.seller_app.R.drawable.ic_notification_order,
                        description = ru.renlero.seller_app.R.string.golden_feature_list_empty_list,
                    )
                }
            }
        }

        // This is drawn after the Column inside the Box, so the banner sits on top of the body. It
        // appears only while sideEffect is non-null. Swiping it away only sends OnCloseClick, so
        // sideEffect has to be cleared by whatever produces the state.
        state.sideEffect?.let {
            SwipeableBradeLinContainer(
                id = it.id,
                modifier = Modifier.padding(horizontal = 8.dp),
                onDismiss = { onAction.invoke(DiscountSettingsAction.OnCloseClick) }
            ) {
                OldDisclaimerByResId(
                    type = it.type,
                    iconRes = it.iconId,
                    textRes = it.textId
                )
            }
        }

        // The three flags are checked separately and drawn last, above the banner, so more than
        // one dialog can show at the same time.
        if (state.showBottomSheetDialog) BottomSheetDialogTest()
        if (state.showScrollBottomSheetDialog) ScrollBottomSheetDialogTest(onAction, state)
        if (state.showAlertDialog) AlertDialogTest()
    }
}

@Composable
fun BottomSheetDialogTest() {
    OzBottomSheetDialog(onDismissRequest = {

    }) {

    }
}

/**
 * Repeats the CONTENT body inside a bottom sheet. It takes the whole state and callback, so list
 * actions and refresh go through the same handler as the main screen.
 */
@Composable
fun ScrollBottomSheetDialogTest(
    onAction: (action: DiscountSettingsAction) -> Unit,
    state: PaginationViewState,
) {
    OzBottomSheetDialog(onDismissRequest = {

    }) {
        Column {
            SwipeRefreshWidget(
                modifier = Modifier.fillMaxSize(),
                refreshing = state.isRefreshing,
                isRefreshEnable = state.mode != PaginationViewState.Mode.LOADING,
                onRefresh = { onAction.invoke(DiscountSettingsAction.OnRefreshClick) }) {
                PaginationList(
                    state = state.paginationState,
                    onAction = onAction
                )
            }
        }
    }
}

@Composable
fun AlertDialogTest() {
    OzAlertDialog(
        onDismissRequest = {

        },
    ) {

    }
}
