/*
 * Draws the carriage detail screen from a CarriageDetailViewState and turns each tap, swipe and
 * dismiss into a CarriageAction passed to the one onAction callback, so what is shown comes only
 * from state. A navigation bar is drawn in every mode. Below it, state.mode picks a loading
 * shimmer, one of two error panels, or the content: the header, a pull-to-refresh postings list
 * and a bottom button. The snackbar is layered over that column. Previews build states by hand so
 * that each mode can be viewed without a view model.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import carriage.CarriageAction
import carriage.CarriageDetailHeaderVO
import carriage.CarriageDetailPostingItem
import carriage.CarriageDetailVO
import delivery.PostingTitleVO
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageStateStatus
import ru.renlero.seller.postings.carriages.detail.master.presentation.CarriageDetailViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButtonWithProgress
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

/**
 * The caller owns the state and recomposes this with a new CarriageDetailViewState after handling
 * each action. Nothing here changes state directly.
 */
@Composable
fun CarriageDetailScreen(
    state: CarriageDetailViewState,
    onAction: (CarriageAction) -> Unit,
) {
    // The outer Box exists so the snackbar, drawn after the column, is stacked on top of it
    // instead of taking space in the layout. With no alignment given, the snackbar sits at the
    // Box's default top-start corner.
    Box(
        modifier = Modifier
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary)) {

            // titleMaxLines is 1 with TextOverflow.Visible, so a long shipment title is cut to one
            // line without an ellipsis. The back icon only emits OnBackClicked, and the screen
            // itself never navigates.
            NavigationBar(
                title = state.title.resolveCompose(),
                onNavigationClick = { onAction(CarriageAction.OnBackClicked) },
                icon = painterResource(id = R.drawable.ic_m_back),
                titleColor = OzonTheme.colors.ozTextPrimary,
                titleStyle = OzonTheme.typography.bodyLBold,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Visible,
                iconTint = OzonTheme.colors.ozTextPrimary,
                backgroundColor = OzonTheme.colors.ozBgSecondary
            )

            // Only the area under the navigation bar depends on mode. Any mode not matched by the
            // four branches falls to else and leaves that area empty.
            when (state.mode) {
                CarriageDetailViewState.Mode.Loading -> CarriageDetailShimmer(5)
                // Both error panels send the same OnRetryClicked and differ only in their string
                // resources. The action handler therefore cannot tell which panel the retry came
                // from.
                CarriageDetailViewState.Mode.Error -> {
                    ErrorMessageWithAction(
                        title = R.string.postings_unknown_error_title,
                        icon = R.drawable.errors_i,
                        description = R.string.carriage_detail_unknown_error_description,
                        buttonTextRes = R.string.postings_refresh_label,
                        onAction = { onAction(CarriageAction.OnRetryClicked) }
                    )
                }
                CarriageDetailViewState.Mode.NoInternetError -> {
                    ErrorMessageWithAction(
                        title = R.string.posting_common_no_connection_title,
                        icon = R.drawable.errors_i,
                        description = R.string.posting_common_no_connection_description,
                        buttonTextRes = R.string.error_refresh_label,
                        onAction = { onAction(CarriageAction.OnRetryClicked) }
                    )
                }
                CarriageDetailViewState.Mode.Content -> {
                    // The header appears only when both carriageDetailVO and its header are
                    // non-null. If either is null, the postings list and bottom button still
                    // render in Content mode, just without a header. The switch callback emits
                    // OnScanClicked, and onCopyIds forwards the ids it receives inside
                    // OnPostingClicked.
                    state.carriageDetailVO?.carriageDetailHeaderVO?.let { header ->
                        CarriageDetailHeader(
                            statusText = state.carriageDetailVO.carriageDetailHeaderVO.statusText.resolveCompose(),
                            statusColor = header.statusBgColor.resolve(),
                            cargoPlacesCount = header.containersCount,
                            barcodeVO = state.barcode,
                            disclaimerPresent = header.disclaimerType,
                            disclaimerIconRes = header.disclaimerIcon,
                            disclaimerText = header.disclaimerText?.resolveCompose(),
                            onlyErrorState = state.isSwitchVisible,
                            onlyErrorChecked = state.switchCheck,
                            postingNumbers = state.errorPostingIds,
                            onlyErrorSwitchAction = { onAction(CarriageAction.OnScanClicked) },
                            onCopyIds = { postingsIds -> onAction(CarriageAction.OnPostingClicked(postingsIds)) }
                        )
                    }
                    // weight(1f) lets the list take whatever height the header and bottom button
                    // leave free. Without it, the fillMaxSize column inside would push the button
                    // off screen. Each pull emits OnRefreshClicked, and isRefreshing from state
                    // drives the spinner.
                    SwipeRefreshWidget(
                        modifier = Modifier.weight(1f),
                        isRefreshing = state.isRefreshing,
                        swipeEnabled = true,
                        onRefresh = { onAction(CarriageAction.OnRefreshClicked) }
                    ) {
                        // This uses ozBgPrimary, so the list area stands out against the
                        // ozBgSecondary behind the bar and header.
                        Column(modifier = Modifier
                            .fillMaxSize()
                            .background(OzonTheme.colors.ozBgPrimary)) {
                            // The whole state and callback are passed down, so the list reads its
                            // own fields and emits its own actions through the same onAction.
                            CarriageDetailPostings(
                                state = state,
                                onAction = onAction
                            )
                        }
                    }
                    // The column centres this Box horizontally, and the button is aligned to the
                    // bottom centre inside it.
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        // No button is drawn while bottomButtonState is null. While refreshing,
                        // visible is false and filled is false whatever the button state says. For
                        // example, isButtonEnabled = true with isRefreshing = true still hides it.
                        // The primary click emits OnCloseClicked and the secondary click emits
                        // OnStartClicked.
                        state.bottomButtonState?.let { bottomButtonState ->
                            BottomButtonWithProgress(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                outlined = bottomButtonState.isKebabVisible,
                                title = bottomButtonState.title.resolveCompose(),
                                subtitle = bottomButtonState.subtitle.resolveCompose(),
                                inProgress = bottomButtonState.isLoading,
                                filled = !state.isRefreshing,
                                visible = bottomButtonState.isButtonEnabled && !state.isRefreshing,
                                onClick = { onAction(CarriageAction.OnCloseClicked) },
                                onSecondaryClick = { onAction(CarriageAction.OnStartClicked) }
                            )
                        }
                    }
                }
                else -> { /* Do nothing */ }
            }
        }

        // The snackbar's uuid is passed as the container key, so each new snackbar gets its own
        // key. Swiping it away emits OnHelpClicked, and it stays on screen until state.snackbar
        // becomes null.
        state.snackbar?.let { expectedDelivery ->
            SwipeableBradeLinContainer(
                modifier = Modifier.padding(horizontal = 8.dp),
                key = expectedDelivery.uuid,
                onDismiss = { onAction(CarriageAction.OnHelpClicked) }) {
                Notification(
                    iconRes = expectedDelivery.iconId,
                    iconTint = expectedDelivery.iconColor.resolve(),
                    message = expectedDelivery.message.resolveCompose()
                )
            }
        }
    }
}

/**
 * This preview and the next both render the shared previewState: Content mode, one posting, a
 * header with ten containers and no snackbar.
 */
@Preview
@Composable
fun CarriageDetailScreenPreview() {
    OzonTheme {
        CarriageDetailScreen(
            state = previewState,
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun CarriageDetailScreenWithBarcodePreview() {
    OzonTheme {
        CarriageDetailScreen(
            state = previewState,
            onAction = {}
        )
    }
}

/**
 * Only title and mode are set, so every other field takes its default from
 * CarriageDetailViewState. Because the error branches read nothing else, that is enough to draw
 * them.
 */
@Preview
@Composable
private fun CarriageDetailScreenErrorPreview() {
    OzonTheme {
        CarriageDetailScreen(
            state = CarriageDetailViewState(
                title = UiText.PlainText("Отгрузка 77777777"),
                mode = CarriageDetailViewState.Mode.Error
            ),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun CarriageDetailScreenNoInternetPreview() {
    OzonTheme {
        CarriageDetailScreen(
            state = CarriageDetailViewState(
                title = UiText.PlainText("Отгрузка 77777777"),
                mode = CarriageDetailViewState.Mode.NoInternetError
            ),
            onAction = {}
        )
    }
}

/**
 * Loading mode ignores every field but title and mode, so the shimmer preview needs no content
 * data.
 */
@Preview
@Composable
private fun CarriageDetailScreenLoadingPreview() {
    OzonTheme {
        CarriageDetailScreen(
            state = CarriageDetailViewState(
                title = UiText.PlainText("Отгрузка 77777777"),
                mode = CarriageDetailViewState.Mode.Loading
            ),
            onAction = {}
        )
    }
}

/** The content previews' act: pending, one posting, ten cargo places. */
private val previewState = CarriageDetailViewState(
    title = UiText.PlainText("Отгрузка 1252525252"),
    mode = CarriageDetailViewState.Mode.Content,
    carriageDetailVO = CarriageDetailVO(
        carriageId = "1252525252",
        deliveryMethodId = "1",
        carriageDetailHeaderVO = CarriageDetailHeaderVO(
            statusText = CarriageStateStatus.ACT_IN_FORMING.getLabel(),
            statusBgColor = CarriageStateStatus.ACT_IN_FORMING.getBackgroundColor(),
            containersCount = 10,
        ),
        carriageStatus = CarriageStatusVO.PENDING,
        isContainerLabelPrinted = false,
        actTypeVO = ActTypeVO.PRINTED,
        isWaybillEnabled = false,
        isCancelEnabled = true,
    ),
    postings = listOf(
        CarriageDetailPostingItem(
            postingTitleVO = PostingTitleVO(UiText.PlainText("46155226-0289-1"), "46155226-0289", 2),
            id = "46155226-0289-1",
            errorText = UiText.EMPTY,
            listKey = "46155226-0289-1",
        ),
    ),
)
