/*
 * Renders the return detail screen as a stateless function of ReturnDetailViewState: every gesture
 * becomes a ReturnDetailAction or DalreMexAction passed to the caller's callbacks, and nothing
 * here keeps state of its own. ReturnDetailScreen stacks a navigation bar over a pull-to-refresh
 * area whose body is picked by state.mode, then overlays an optional flash bar. In Content mode
 * ReturnDetailContent builds a lazy list of sections, most of which appear only when the matching
 * field of ReturnDetailVO is set. Each preview function renders one mode inside the app theme.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailViewState.ReturnDetail
import ru.renlero.seller.returns.detail.master.presentation.ReturnDetailAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.master.presentation.model.ReturnDetailVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.seller_app.common.presentation.compose.widgets.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification
import ru.renlero.uikit.widgets.lazyItemSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon

/**
 * Two callbacks are kept apart: onAction carries screen-level ReturnDetailAction events, while
 * onDalreMexAction is only handed down through ReturnDetailContent to DecisionMakingWidget. The
 * caller owns the state and this function only reads it, so nothing changes on screen until a new
 * state is passed in.
 */
@Composable
fun ReturnDetailScreen(
    state: ReturnDetailViewState,
    onAction: (ReturnDetailAction) -> Unit,
    onDalreMexAction: (DalreMexAction) -> Unit,
) {
    // Children of a Box are drawn in order, so anything placed after the Column is drawn on top of
    // it.
    Box {
        // The test tags on the column and the navigation bar let UI tests find the screen and its
        // bar through semantics.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgPrimary)
                .semantics { testTag = "return_detail_screen" },
        ) {
            // Back sends OnBack and the icon in the bar's optional slot sends OnHelpClick; the
            // actual navigation is left to whoever handles the actions.
            NavigationBarWithOptionalIcon(
                title = stringResource(R.string.returns_detail_screen_title),
                onBackClick = { onAction.invoke(ReturnDetailAction.OnBack) },
                modifier = Modifier.semantics { testTag = "return_detail_nav_bar" },
                optionalIcon = {
                    InfoIcon(
                        onClick = {
                            onAction.invoke(ReturnDetailAction.OnHelpClick)
                        },
                    )
                },
            )
            // Pull-to-refresh wraps every mode, loading and errors included. It is disabled while
            // isRefreshing is true, so pulling again during a refresh cannot send a second
            // OnRefresh.
            SwipeRefreshWidget(
                isRefreshing = state.isRefreshing,
                onRefresh = { onAction.invoke(ReturnDetailAction.OnRefresh) },
                enabled = !state.isRefreshing,
            ) {
                // Exactly one body is chosen from the four ReturnDetail modes; Loading shows a
                // shimmer placeholder in place of content.
                when (state.mode) {
                    ReturnDetail.Loading -> ReturnDetailShimmer()
                    // Both error bodies send OnRetry rather than OnRefresh; they differ
                    // only in texts and icon.
                    ReturnDetail.Error ->
                        ErrorMessageContent(
                            title = stringResource(id = R.string.error_reload_failed_message),
                            caption = stringResource(id = R.string.error_reload_failed_description),
                            buttonText = stringResource(id = R.string.error_refresh_label),
                            image = painterResource(id = R.drawable.errors_i),
                            background = OzonTheme.colors.ozBgPrimary,
                            onButtonClick = {
                                onAction.invoke(ReturnDetailAction.OnRetry)
                            },
                        )

                    ReturnDetail.NoInternet ->
                        ErrorMessageContent(
                            title = stringResource(id = R.string.error_no_internet_title),
                            image = painterResource(id = R.drawable.errors_wi_fi),
                            caption = stringResource(id = R.string.error_no_internet_description),
                            background = OzonTheme.colors.ozBgPrimary,
                            buttonText = stringResource(id = R.string.error_refresh_label),
                            onButtonClick = {
                                onAction.invoke(ReturnDetailAction.OnRetry)
                            },
                        )

                    // Only this branch reads returnDetailVO; the other modes ignore it entirely.
                    ReturnDetail.Content -> {
                        ReturnDetailContent(
                            returnDetailVO = state.returnDetailVO,
                            onAction = onAction,
                            onDalreMexAction = onDalreMexAction,
                        )
                    }
                }
            }
        }

        // Drawn after the Column in the same Box, so the flash bar overlays the screen instead of
        // taking layout space. It exists only while state.snackBar is non-null, and closing it
        // sends OnSnackBarDismiss.
        state.snackBar?.let { snack ->
            SwipeableBradeLinContainer(
                key = snack.uuid,
                onDismiss = { onAction.invoke(ReturnDetailAction.OnSnackBarDismiss) },
                modifier = Modifier.padding(8.dp),
                content = {
                    Notification(
                        icon = snack.iconId,
                        iconTint = snack.iconColor.resolve(),
                        message = snack.message.asString(),
                    )
                },
            )
        }
    }
}

/**
 * The previews set only mode and rely on the view state's defaults for every other field.
 */
@Preview(showBackground = true)
@Composable
fun ReturnDetailScreenPreview() {
    OzonTheme {
        ReturnDetailScreen(
            state = ReturnDetailViewState(mode = ReturnDetail.Content),
            onAction = {},
            onDalreMexAction = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReturnDetailLoadingScreenPreview() {
    OzonTheme {
        ReturnDetailScreen(
            state = ReturnDetailViewState(mode = ReturnDetail.Loading),
            onAction = {},
            onDalreMexAction = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReturnDetailErrorScreenPreview() {
    OzonTheme {
        ReturnDetailScreen(
            state = ReturnDetailViewState(mode = ReturnDetail.Error),
            onAction = {},
            onDalreMexAction = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReturnDetailNoInternetScreenPreview() {
    OzonTheme {
        ReturnDetailScreen(
            state = ReturnDetailViewState(mode = ReturnDetail.NoInternet),
            onAction = {},
            onDalreMexAction = {},
        )
    }
}

/**
 * The 48 dp size fixes the button's touch area, and the click is forwarded as is.
 */
@Composable
fun InfoIcon(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp),
    ) {}
}

/**
 * Sections appear in a fixed order: informer with timer, status, separator, customer, separator,
 * product, additional info, decision block, bottom spacer. Each one is its own lazy item, so they
 * scroll as a single list. Apart from the informer, every item is always added and decides inside
 * itself whether to draw, so a null or false field gives an item that emits nothing.
 */
@Composable
fun ReturnDetailContent(
    returnDetailVO: ReturnDetailVO,
    onAction: (ReturnDetailAction) -> Unit,
    onDalreMexAction: (DalreMexAction) -> Unit,
) {
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary),
    ) {
        // This item is added to the list only when informer is non-null. Its link click is mapped
        // to OnDecisionClick.
        returnDetailVO.informer?.let { informerVO ->
            item {
                ReturnInformerWidget(
                    informer = informerVO,
                    onLinkClick = { onAction.invoke(ReturnDetailAction.OnDecisionClick) },
                )
                // The timer row is shown only together with the informer
                TimerSectionRow(returnDetailVO)
            }
        }
        item {
            // The 8 dp gap is drawn only together with the status row, so no stray space is left
            // when statusSection is null; the status colour is converted by getColor before it is
            // passed on.
            returnDetailVO.statusSection?.let { statusSection ->
                lazyItemSpacerHeight(height = 8.dp)
                ReturnNumberStatus(
                    returnNumber = statusSection.returnNumber,
                    returnDateTime = statusSection.changeDateTime,
                    statusLabel = statusSection.statusLabel,
                    statusColor = statusSection.statusColor.getColor(),
                    onAction = onAction,
                )
            }
        }
        // The two 2 dp separator lines come before and after the customer row.
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(OzonTheme.colors.ozSeparator),
            )
        }
        // The customer row is not optional. Name, phone and premium flag are passed straight
        // through, and the row also gets onAction to send its own events.
        item {
            ReturnCustomerInfoRow(
                name = returnDetailVO.customerName,
                phoneVO = returnDetailVO.customerPhoneVO,
                isPremium = returnDetailVO.isPremium,
                onAction = onAction,
            )
        }
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(OzonTheme.colors.ozSeparator),
            )
        }
        item {
            returnDetailVO.productInfo?.let { productInfoVO ->
                ReturnDetailProduct(productInfoVO, onAction)
            }
        }
        item {
            // hasAdditionalInfo gates both the gap and the row, so neither shows when it is false.
            // Tapping the row sends AdditionalInfoClick.
            if (returnDetailVO.hasAdditionalInfo) {
                lazyItemSpacerHeight(height = 8.dp)
                ReturnInfoRow(onClick = { onAction(ReturnDetailAction.AdditionalInfoClick) })
            }
        }
        item {
            // The decision block is the only place in this file that receives onDalreMexAction. A
            // 16 dp gap separates it from the section above.
            returnDetailVO.decisionMakingBlockVO?.let { decisionMakingBlockVO ->
                lazyItemSpacerHeight(height = 16.dp)
                DecisionMakingWidget(
                    blockVO = decisionMakingBlockVO,
                    onAction = onAction,
                    onDalreMexAction = onDalreMexAction,
                )
            }
        }
        // The fixed 64 dp spacer adds empty room after the last section, so that section can
        // scroll up away from the bottom edge of the screen.
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
            )
        }
    }
}

/**
 * The whole row, padding included, responds to taps, because clickable comes before padding in the
 * modifier chain. The chevron has no content description, so accessibility services read only the
 * label.
 */
@Composable
fun ReturnInfoRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.returns_detail_return_info_label),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
        Icon(
            painter = painterResource(R.drawable.ic_m_chevron_right),
            contentDescription = null,
            tint = OzonTheme.colors.ozSeparator,
        )
    }
}

/**
 * Nothing is drawn when timer is null. The label has weight 1f, so it takes the leftover width and
 * wraps there. The 50 dp spacer and the time text keep their natural size at the right end. The
 * remaining time is resolved to a string here, and its colour comes from the timer's own colour
 * value.
 */
@Composable
fun TimerSectionRow(returnDetailVO: ReturnDetailVO) {
    returnDetailVO.timer?.let { timerSectionVO ->
        Row(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.returns_detail_time_for_decision),
                color = OzonTheme.colors.ozTextPrimary,
                modifier = Modifier.weight(1f),
                style = OzonTheme.typography.bodyM,
            )
            rowSpacerWidth(width = 50.dp)
            Text(
                text = timerSectionVO.timeLeft.asString(),
                color = timerSectionVO.textColor.resolve(),
                style = OzonTheme.typography.bodyLBold,
            )
        }
    }
}
