/*
 * Shows the payment type of the first step as a dropdown. Its text is a label string the caller
 * passes in directly rather than a value read from FirstStepInfoContent, so formatting it is the
 * caller's job. A tap sends one action through onAction, and that click lambda is remembered with
 * onAction as its key so it stays the same across recompositions.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

@Composable
fun AlnoNorPaymentType(
    modifier: Modifier = Modifier,
    paymentMethodTypeLabel: String,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // stringResource reads the hint during composition, so it follows the current configuration's
    // locale.
    HintDropDown(
        modifier = modifier,
        text = paymentMethodTypeLabel,
        hint = stringResource(R.string.adv_campaigns_company_creation_1_payment_type_title),
        iconTint = OzonTheme.colors.ozTextPrimary,
        onClick = remember(onAction) {
            {
                onAction(CreateAlnoNorFirstStepAction.OnSaveClick)
            }
        },
        icon = DrawableIcon.ChevronDown
    )
}

@Preview
@Composable
private fun AlnoNorPaymentTypePreview() {
    OzonTheme {
        AlnoNorPaymentType(
            paymentMethodTypeLabel = "qweqew",
            onAction = {}
        )
    }
}
