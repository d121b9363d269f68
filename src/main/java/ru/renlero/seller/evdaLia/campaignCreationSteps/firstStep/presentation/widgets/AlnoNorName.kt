/*
 * Binds the campaign name text field of the first step to FirstStepInfoContent.name. Each edit
 * becomes a ChangeCampaignName action sent to the parent, and the shown value is whatever content
 * the parent passes back. Validation errors come from FirstStepValidation and are shown as the
 * field's error text.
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
import ru.renlero.uikit.widgets.TextField

@Composable
fun AlnoNorName(
    modifier: Modifier = Modifier,
    content: FirstStepInfoContent,
    state: FirstStepValidation,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // Each change sends the full new text in the action, not just the typed difference. The same
    // string resource serves as both label and placeholder.
    TextField(
        modifier = modifier,
        value = content.name,
        onValueChange = { newText ->
            onAction(CreateAlnoNorFirstStepAction.ChangeCampaignName(newText))
        },
        labelText = resourceString(R.string.adv_campaigns_company_creation_1_name_title),
        hidePlaceholderWhenLabelShown = true,
        errorText = state.isErrorHintName,
        placeholder = resourceString(R.string.adv_campaigns_company_creation_1_name_title)
    )
}

@Preview
@Composable
private fun AlnoNorNamePreview() {
    OzonTheme {
        AlnoNorName(
            content = FirstStepInfoContent(),
            state = FirstStepValidation(),
            onAction = {}
        )
    }
}
