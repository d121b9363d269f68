/*
 * Draws the payment-type dialog from a PaymentTypeDialogViewState and reports each user gesture as
 * a PaymentTypeDialogAction through onAction, keeping no state of its own. A selection change goes
 * to the view model, which publishes a new state with the chosen item, and the radio group is
 * recomposed from that state. The close icon and the apply button emit Close and Apply, and the
 * apply button appears only when the list holds more than one option. Two previews render the
 * default multi-option state and a single-option state.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.paymentType.presentation.widgets.PaymentTypeRadioGroup
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

@Composable
fun PaymentTypeDialogScreen(
    state: PaymentTypeDialogViewState,
    onAction: (PaymentTypeDialogAction) -> Unit
) {
    // Only the top corners are rounded, so the dialog's lower edge stays square.
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
        Column(
            modifier = Modifier.background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(14.dp)
            SlideIndicatorColumnScope()
            NavigationBarWithCloseIcon(
                title = stringResource(R.string.adv_campaigns_company_creation_1_payment_type),
                onCloseClick = { onAction(PaymentTypeDialogAction.Close) },
            )
            // The whole state is passed down so the group can mark selectedItem among items. A tap
            // only emits SelectItem, and the highlight moves once the new state comes back.
            PaymentTypeRadioGroup(
                modifier = Modifier.padding(top = 14.dp),
                state = state,
                onItemClick = { onAction(PaymentTypeDialogAction.SelectItem(item = it)) }
            )
            // The apply button is only needed when there is more than one option to choose from
            if (state.items.size > 1) {
                VerticalSpacer(24.dp)
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    title = stringResource(R.string.adv_campaigns_company_creation_1_payment_type_apply_button),
                    onClick = { onAction(PaymentTypeDialogAction.Apply) })
            }
            // This bottom spacing is added in both branches, so a single-option dialog still ends
            // 12 dp below the list.
            VerticalSpacer(12.dp)
        }
    }
}

@Preview
@Composable
private fun PaymentTypeDialogScreenPreview() {
    OzonTheme {
        PaymentTypeDialogScreen(
            state = PaymentTypeDialogDefaults.DEFAULT,
            onAction = {}
        )
    }
}

/**
 * With the single item FOR_CLICKS, the size check fails and no apply button is drawn.
 */
@Preview
@Composable
private fun PaymentTypeDialogSingleItemScreenPreview() {
    OzonTheme {
        PaymentTypeDialogScreen(
            state = PaymentTypeDialogViewState(
                items = listOf(PaymentMethodTypeVO.FOR_CLICKS),
                selectedItem = PaymentMethodTypeVO.FOR_CLICKS
            ), onAction = {}
        )
    }
}
