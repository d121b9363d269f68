/*
 * Renders the first requisites step as a scrolling column driven entirely by a
 * RequisitesFirstStepViewState, and forwards every user interaction to the single onAction
 * callback as a RequisitesFirstStepEvent instead of changing any state itself. Field texts and
 * error messages are read from state.content and state.validation on each recomposition, so the
 * caller must feed updated state back for typed text to appear. The organization category chooses
 * between two layouts: a taxation-system picker for sellers who are not self-employed, or last,
 * first and middle name fields for self-employed ones. In both layouts the keyboard's Done action
 * walks focus down through the fields.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnBackClicked
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnFieldLostFocus
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnFirstNameChanged
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnInnChanged
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnLastNameChanged
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnMiddleNameChanged
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnNextClicked
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent.OnSubmitClicked
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewState
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.model.RequisitesFirstStepValidationField.FIRST_NAME
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.model.RequisitesFirstStepValidationField.LAST_NAME
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.model.RequisitesFirstStepValidationField.MIDDLE_NAME
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory.SELF_EMPLOYED
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Apart from the scroll state and the focus manager it keeps nothing of its own, so any state plus
 * any callback is enough to render it, as the preview below shows.
 */
@Composable
internal fun RequisitesScreenContent(
    modifier: Modifier = Modifier,
    state: RequisitesFirstStepViewState,
    onAction: (RequisitesFirstStepEvent) -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it carries sits
    // outside the scroll, the background and the 16 dp horizontal inset added here.
    Column(
        modifier = modifier
            .hitchVerticalScroll(rememberScrollState())
            .background(OzonTheme.colors.background)
            .padding(horizontal = 16.dp)
    ) {
        // Read once per composition and shared by every Done handler below to move or clear focus.
        val focusManager = LocalFocusManager.current
        columnSpacerHeight(36.dp)

        // Computed once and used both for the organization-type picker's active flag and for the
        // choice of lower fields, so the two always agree.
        val isSelfEmployedCategory = state.organizationCategory == SELF_EMPLOYED

        HintDropDown(
            text = state.content.organizationType?.name,
            hint = stringResource(R.string.registration_requisites_1_step_organization_type_hint),
            tag = state.validation.organizationTypeError?.asString(),
            onClick = {
                if (!isSelfEmployedCategory) {
                    // When the category is self-employed the click does nothing and the picker is
                    // also marked inactive, so only other categories send OnBackClicked from here.
                    onAction(OnBackClicked)
                }
            },
            isActive = !isSelfEmployedCategory,
        )
        columnSpacerHeight(28.dp)
        // The INN field uses a numeric keyboard whose Done key moves focus down instead of closing
        // the keyboard. Each keystroke is sent as OnInnChanged, and the shown text changes only
        // once state.content.inn is updated.
        HintEditText(
            text = state.content.inn,
            hint = stringResource(R.string.registration_requisites_1_inn_hint),
            errorText = state.validation.innError?.asString(),
            onTextChange = { newValue -> onAction(OnInnChanged(newValue)) },
            maxLines = 2,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.moveFocus(FocusDirection.Down) }
            ),
        )

        // Branch for categories other than self-employed: only the taxation-system picker follows
        // the INN field.
        if (!isSelfEmployedCategory) {
            columnSpacerHeight(28.dp)
            HintDropDown(
                text = state.content.taxationSystem?.getDisplayName()?.let {
                    stringResource(
                        it
                    )
                } ?: "", hint = stringResource(R.string.registration_requisites_1_step_taxation_system_hint),
                tag = state.validation.taxationSystemError?.asString(),
                onClick = {
                    onAction(OnSubmitClicked)
                },
            )
        } else {
            // Self-employed branch: three name fields take the place of the taxation picker, and
            // all three use the same focus-event pattern.
            columnSpacerHeight(28.dp)
            HintEditText(
                text = state.content.lastName,
                hint = stringResource(R.string.registration_requisites_1_last_name_hint),
                errorText = state.validation.lastNameError?.asString(),
                onTextChange = { newValue -> onAction(OnLastNameChanged(newValue)) },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                modifier = Modifier
                    .onFocusChanged {
                        // Gaining focus sends OnNextClicked and losing it sends
                        // OnFieldLostFocus(LAST_NAME), so the handler learns which field the user
                        // left. In Compose, onFocusChanged also reports the initial unfocused
                        // state when the modifier is attached, so this field can report a lost
                        // focus before any input.
                        if (it.isFocused) {
                            onAction(OnNextClicked)
                        } else {
                            onAction(OnFieldLostFocus(LAST_NAME))
                        }
                    }
            )
            columnSpacerHeight(28.dp)
            HintEditText(
                text = state.content.firstName,
                hint = stringResource(R.string.registration_requisites_1_first_name_hint),
                errorText = state.validation.firstNameError?.asString(),
                onTextChange = { newValue -> onAction(OnFirstNameChanged(newValue)) },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                modifier = Modifier
                    .onFocusChanged {
                        // Same pattern as the last name: gaining focus sends OnNextClicked, and
                        // losing it reports FIRST_NAME.
                        if (it.isFocused) {
                            onAction(OnNextClicked)
                        } else {
                            onAction(OnFieldLostFocus(FIRST_NAME))
                        }
                    }
            )
            columnSpacerHeight(28.dp)
            // The middle name can be null in state and is shown as empty text. Because this is the
            // last field, its Done action clears focus instead of moving down, and that clearing
            // triggers this field's OnFieldLostFocus(MIDDLE_NAME).
            HintEditText(
                text = state.content.middleName.orEmpty(),
                hint = stringResource(R.string.registration_requisites_1_middle_name_hint),
                errorText = state.validation.middleNameError?.asString(),
                onTextChange = { newValue -> onAction(OnMiddleNameChanged(newValue)) },
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus(force = false) }
                ),
                modifier = Modifier
                    .onFocusChanged {
                        if (it.isFocused) {
                            onAction(OnNextClicked)
                        } else {
                            onAction(OnFieldLostFocus(MIDDLE_NAME))
                        }
                    }
            )
        }
    }
}

/**
 * Renders with a default-constructed state and a callback that drops every event.
 */
@Preview
@Composable
private fun RequisitesScreenContentPreview() {
    OzonTheme {
        RequisitesScreenContent(
            state = RequisitesFirstStepViewState(),
            onAction = {},
        )
    }
}
