/*
 * Renders the second registration step as a scrollable form for either a person's name or a
 * company name, driven by the passed RegistrationViewState. Every edit goes back to the caller
 * through onAction as a RegistrationEvent. The organization category from the state picks the
 * title and the set of fields. Self-employed people and entrepreneurs get last, first and middle
 * name fields, while entities get a single company name field. Fields keep no text of their own,
 * so typed input appears only after the caller supplies a state holding it. Each field's error
 * text comes from validationErrorMessage.
 */
package ru.renlero.seller.registration.steps.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDownSimple
import ru.renlero.uikit.widgets.HintEditText
import app.model2.InputValidation

/**
 * Shared horizontal inset used as the base of the title, subtitle and field modifiers; Modifier
 * chains are immutable, so padding appended at each use leaves this value unchanged.
 */
val horizontalPaddingModifier = Modifier.padding(horizontal = 16.dp)

@Composable
fun RegistrationPersonalDataStep(
    state: RegistrationViewState,
    onAction: (RegistrationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll offset survives recomposition; verticalScroll lets the column grow
    // past the screen height once fields and error texts stack up.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(OzonTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on onAction, so the top bar gets the same lambda instance across recompositions
        // until a different onAction is passed.
        RegistrationTopBar(
            onBackClick = remember(onAction) { { onAction(RegistrationEvent.OnBackClicked) } },
        )
        // Only ENTITY selects the entity title; every other category falls through to the personal
        // title, so this branch never throws.
        Text(
            text = stringResource(
                if (state.getOrganizationCategory() == OrganizationCategory.ENTITY) {
                    R.string.registration_step_2_user_data_title_entity
                } else {
                    R.string.registration_step_2_user_data_title_personal
                }
            ),
            modifier = horizontalPaddingModifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.headL,
        )
        // The step count is passed as a string format argument into the subtitle resource.
        Text(
            text = stringResource(R.string.registration_step_2_user_data_subtitle, state.stepCount.toString()),
            modifier = horizontalPaddingModifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyL,
        )
        val validationState = state.validationState
        val personalData = state.personalData
        // Unlike the title above, this branch is strict: a category other than the three listed
        // calls error, which throws IllegalStateException during composition.
        when (state.getOrganizationCategory()) {
            OrganizationCategory.SELF_EMPLOYED, OrganizationCategory.ENTREPRENEUR -> {
                // On Done, focus moves down to the next field, giving the order last name, then
                // first name, then middle name.
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 36.dp),
                    text = personalData.lastName,
                    hint = stringResource(R.string.registration_step_2_last_name_hint),
                    isRequired = true,
                    errorText = validationErrorMessage(validationState.lastName),
                    keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
                    onTextChange = remember(onAction) {
                        { value: String -> onAction(RegistrationEvent.OnLastNameChanged(value)) }
                    },
                )
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = personalData.firstName,
                    hint = stringResource(R.string.registration_step_2_first_name_hint),
                    isRequired = true,
                    errorText = validationErrorMessage(validationState.firstName),
                    keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
                    onTextChange = remember(onAction) {
                        { value: String -> onAction(RegistrationEvent.OnFirstNameChanged(value)) }
                    },
                )
                // Middle name is optional: isRequired is not set, and a null value is shown as an
                // empty string. As the last text field in this branch, Done clears focus instead
                // of moving it.
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = personalData.middleName ?: "",
                    hint = stringResource(R.string.registration_step_2_middle_name_hint),
                    errorText = validationErrorMessage(validationState.middleName),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    onTextChange = remember(onAction) {
                        { value: String -> onAction(RegistrationEvent.OnMiddleNameChanged(value)) }
                    },
                )
            }
            OrganizationCategory.ENTITY -> {
                // Company name is the only text field for entities, so Done clears focus rather
                // than moving it to another field.
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = personalData.companyName,
                    hint = stringResource(R.string.registration_step_2_company_name_hint),
                    isRequired = true,
                    errorText = validationErrorMessage(validationState.companyName),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    onTextChange = remember(onAction) {
                        { value: String -> onAction(RegistrationEvent.OnCompanyNameChanged(value)) }
                    },
                )
            }
            else -> error("Обязательная информация о типе организации отсутствует")
        }
        // Shown for every category, below the category-specific fields.
        HintDropDownSimple(
            modifier = horizontalPaddingModifier.padding(top = 28.dp),
            label = stringResource(R.string.registration_step_2_activity_scope),
            hint = stringResource(R.string.registration_step_2_activity_scope_hint),
            icon = DrawableIcon.ArrowDown,
            onClick = {},
        )
    }
}

/**
 * Maps a field's InputValidation to display text, reading string resources, so it has to run
 * inside composition. Empty uses a registration-wide message, while BelowMin and AboveMax use
 * step-specific ones. Invalid carries its own text, which is resolved here. A null validation, or
 * any other case, returns null.
 */
@Composable
fun validationErrorMessage(validation: InputValidation?): String? = when (validation) {
    InputValidation.Empty -> stringResource(R.string.registration_validation_error_empty)
    InputValidation.BelowMin -> stringResource(R.string.registration_step_2_validation_error_below_min)
    InputValidation.AboveMax -> stringResource(R.string.registration_step_2_validation_error_above_max)
    is InputValidation.Invalid -> validation.text.resolve()
    else -> null
}

/**
 * Uses ENTREPRENEUR so the name-field branch renders; the other state fields keep their
 * constructor defaults.
 */
@Composable
private fun RegistrationPersonalDataStepPreview() {
    OzonTheme {
        RegistrationPersonalDataStep(
            state = RegistrationViewState(organizationCategory = OrganizationCategory.ENTREPRENEUR),
            onAction = {},
        )
    }
}
