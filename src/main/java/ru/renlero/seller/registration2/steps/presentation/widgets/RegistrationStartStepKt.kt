/*
 * Renders the first registration step as a Compose screen that draws everything from a
 * RegistrationViewState and reports user input through the onAction callback as RegistrationEvent
 * values. RegistrationStartStep builds one Boolean transition from keyboardOpen. It hands that
 * transition to AnimatedTitleTopBar and to its own illustration and label, so the compact title
 * appears while the large header collapses, and the reverse when the keyboard closes. Field values
 * come from state.startStepData and errors from state.startStepValidationState, and
 * validationErrorText turns each validation result into a message or null. Which fields appear
 * depends on state.organizationCategory and state.disclaimerLabelRes.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBarCloseIcon as CloseButton
import registration3.InputValidation
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.DrawableIcon
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.VerticalSpace

/**
 * Shared 16dp side inset. Call sites chain extra padding onto it, which builds a new Modifier and
 * leaves this one unchanged, so the top padding added for one field never carries over to another.
 */
private val horizontalPaddingModifier = Modifier.padding(start = 16.dp, end = 16.dp)

/**
 * A negative vertical offset, so the illustration slides in from above its resting place and
 * slides out upward; at a density of 2.0 it resolves to -84 px.
 */
private val slideOffset = (-42).dp

/**
 * A fixed 48dp bar that stacks a centred title and a top-end close icon in one Box. The caller
 * supplies the transition so the title animates in step with the body of the screen.
 */
@Composable
fun AnimatedTitleTopBar(
    onAction: (RegistrationEvent) -> Unit,
    transition: Transition<Boolean>,
    modifier: Modifier = Modifier
) {
    // With the 100 ms delay and 100 ms duration, the title is fully opaque 200 ms after the
    // keyboard opens; on close it fades out in 100 ms with no delay.
    Box(modifier = modifier.height(48.dp).fillMaxWidth()) {
        // The title is shown only while the keyboard is open
        transition.AnimatedVisibility(
            visible = { it },
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(animationSpec = tween(durationMillis = 100, delayMillis = 100)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100)),
        ) {
            Text(
                text = stringResource(R.string.registration_start_label),
                modifier = Modifier.align(Alignment.Center),
                style = OzonTheme.typography.headL,
            )
        }
        // Tapping the close icon sends RegistrationEvent.OnRetryClick through onAction; the bar
        // itself keeps no state.
        CloseButton(
            onCloseClick = { onAction(RegistrationEvent.OnRetryClick) },
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Holds no state of its own apart from the remembered scroll and transition state, and every field
 * value it shows is read from state. The caller must supply keyboardOpen so the header can
 * collapse when the keyboard appears.
 */
@Composable
fun RegistrationStartStep(
    state: RegistrationViewState,
    keyboardOpen: Boolean,
    onAction: (RegistrationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Drives the keyboard actions below: Next moves focus down to the following field, and Done on
    // the last field of a branch clears focus.
    val focusManager = LocalFocusManager.current
    // Captured here because the offset lambdas below do not run with a Density receiver, and the
    // dp offset needs it to become pixels.
    val density = LocalDensity.current
    // On the first composition the transition starts already at keyboardOpen, so the keyboard-open
    // preview renders collapsed with no animation. Later changes animate every AnimatedVisibility
    // bound to this transition.
    val transition = updateTransition(keyboardOpen, label = "keyboardOpen")
    // Remembered so the scroll position survives recomposition; only the inner column scrolls,
    // while the top bar stays fixed.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedTitleTopBar(onAction, transition)
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The illustration is visible only while the keyboard is closed. It slides, scales to
            // 67 % and fades at the same time, and shrinkVertically toward the top collapses its
            // height so the fields move up into the freed space.
            transition.AnimatedVisibility(
                visible = { !it },
                enter = slideInVertically(initialOffsetY = { with(density) { slideOffset.roundToPx() } }) +
                    scaleIn(initialScale = 0.67f) +
                    fadeIn(),
                exit = slideOutVertically(targetOffsetY = { with(density) { slideOffset.roundToPx() } }) +
                    shrinkVertically(shrinkTowards = Alignment.Top) +
                    scaleOut(targetScale = 0.67f) +
                    fadeOut(),
            ) {
                Image(
                    painter = painterResource(R.drawable.registration_start_illustration),
                    contentDescription = null,
                )
            }
            transition.AnimatedVisibility(
                visible = { !it },
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                // state.number is converted to text and formatted into the label resource.
                Text(
                    text = stringResource(
                        R.string.registration_attach_company_label,
                        state.number.toString()
                    ),
                    modifier = horizontalPaddingModifier.padding(top = 12.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyL,
                )
            }
            VerticalSpace(20.dp)

            val countryHint = stringResource(R.string.registration_country_hint)
            // Shows the selected country's name, or only the hint while selectedCountry is null;
            // tapping it sends OnNextStepClick.
            HintDropDown(
                modifier = horizontalPaddingModifier,
                text = state.selectedCountry?.name,
                hint = countryHint,
                onClick = { onAction(RegistrationEvent.OnNextStepClick) },
            )
            VerticalSpace(28.dp)

            val organizationTypeHint = stringResource(R.string.registration_organization_type_hint)
            // A missing organization type becomes an empty string rather than null.
            val organizationTypeText = state.startStepData.organizationType?.name.orEmpty()
            val organizationTypeTextColor = OzonTheme.colors.ozTextPrimary
            // This dropdown uses only whether an error exists; the message itself is never
            // displayed.
            val organizationTypeError = validationErrorText(state.startStepValidationState.organizationTypeError)
            HintDropDown(
                modifier = horizontalPaddingModifier,
                text = organizationTypeText,
                hint = organizationTypeHint,
                isError = organizationTypeError != null,
            ) {
                onAction(RegistrationEvent.OnPreviousStepClick)
            }

            // With a disclaimer the gap is 12dp above plus 24dp below, 36dp in all, compared with
            // a plain 28dp gap without one.
            val disclaimerRes = state.disclaimerLabelRes
            if (disclaimerRes != null) {
                VerticalSpace(12.dp)
                Disclaimer(horizontalPaddingModifier, DisclaimerPreset.NORMAL, stringResource(disclaimerRes))
                VerticalSpace(24.dp)
            } else {
                VerticalSpace(28.dp)
            }

            // NumberPassword gives a digit keypad, and Next hands focus on to the email field.
            HintEditText(
                modifier = horizontalPaddingModifier,
                text = state.startStepData.inn,
                hint = stringResource(R.string.registration_inn_hint),
                errorText = validationErrorText(state.startStepValidationState.innError),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                onTextChange = { onAction(RegistrationEvent.OnInnInputChanged(it)) },
            )
            VerticalSpace(28.dp)

            // Done clears focus, which ends text entry when this is the last field on screen.
            HintEditText(
                modifier = horizontalPaddingModifier,
                text = state.startStepData.email,
                hint = stringResource(R.string.registration_email_for_notification_hint),
                errorText = validationErrorText(state.startStepValidationState.emailError),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                onTextChange = { onAction(RegistrationEvent.OnEmailInputChanged(it)) },
            )

            // Self-employed users enter their last, first and middle names, each placed 28dp below
            // the previous field. Every other category gets an inactive activity-scope dropdown
            // instead.
            if (state.organizationCategory == OrganizationCategory.SELF_EMPLOYED) {
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = state.startStepData.lastName,
                    hint = stringResource(R.string.registration_step_2_last_name_hint),
                    errorText = validationErrorText(state.startStepValidationState.lastNameError),
                    keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
                    onTextChange = { onAction(RegistrationEvent.OnLastNameChanged(it)) },
                )
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = state.startStepData.firstName,
                    hint = stringResource(R.string.registration_step_2_first_name_hint),
                    errorText = validationErrorText(state.startStepValidationState.firstNameError),
                    keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Down) }),
                    onTextChange = { onAction(RegistrationEvent.OnFirstNameChanged(it)) },
                )
                // middleName is nullable in the data and is shown as an empty field when null.
                // Done clears focus here because this is the last field of the branch.
                HintEditText(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = state.startStepData.middleName.orEmpty(),
                    hint = stringResource(R.string.registration_step_2_middle_name_hint),
                    errorText = validationErrorText(state.startStepValidationState.middleNameError),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    onTextChange = { onAction(RegistrationEvent.OnMiddleNameChanged(it)) },
                )
            } else {
                // An inactive dropdown with no icon and a no-op click, so it only displays the
                // fixed activity-scope text.
                HintDropDown(
                    modifier = horizontalPaddingModifier.padding(top = 28.dp),
                    text = stringResource(R.string.registration_step_2_activity_scope),
                    hint = stringResource(R.string.registration_step_2_activity_scope_hint),
                    isActive = false,
                    icon = DrawableIcon.Empty,
                    onClick = {},
                )
            }
            // Bottom spacing, so the last field is not flush with the end of the scroll area.
            VerticalSpace(36.dp)
        }
    }
}

/**
 * Maps a field's validation result to the message shown under it. The object cases on the first
 * branch share one string resource, and the two data cases carry their own text. Any other value,
 * including null, returns null, which the organization type dropdown reads as no error.
 */
@Composable
fun validationErrorText(error: InputValidation?): String? = when (error) {
    InputValidation.Empty, InputValidation.Missing, InputValidation.Valid -> stringResource(R.string.registration_validation_error_empty)
    is InputValidation.IncorrectInput -> error.text.asString()
    is InputValidation.IncorrectLength -> error.text.asString()
    else -> null
}

/**
 * Preview of the default state with the keyboard closed, showing the full header.
 */
@Preview
@Composable
private fun RegistrationStartStepPreview() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = false,
            onAction = {},
        )
    }
}

/**
 * Same default state with the keyboard open, so the header starts collapsed and the compact title
 * is visible.
 */
@Preview
@Composable
private fun RegistrationStartStepKeyboardOpenedPreview() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = true,
            onAction = {},
        )
    }
}

/**
 * A 320x568 dp preview that shows how the scrollable column lays out on a small screen.
 */
@Preview(widthDp = 320, heightDp = 568)
@Composable
private fun RegistrationStartStepPreviewSmall() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = false,
            onAction = {},
        )
    }
}
