/*
 * Draws a first-step dropdown that shows content.selectedOptionString as its value and reports
 * taps to the parent as an action, leaving the actual choice to other code. Its error text comes
 * from the FirstStepValidation passed in beside the content, so validation is worked out outside
 * this widget and only displayed here.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation
import resources.resourceString
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

@Composable
fun AlnoNorCategory(
    modifier: Modifier = Modifier,
    content: FirstStepInfoContent,
    state: FirstStepValidation,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // Unlike the brand and payment-type widgets, the onClick lambda here is not wrapped in
    // remember. A new instance is built on every recomposition.
    HintDropDown(
        modifier = modifier,
        value = content.selectedOptionString,
        labelText = resourceString(R.string.adv_campaigns_company_creation_1_payment_type_title),
        colorIcon = OzonTheme.colors.ozTextPrimary,
        onClick = {
            onAction(CreateAlnoNorFirstStepAction.OnSelectCompanyClick)
        },
        errorText = state.isErrorHintPayment,
        icon = DrawableIcon.ChevronDown.instance
    )
}

@Preview
@Composable
private fun AlnoNorCategoryPreview() {
    OzonTheme {
        AlnoNorCategory(
            content = FirstStepInfoContent(),
            state = FirstStepValidation(),
            onAction = {}
        )
    }
}
