/*
 * Renders the paginated list screen from a GoldenFeature2ViewState and sends user actions back as
 * GoldenFeature2Msg values through onAction. PaginationScreen picks one body from state.mode. It
 * then layers optional overlays on top of that body: a swipe-dismissable error banner and up to
 * three test dialogs, each switched by its own state flag. The messages sent directly here are
 * PullToRefresh, Refresh and ClearError, while PaginationList receives onAction itself. The dialog
 * composables are also called on their own by the preview files.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.OzAlertDialog
import ru.renlero.seller_app.core.ui.compose.widget.OzBottomSheetDialog
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.widgets.PaginationList
import ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2.widgets.PaginationShimmer
import ru.renlero.uikit.widgets.OldDisclaimerByResId
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Stateless: everything comes from state, and every interaction leaves only through onAction, so
 * the screen changes only when the caller passes a new state.
 */
@Composable
internal fun PaginationScreen(
    state: GoldenFeature2ViewState,
    onAction: (msg: GoldenFeature2Msg) -> Unit
) {
    // Box draws its children in order, so the banner and dialogs composed after the Column appear
    // over whichever mode body is shown.
    Box {
        Column {
            // Exactly one body is shown for each mode; the overlays below do not depend on mode.
            when (state.mode) {
                GoldenFeature2ViewState.Mode.CONTENT -> {
                    // The list sits inside the pull-to-refresh wrapper: isRefreshing drives its
                    // indicator and a swipe sends PullToRefresh.
                    SwipeRefreshWidget(
                        modifier = Modifier.fillMaxSize(),
                        state.isRefreshing,
                        state.mode != GoldenFeature2ViewState.Mode.LOADING,
                        onRefresh = { onAction(PullToRefresh) }
                    ) {
                        PaginationList(
                            state.paginationState,
                            onAction
                        )
                    }
                }
                // LOADING shows only the shimmer placeholder, with no list and no refresh gesture.
                GoldenFeature2ViewState.Mode.LOADING -> PaginationShimmer(25)
                GoldenFeature2ViewState.Mode.EMPTY -> {
                    columnSpacerHeight(32)
                    // The empty message has no action, so in EMPTY mode the user has no retry
                    // control on this screen.
                    ErrorMessageWithAction(
                        title = R.string.golden_feature_list_empty_title,
                        icon = R.drawable.ic_notification_order,
                        background = R.string.golden_feature_list_empty_list
                    )
                }
                GoldenFeature2ViewState.Mode.ERROR -> {
                    columnSpacerHeight(32)
                    // The retry button sends Refresh, which is a different message from the
                    // swipe's PullToRefresh.
                    ErrorMessageWithAction(
                        title = R.string.golden_feature_unknown_error_title,
                        icon = R.drawable.errors_i,
                        actionLabel = R.string.golden_feature_refresh_label,
                        action = { onAction(Refresh) }
                    )
                }
            }
        }
        // The banner can appear in any mode, including on top of a loaded list, whenever
        // state.error is non-null.
        if (state.error != null) {
            val errorState = state.error
            // Keying on uuid gives a new error its own swipe state. Swiping away sends ClearError,
            // and the banner stays composed until the caller's state clears error.
            SwipeableBradeLinContainer(
                key = errorState.uuid,
                modifier = AppUtils.paddingSymmetric(Modifier, 8f, 0f, 2),
                dismissAction = { onAction(ClearError) }
            ) {
                OldDisclaimerByResId(
                    type = errorState.type,
                    icon = errorState.iconId,
                    title = errorState.textId
                )
            }
        }
        // The three dialog flags are independent, so if several are true, all of the matching
        // dialogs are composed in this order.
        if (state.showBottomSheetDialog) {
            BottomSheetDialogTest()
        }
        if (state.showScrollBottomSheetDialog) {
            // This dialog gets the same state and onAction, so its list shows the same
            // paginationState and refreshes the same way as the main list.
            ScrollBottomSheetDialogTest(onAction, state)
        }
        if (state.showAlertDialog) {
            AlertDialogTest()
        }
    }
}

/**
 * Its dismiss callback is empty, so whether the sheet shows depends only on whether a caller
 * composes it.
 */
@Composable
internal fun BottomSheetDialogTest() {
    OzBottomSheetDialog(
        onDismissRequest = {}
    ) {
        Text("rendfrgbdbvfd")
    }
}

/**
 * A bottom sheet that repeats the CONTENT body: a pull-to-refresh PaginationList fed from the
 * given state and onAction.
 */
@Composable
internal fun ScrollBottomSheetDialogTest(
    onAction: (msg: GoldenFeature2Msg) -> Unit,
    state: GoldenFeature2ViewState
) {
    OzBottomSheetDialog(
        onDismissRequest = {}
    ) {
        Column {
            SwipeRefreshWidget(
                modifier = Modifier.fillMaxSize(),
                state.isRefreshing,
                state.mode != GoldenFeature2ViewState.Mode.LOADING,
                onRefresh = { onAction(PullToRefresh) }
            ) {
                PaginationList(
                    state.paginationState,
                    onAction
                )
            }
        }
    }
}

/**
 * An alert dialog with fixed text and an empty dismiss callback, so the caller decides whether it
 * shows.
 */
@Composable
internal fun AlertDialogTest() {
    OzAlertDialog(
        onDismissRequest = {}
    ) {
        Text("rendfrgbdbvfd")
    }
}
