/*
 * Renders the campaign-name text field of the first creation step. It is fed entirely from
 * FirstStepInfoContent and FirstStepValidation, and every keystroke is forwarded as
 * ChangeAlnoNorName through onAction.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.HintEditText

/**
 * The text shown always comes from content.alnoNorName. Each edit is only sent as
 * OnAlnoNorNameChanged, so typed input appears only after the state sends it back.
 */
@Composable
fun AlnoNorName(
    modifier: Modifier = Modifier,
    content: FirstStepInfoContent,
    firstStepValidationVO: FirstStepValidation,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit,
) {
    val text = content.alnoNorNameValue
    val title = stringResource(R.string.adv_campaigns_company_creation_1_company_name)
    // errorText stays null when alnoNorNameError is null, so the field shows no error until
    // validation sets one.
    val errorText = firstStepValidationVO.alnoNorNameError?.resolveCompose()
    HintEditText(
        modifier = modifier,
        text = text,
        hint = title,
        errorText = errorText,
        onTextChange = {
            onAction.invoke(CreateAlnoNorFirstStepAction.ChangeAlnoNorName(name = it))
        },
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    )
}
