/*
 * Renders a campaign list screen from a view state and reports every user action back through the
 * single onAction callback as an event. The whole screen sits in a pull-to-refresh container. It
 * shows either a no-products error, or scrollable content above a bottom area. That bottom area
 * holds either a debt notice or a create-campaign button, depending on the suspended flag. The
 * debt notice builds one text from two link strings and forwards whichever annotation is tapped as
 * a link-click event. Two previews render the default and suspended states.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.LoadingMode
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.utils.toHyperlinkText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun EvdaLiaList(
    viewState: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    // Pull-to-refresh is allowed only while loadingMode is None, so a refresh cannot start while
    // another load is running. The spinner follows isRefreshing from the state rather than local
    // state, so the owner of the state decides when it stops.
    SwipeRefreshWidget(
        modifier = Modifier
            .fillMaxSize(),
        isRefreshing = viewState.isRefreshing,
        swipeEnabled = viewState.loadingMode == LoadingMode.None,
        onRefresh = {
            onAction(EvdaLiaListEvent.OnRefreshPull(false))
        },
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The error branch replaces the scrollable content and the bottom area entirely, so
            // neither the create button nor the debt notice appears while isNoProductsError is
            // true.
            if (viewState.isNoProductsError) {
                NoProductsError(onAction)
            } else {
                // The weight of 1 gives the scrollable content all height left over in the Column,
                // which pushes the label or button to the bottom edge.
                EvdaLiaScrollableContent(
                    modifier = Modifier.weight(1f),
                    state = viewState,
                    onAction = onAction,
                )
                // The debt notice and the create button are mutually exclusive: a suspended state
                // hides the button, so no create event can be sent from this screen.
                if (viewState.isSuspended) SuspendedLabel(viewState, onAction)
                else {
                    AppButtonLWithSubtitle(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .fillMaxWidth(),
                        title = stringResource(R.string.adv_campaigns_create_campaign_button_text),
                        onClick = { onAction(EvdaLiaListEvent.OnCreateCampaignClick) },
                    )
                }
            }
        }
    }
}

@Composable
fun SuspendedLabel(
    viewState: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    // The rounded background is applied after the outer padding, so the 16dp margin stays outside
    // the tinted card.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .background(
                OzonTheme.colors.ozBgPrimary,
                RoundedCornerShape(12.dp)
            ),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_m_exclamation_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 19.dp,
                    top = 15.dp
                ),
            tint = OzonTheme.colors.ozTextSale

        )
        Spacer(modifier = Modifier.width(15.dp))
        // Each of the two resource strings is formatted with its own URL from the state before
        // toHyperlinkText styles it with the action colour. The two results are joined into one
        // annotated text.
        val annotatedString = buildAnnotatedString {
            val debtNotification = stringResource(
                R.string.adv_campaigns_debt_notification_link,
                viewState.sellerFinancesReportWebUrl
            )
            val debtNotification2 = stringResource(
                R.string.adv_campaigns_debt_notification_2_link,
                viewState.helpAdvDebtUrl
            )
            val debtNotificationText = toHyperlinkText(OzonTheme.colors.ozTextAction, debtNotification, false)
            val debtNotification2Text = toHyperlinkText(OzonTheme.colors.ozTextAction, debtNotification2, false)
            append(debtNotificationText)
            // A blank line separates the two notices inside the same text block, so one click
            // handler serves both.
            append("\n\n")
            append(debtNotification2Text)
        }
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    offset,
                    offset
                ).firstOrNull()?.let {
                    // The annotation's item string is forwarded as is; opening it is left to
                    // whoever handles OnLinkClicked.
                    onAction(EvdaLiaListEvent.OnLinkClicked(it.item))
                }
            },
            modifier = Modifier.padding(
                top = 14.dp,
                end = 16.dp,
                bottom = 12.dp
            ),
            style = OzonTheme.typography.bodyM
        )
    }
}

/**
 * Renders the screen with a default state, which shows the create button path unless the defaults
 * set other flags.
 */
@Preview
@Composable
private fun EvdaLiaListPreview() {
    OzonTheme {
        EvdaLiaList(
            viewState = EvdaLiaListViewState(),
            onAction = {},
        )
    }
}

/**
 * Setting isSuspended to true exercises the debt-notice branch in place of the create button.
 */
@Preview
@Composable
private fun EvdaLiaListSuspendedPreview() {
    OzonTheme {
        EvdaLiaList(
            viewState = EvdaLiaListViewState(isSuspended = true),
            onAction = {},
        )
    }
}
