/*
 * Draws the edit-leftovers screen from a view state and reports user actions back through onEvent.
 * A navigation bar shows the warehouse type and a subtitle. Below it, the body shows, in priority
 * order, an error message with a retry button, a progress indicator, or the content widget for an
 * FBO or FBS warehouse. Over everything, the newest queued side effect appears as a swipeable
 * notification.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller.products.detail.editLeftovers.presentation.widgets.FBOLeftoversContent
import ru.renlero.seller.products.detail.editLeftovers.presentation.widgets.FBSLeftoversContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Composable
internal fun EditLeftoversScreen(
    viewState: EditLeftoversViewState,
    onEvent: (EditLeftoversEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("products_edit_leftovers_screen")
            .fillMaxSize()
            .background(
                OzonTheme.colors.ozBgPrimary
            )
    ) {
        // Any type other than FBO or FBS, including null, gives an empty subtitle. The title
        // likewise falls back to an empty string when type is null, and otherwise shows the enum
        // constant's name.
        val subTitleText = when (viewState.type) {
            WarehouseType.FBO -> stringResource(R.string.product_detail_fbo_subtitle_label)
            WarehouseType.FBS -> stringResource(R.string.product_detail_fbs_subtitle_label)
            else -> ""
        }
        // The click lambda is remembered with onEvent as its key, so the bar receives the same
        // callback instance across recompositions until onEvent itself changes.
        NavigationBarWithBackIcon(
            title = viewState.type?.name ?: "",
            subtitle = subTitleText,
            onNavigationClicked = remember(onEvent) { { onEvent(EditLeftoversEvent.OnCloseClick) } },
        )
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // Error takes precedence over loading: if both flags were true, only the error view
            // would appear. withLoading, withError and withoutLoading in the view state each leave
            // at most one of the two set.
            if (viewState.isError) {
                ErrorMessageWithAction(
                    titleRes = R.string.error_load_data,
                    imageRes = R.drawable.errors,
                    description = R.string.error_check_connection_and_refresh,
                    buttonTextRes = R.string.error_refresh_label,
                    onActionClick = remember(onEvent) { { onEvent(EditLeftoversEvent.OnRetryClick) } }
                )
            } else if (viewState.isLoading) {
                Progress()
            } else {
                // With a null or unexpected type, the body stays empty even after loading has
                // finished.
                when (viewState.type) {
                    WarehouseType.FBO -> FBOLeftoversContent(viewState, onEvent)
                    WarehouseType.FBS -> FBSLeftoversContent(viewState, onEvent)
                    else -> Unit
                }
            }
        }
    }
    // Reading the SnapshotStateList here subscribes this composable to it. Adding or removing an
    // effect therefore recomposes the screen, and the new last entry (the previous effect, if one
    // remains) is shown next.
    val lastSideEffect = viewState.sideEffects.lastOrNull()
    if (lastSideEffect != null) {
        // The key is the side effect's uuid, so each new message starts a fresh flash bar. When
        // it is dismissed, the effect is removed from the view state's list.
        SwipeableBradeLinContainer(
            modifier = Modifier.padding(8.dp),
            key = lastSideEffect.uuid,
            content = {
                Notification(
                    text = lastSideEffect.message().asString(),
                    iconRes = lastSideEffect.iconRes()
                )
            },
            onDismiss = remember(viewState, lastSideEffect) {
                { viewState.sideEffects.remove(lastSideEffect) }
            }
        )
    }
}
