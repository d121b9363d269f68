/*
 * Renders the posting detail screen from one PostingDetailViewState and reports user interactions
 * back as PostingDetailEvent values through onAction, holding no state of its own beyond
 * remembered scroll and swipe-refresh state. PostingDetailScreen stacks a navigation bar, a
 * pull-to-refresh area that takes the remaining height, and an optional bottom button, then lays a
 * dismissible notification over them. PostingDetailContent picks what fills the refresh area from
 * state.mode: the scrollable detail sections, a shimmer, or an error message. Banners turns each
 * banner into one of three disclaimer variants, depending on which texts and actions the banner
 * carries.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomButtonWithProgress
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerWithActions
import ru.renlero.uikit.widgets.DisclaimerWithButton
import ru.renlero.uikit.widgets.DisclaimerButtonState
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.NotificationWithButton
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.SoldaRenWidget
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.PostingCourierInfoWidget
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.PostingCustomerInfoWidget
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.PostingDetailShimmer
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.RelatedPostingsWidget
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.DetailTopWidget
import app.posting.detail.PostingDetailBanner
import app.posting.detail.PostingDetailTopContent
import shared.SectionGap
import ru.renlero.seller_app.R

/**
 * Top-level screen entry; every callback it wires up ends in a single onAction call, so the caller
 * owns all reactions and passes a new state back in.
 */
@Composable
@Suppress("LongMethod", "FunctionName", "CyclomaticComplexMethod")
fun PostingDetailScreen(
    state: PostingDetailViewState,
    onAction: (PostingDetailEvent) -> Unit,
) {
    // Reads the theme once and reuses it for the colors and typography of the column and the
    // navigation bar.
    val theme = OzonTheme
    // A Box draws later children on top of earlier ones, which lets the snack bar below float over
    // the column instead of taking space in it.
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.colors.ozBgPrimary)
                .semantics { testTag = "posting_detail_screen" },
            horizontalAlignment = Alignment.Start,
        ) {
            // The subtitle comes from state.content, so it is null whenever no content is loaded,
            // for example in Loading or error modes.
            NavigationBar(
                title = stringResource(R.string.new_postings_detail_title),
                titleColor = theme.colors.ozTextPrimary,
                titleStyle = theme.typography.bodyLBold,
                titleMaxLines = 1,
                titleOverflow = TextOverflow.Visible,
                onNavigationClick = { onAction(PostingDetailEvent.OnBackClicked) },
                subtitleText = state.content?.postingId,
                subtitleColor = theme.colors.ozTextSecondary,
                subtitleStyle = theme.typography.bodyM,
                subtitleMaxLines = 1,
                subtitleOverflow = TextOverflow.Visible,
                backgroundColor = theme.colors.ozBgSecondary,
                icon = painterResource(R.drawable.ic_m_back),
                iconTint = theme.colors.ozTextPrimary,
                modifier = Modifier,
            )

            // The same swipe-refresh state goes both to the refresh widget and down to
            // PostingDetailContent, where the scroll modifier may receive it.
            val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
            // weight(1f) gives the refresh area all height left after the navigation bar and the
            // bottom button; swiping is turned off in Loading mode, so pulling during the shimmer
            // sends no OnPullToRefresh.
            SwipeRefreshWidget(
                modifier = Modifier.weight(1f),
                isRefreshing = state.isRefreshing,
                swipeEnabled = state.mode != PostingDetailViewState.Mode.Loading,
                onRefresh = { onAction(PostingDetailEvent.OnPullToRefresh) },
                state = swipeRefreshState,
            ) {
                PostingDetailContent(
                    state = state,
                    swipeRefreshState = swipeRefreshState,
                    onAction = onAction,
                )
            }

            // When bottomButtonState is null this Box stays empty and takes no height, so the
            // refresh area fills down to the bottom edge.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                state.bottomButtonState?.let {
                    // The title and subtitle are resolved with asString on every recomposition,
                    // and inProgress follows isWaitingResponse from the screen state, not from the
                    // button state.
                    BottomButtonWithProgress(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        inProgress = state.isWaitingResponse,
                        title = it.title.asString(),
                        subtitle = it.subtitle.asString(),
                        enabled = it.isSecondary,
                        visible = it.isButtonEnabled,
                        outlined = it.isKebabVisible,
                        filled = it.isKebabEnabled,
                        onClick = { onAction(PostingDetailEvent.OnLoadMore) },
                        text1 = "posting_details_assembly_or_next_button",
                        text2 = "posting_details_kebab_for_cancel",
                        onSecondaryClick = { onAction(PostingDetailEvent.OnKebabClicked) },
                    )
                }
            }
        }

        // Flash bar, with a button when the snack bar carries both a button text and an action
        state.snackBar?.also { swipeableSnackBar ->
            SwipeableBradeLinContainer(
                key = swipeableSnackBar.uuid,
                modifier = Modifier.padding(horizontal = 8.dp),
                onDismiss = {
                    onAction(PostingDetailEvent.OnSideEffectHandled)
                }
            ) {
                // Copied into locals so the null check below can smart-cast both values, which it
                // could not do directly on the snack bar's properties.
                val buttonText = swipeableSnackBar.buttonTextLabel
                val action = swipeableSnackBar.action
                if (buttonText != null && action != null) {
                    // The stored action must be a PostingDetailEvent, because the cast runs only
                    // when the button is tapped.
                    NotificationWithButton(
                        icon = swipeableSnackBar.iconId,
                        color = swipeableSnackBar.iconColor.resolve(),
                        text = swipeableSnackBar.message.asString(),
                        buttonLabel = buttonText.asString(),
                        buttonAction = {
                            onAction(action as PostingDetailEvent)
                        }
                    )
                } else {
                    // Used when the label or the action is missing, so a snack bar that has a
                    // label but no action still shows no button.
                    Notification(
                        icon = swipeableSnackBar.iconId,
                        color = swipeableSnackBar.iconColor.resolve(),
                        text = swipeableSnackBar.message.asString()
                    )
                }
            }
        }
    }
}

/**
 * Fills the pull-to-refresh area; it needs the swipe-refresh state only to hand it to the scroll
 * modifier in Content mode.
 */
@Composable
@Suppress("LongMethod", "FunctionName", "CyclomaticComplexMethod")
private fun PostingDetailContent(
    state: PostingDetailViewState,
    swipeRefreshState: SwipeRefreshState,
    onAction: (PostingDetailEvent) -> Unit,
) {
    // The background is repeated here so the shimmer and the error views also sit on the primary
    // background.
    val columnModifier: Modifier = Modifier
        .fillMaxSize()
        .background(OzonTheme.colors.ozBgPrimary)
    Column(
        modifier = columnModifier,
    ) {
        // Each mode renders a different body; any mode not listed renders nothing inside the
        // column.
        when (state.mode) {
            PostingDetailViewState.Mode.Content -> {
                // content can be null even in Content mode; every section below guards with ?. or
                // == true, so a null detail just skips them while Banners and DetailProductsWidget
                // still draw from state.
                val detail = state.content
                val detailTopContentVO: PostingDetailTopContent? = detail?.postingDetailTopContentVO
                // The Box lets the FullscreenLoader added after the column cover the scrolled
                // content.
                Box {
                    // The swipe-refresh state reaches hitchVerticalScroll only when
                    // isNewHitchTrackingEnabled is true; otherwise takeIf passes null.
                    val columnContentModifier: Modifier = Modifier
                        .fillMaxSize()
                        .hitchVerticalScroll(
                            rememberScrollState(),
                            swipeRefreshState = swipeRefreshState.takeIf { state.isNewHitchTrackingEnabled },
                        )
                    Column(
                        modifier = columnContentModifier,
                    ) {
                        // Banners draws nothing for a null or empty list, but the 8dp spacer after
                        // it is always added.
                        Banners(
                            banners = state.banners,
                            onAction = onAction,
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The top widget brings its own trailing 8dp spacer, so with no top
                        // content there is one 8dp gap instead of two.
                        detailTopContentVO?.let {
                            DetailTopWidget(it)
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                        DetailProductsWidget(
                            state = state,
                            onAction = onAction,
                        )

                        // Comparing with true treats a null detail the same as false.
                        if (detail?.isSoldaRenVisible == true) {
                            SoldaRenWidget() {
                                onAction(PostingDetailEvent.OnSoldaRenClicked)
                            }
                        }

                        // takeIf turns an empty list into null, so both null and empty skip the
                        // spacer and the widget; for example, an empty list adds nothing at all.
                        detail?.relatedPostingNumbers?.takeIf { it.isNotEmpty() }?.let {
                            Spacer(modifier = Modifier.height(8.dp))
                            RelatedPostingsWidget(it, onAction)
                        }

                        // detail?.hasCourierInfo == true can only hold when detail is non-null, so
                        // Kotlin smart-casts detail and the courier fields are read without ?.
                        if (detail?.hasCourierInfo == true) {
                            SectionGap()
                            PostingCourierInfoWidget(
                                detail.courierName,
                                detail.courierPhone,
                                detail.courierCarModel,
                                detail.courierCarNumber,
                                onCourierPhoneClick = { onAction(PostingDetailEvent.OnCourierPhoneClicked) }
                            )
                        }

                        // The customer fields come from detail, but the phone state comes from the
                        // screen state, so it can change without new content.
                        if (detail?.isCustomerInfoVisible == true) {
                            SectionGap()
                            PostingCustomerInfoWidget(
                                customerName = detail.customerName,
                                address = detail.customerAddress,
                                comment = detail.customerComment,
                                addresseeName = detail.addresseeName,
                                customerPhoneState = state.customerPhoneState,
                                onCustomerPhoneClick = {
                                    onAction(PostingDetailEvent.OnCustomerPhoneClicked)
                                }
                            )
                        }
                    }
                    // Placed after the column so it draws over it while isStatusChanging is true;
                    // the content stays composed underneath.
                    if (state.isStatusChanging) {
                        FullscreenLoader()
                    }
                }
            }

            // Shown in place of all sections while loading; swipe-to-refresh is also disabled in
            // this mode.
            PostingDetailViewState.Mode.Loading -> {
                PostingDetailShimmer()
            }

            // Both error modes reuse the same widget and icon and differ only in their string
            // resources.
            PostingDetailViewState.Mode.NoInternetError -> {
                ErrorMessageWithAction(
                    titleRes = R.string.posting_common_no_connection_title,
                    iconRes = R.drawable.errors_i,
                    descriptionRes = R.string.posting_common_no_connection_description,
                    buttonTextRes = R.string.error_refresh_label,
                    onAction = { onAction(PostingDetailEvent.OnSupportClicked) }
                )
            }

            PostingDetailViewState.Mode.Error -> {
                ErrorMessageWithAction(
                    titleRes = R.string.postings_unknown_error_title,
                    iconRes = R.drawable.errors_i,
                    descriptionRes = R.string.posting_detail_unknown_error_description,
                    buttonTextRes = R.string.postings_refresh_label,
                    onAction = { onAction(PostingDetailEvent.OnSupportClicked) }
                )
            }

            else -> {
                // Do nothing
            }
        }

    }
}

@Composable
@Preview
@Suppress("BackingPropertyName", "FunctionName")
fun PostingDetailScreenPreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

@Composable
@Preview
@Suppress("FunctionName")
private fun PostingDetailScreenErrorPreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

@Composable
@Preview
@Suppress("FunctionName")
private fun PostingDetailScreenLoadingPreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

@Composable
@Preview
@Suppress("FunctionName")
private fun PostingDetailScreenNeedCountryPreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

@Composable
@Preview
@Suppress("FunctionName")
private fun PostingDetailScreenWithCountryPreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

@Composable
@Preview
@Suppress("FunctionName")
private fun PostingDetailScreenWaitingResponsePreview() {
    OzonTheme(isDarkTheme = false) {

    }
}

/**
 * Each banner becomes one disclaimer, in list order, inside a shared column on the secondary
 * background.
 */
@Composable
@Suppress("LongMethod", "FunctionName")
fun Banners(banners: List<PostingDetailBanner>?, onAction: (PostingDetailEvent) -> Unit) {
    // Returning before the Column means a null or empty list draws no background and no trailing
    // spacer.
    if (banners.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
    ) {
        for (banner in banners) {
            // Copied into locals so the checks below smart-cast them to non-null.
            val buttonText = banner.buttonTextId
            val closeText = banner.buttonCloseTextId
            val buttonAction = banner.action
            val closeAction = banner.actionClose
            // The two-button form needs all four values; for example, a banner with button text
            // and action but no close text falls through to DisclaimerWithButton, and one with no
            // button action becomes a plain Disclaimer even if it has button text.
            if (buttonText != null && closeText != null && closeAction != null && buttonAction != null) {
                // Whichever of the two actions is clicked is passed back and must be a
                // PostingDetailEvent for the cast in onAction.
                DisclaimerWithActions(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    preset = banner.preset,
                    text = stringResource(banner.textId),
                    actions = listOf(
                        DisclaimerButtonState(
                            text = stringResource(buttonText),
                            action = buttonAction,
                        ),
                        DisclaimerButtonState(
                            text = stringResource(closeText),
                            action = closeAction,
                        )
                    ),
                    onAction = { onAction(it as PostingDetailEvent) }
                )
            } else if (buttonText != null && buttonAction != null) {
                // Any close text or close action on the banner is ignored in this branch.
                DisclaimerWithButton(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    preset = banner.preset,
                    text = stringResource(banner.textId),
                    buttonLabel = stringResource(buttonText),
                    buttonAction = { onAction(buttonAction as PostingDetailEvent) }
                )
            } else {
                Disclaimer(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                    preset = banner.preset,
                    text = stringResource(banner.textId),
                )
            }
        }
        // The spacer sits inside the column, so the secondary background extends 8dp below the
        // last banner.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
