package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import resources.resourceString
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

/**
 * Takes the label as a ready String instead of FirstStepInfoContent, so the caller must format the
 * selected payment method first.
 */
@Composable
fun AlnoNorPaymentType(
    modifier: Modifier = Modifier,
    paymentMethodTypeLabel: String,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // onClick is remembered with onAction as its key, so the lambda stays stable until the caller
    // passes a new onAction.
    HintDropDown(
        modifier = modifier,
        value = paymentMethodTypeLabel,
        labelText = resourceString(R.string.adv_campaigns_company_creation_1_payment_type_title),
        colorIcon = OzonTheme.colors.ozTextPrimary,
        onClick = remember(onAction) {
            {
                onAction(CreateAlnoNorFirstStepAction.OnSaveClick)
            }
        },
        icon = DrawableIcon.ChevronDown.instance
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
