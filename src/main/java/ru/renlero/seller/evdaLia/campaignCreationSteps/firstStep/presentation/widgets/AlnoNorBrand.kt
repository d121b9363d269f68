/*
 * Renders the brand field of the first campaign-creation step as a dropdown. Its text is the
 * selectedBrandsTree string read from the shared FirstStepInfoContent, and a tap is only forwarded
 * to the parent as an action through onAction, so the brand choice itself is made elsewhere.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import alnonor.creation.state.FirstStepInfoContent
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

@Composable
fun AlnoNorBrand(
    modifier: Modifier = Modifier,
    content: FirstStepInfoContent,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    // The click lambda is remembered with onAction as its key. HintDropDown therefore gets the
    // same instance across recompositions until the parent passes a new callback.
    HintDropDown(
        modifier = modifier,
        text = content.selectedBrandsTree,
        hint = stringResource(R.string.adv_campaigns_company_creation_1_brand_title),
        iconTint = OzonTheme.colors.ozTextPrimary,
        onClick = remember(onAction) {
            { onAction(CreateAlnoNorFirstStepAction.OnCancelClick) }
        },
        icon = DrawableIcon.ChevronDown
    )
}

@Preview
@Composable
private fun AlnoNorBrandPreview() {
    OzonTheme {
        AlnoNorBrand(
            content = FirstStepInfoContent(),
            onAction = {}
        )
    }
}
