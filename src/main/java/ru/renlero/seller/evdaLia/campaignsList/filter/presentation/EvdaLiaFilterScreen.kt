/*
 * Renders a stateless filter panel: a drag indicator, a title bar with a close icon, two groups of
 * toggle tags for payment types and campaign statuses, and an apply button. Every tap is forwarded
 * as a FilterAction through onAction. The screen never changes any state itself, so highlighted
 * tags only change when the caller passes in a new EvdaLiaFilterViewState.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.Tag
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

import androidx.compose.ui.res.stringResource as string

@Composable
fun EvdaLiaFilterScreen(
    state: EvdaLiaFilterViewState,
    onAction: (FilterAction) -> Unit
) {
    // wrapContentHeight lets the column take only the height its children need rather than filling
    // the parent.
    Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
        columnSpacerHeight(8.dp)
        SlideIndicatorColumnScope()
        NavigationBarWithCloseIcon(
            title = string(R.string.adv_campaign_filter_dialog_title),
            onCloseClick = { onAction(FilterAction.CloseClicked) }
        )
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 14.dp),
            text = string(R.string.adv_campaigns_filter_payment_type),
            style = OzonTheme.typography.bodyL
        )
        FlowRow(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // A tag is built for every enum constant in declaration order, so a new constant
            // appears automatically if it has a labelResId. A tag is highlighted when its constant
            // is in the selected list, so an empty list leaves all tags unselected.
            PaymentMethodTypeVO.values().forEach {
                Tag(
                    text = string(it.labelResId),
                    isSelected = state.selectedPaymentMethodTypeList.contains(it),
                    onClick = { onAction(FilterAction.PaymentTypeToggled(it)) }
                )
            }
        }
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            text = string(R.string.adv_campaigns_filter_status),
            style = OzonTheme.typography.bodyL
        )
        FlowRow(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // This group works the same way as the payment group but reads
            // selectedCampaignStatusList.
            CampaignStatusVO.values().forEach {
                Tag(
                    text = string(it.labelResId),
                    isSelected = state.selectedCampaignStatusList.contains(it),
                    onClick = { onAction(FilterAction.StatusToggled(it)) }
                )
            }
        }
        // ApplyClicked carries no selection, so the handler must already hold the toggled values
        // by the time apply is pressed.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp)
                .fillMaxWidth(),
            text = string(R.string.adv_campaign_filter_bottom_button),
            onClick = { onAction(FilterAction.ApplyClicked) })
    }
}

@Composable
@Preview
private fun EvdaLiaFilterScreenPreview() {
    OzonTheme {
        // With one status and one payment type selected, the preview shows highlighted and plain
        // tags side by side, and its action handler does nothing.
        EvdaLiaFilterScreen(
            EvdaLiaFilterViewState(
                selectedCampaignStatusList = listOf(CampaignStatusVO.ACTIVE),
                selectedPaymentMethodTypeList = listOf(PaymentMethodTypeVO.FOR_CLICKS)
            ),
            {}
        )
    }
}
