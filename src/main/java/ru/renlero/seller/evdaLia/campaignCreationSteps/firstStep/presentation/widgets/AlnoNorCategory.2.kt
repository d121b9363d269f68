/*
 * Renders the product-category field of the first campaign-creation step as a dropdown-style hint.
 * The chosen category's name is the text and the validation error, if any, is the tag. A tap only
 * emits OnSelectCompanyClick through onAction, so picking a category is left to whoever handles
 * that action and later passes back new content.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown

@Composable
fun AlnoNorCategory(
    modifier: Modifier = Modifier,
    content: FirstStepInfoContent,
    validation: FirstStepValidation,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    val textColor = OzonTheme.colors.ozTextPrimary
    val title = stringResource(R.string.adv_campaigns_company_creation_1_category_title)
    // A null productCategoryError leaves the tag null, and a null productCategoryValue leaves the
    // text null, so an untouched field shows only the title hint with no error.
    val errorText = validation.productCategoryError?.resolveCompose()
    val text = content.productCategoryValue?.name
    HintDropDown(
        modifier = modifier,
        hint = title,
        tag = errorText,
        text = text,
        icon = DrawableIcon.ChevronDown,
        iconTint = textColor,
        onClick = { onAction.invoke(CreateAlnoNorFirstStepAction.OnSelectCompanyClick) }
    )
}
