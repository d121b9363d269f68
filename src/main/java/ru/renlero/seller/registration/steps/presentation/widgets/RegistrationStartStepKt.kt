/*
 * Renders the first registration step as a Compose screen that is driven entirely by a view state
 * and an event callback. The keyboardOpen flag feeds one boolean Transition that the top bar and
 * the scrolling body share. While the keyboard is open the title fades in, and the header image
 * and company label collapse; when it closes, the reverse happens. No input is held locally: edits
 * and clicks go out as RegistrationEvent values through onAction, and the fields re-render from
 * the state, including the validation errors that message() resolves.
 */
package ru.renlero.seller.registration.steps.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.Spacer
import validation.ValidationError

/**
 * Default state with the keyboard closed, so the header image and company label are shown and the
 * top bar title is hidden.
 */
@Preview
@Composable
fun RegistrationStartStepPreview() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = false,
            onAction = {},
        )
    }
}

@Preview
@Composable
fun RegistrationStartStepPreviewSmall() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = false,
            onAction = {},
        )
    }
}

/**
 * Because the transition starts at true, the header is collapsed and the title is visible from the
 * first frame.
 */
@Preview
@Composable
fun RegistrationStartStepKeyboardOpenedPreview() {
    OzonTheme {
        RegistrationStartStep(
            state = RegistrationViewState(),
            keyboardOpen = true,
            onAction = {},
        )
    }
}

/**
 * Shared horizontal inset for the body widgets. A chained padding adds to it, so the company label
 * ends up with 16 dp on each side plus 12 dp above and 16 dp below.
 */
val paddingModifier = Modifier.padding(
    start = 16.dp,
    end = 16.dp,
)

/**
 * Builds the step with a fixed top bar above a scrolling column of header, selectors and text
 * fields. Every user action is forwarded through onAction instead of mutating state here.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun RegistrationStartStep(
    state: RegistrationViewState,
    keyboardOpen: Boolean,
    onAction: (RegistrationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The IME actions use this focus manager: Next on the INN field moves focus down to the email
    // field, and Done on the email field clears focus.
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // A single transition keyed on keyboardOpen drives all three AnimatedVisibility blocks, so
    // they animate in sync. The body blocks use { !it } and the title uses { it }.
    val transition = updateTransition(keyboardOpen, label = "keyboardOpen")
    // Remembered so the scroll position survives recomposition, such as when the header collapses.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placed outside the scrolling column, so the close button and title stay pinned while the
        // form scrolls.
        AnimatedTitleTopBar(onAction, transition)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header is hidden while the keyboard is open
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
                // On enter the image slides in from slideOffset above its place, starting at 67%
                // scale and fading in. On exit it also shrinks its height toward the top, so the
                // fields below move up into the freed space. The density converts the offset to
                // pixels, so -42 dp becomes -84 px at density 2.0.
                Image(
                    painter = painterResource(R.drawable.registration_start_image),
                    contentDescription = null,
                )
            }
            transition.AnimatedVisibility(
                visible = { !it },
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
            ) {
                // companyName goes through toString() and is formatted into the placeholder of the
                // string resource.
                Text(
                    text = stringResource(
                        R.string.registration_attach_company_label,
                        state.companyName.toString(),
                    ),
                    modifier = paddingModifier.padding(top = 12.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = OzonTheme.typography.bodyL,
                )
            }
            Spacer(20.dp)
            HintDropDown(
                modifier = paddingModifier,
                text = state.selectedCountry?.name,
                hint = stringResource(R.string.registration_country_hint),
                enabled = true,
                textColor = OzonTheme.colors.ozTextPrimary,
                onClick = { onAction(RegistrationEvent.OnCloseClicked) },
            )
            Spacer(28.dp)
            // readOnly keeps this field from being edited directly. Its error text comes from the
            // organization type entry of the start step validation state.
            HintDropDown(
                modifier = paddingModifier,
                text = state.organizationType?.name.orEmpty(),
                hint = stringResource(R.string.registration_organization_type_hint),
                error = state.startStepValidationState.organizationTypeError.message(),
                enabled = true,
                readOnly = true,
                textColor = OzonTheme.colors.ozTextPrimary,
                onClick = { onAction(RegistrationEvent.OnLoadStarted) },
            )
            // The disclaimer appears only when a label id is present, with a gap of 12 dp above
            // and 24 dp below it. The block ends with a Spacer call, which returns Unit and is
            // never null, so the 28 dp fallback after ?: runs only when the id is null.
            state.disclaimerLabelId?.let { disclaimerLabelId ->
                Spacer(12.dp)
                Disclaimer(
                    modifier = paddingModifier,
                    preset = DisclaimerPreset.NORMAL,
                    text = stringResource(disclaimerLabelId),
                )
                Spacer(24.dp)
            } ?: Spacer(28.dp)
            // The NumberPassword keyboard shows a digit keypad, but nothing filters the input
            // here. The raw text goes out as OnInnInputChanged, and a null inn renders as an empty
            // field.
            HintEditText(
                modifier = paddingModifier,
                value = state.inn.orEmpty(),
                hint = stringResource(R.string.registration_inn_hint),
                singleLine = true,
                error = state.startStepValidationState.innError.message(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) },
                ),
                onValueChange = { inputValue ->
                    onAction(RegistrationEvent.OnInnInputChanged(inputValue))
                },
            )
            Spacer(28.dp)
            // This is the last field, so Done closes input by clearing focus instead of moving on.
            HintEditText(
                modifier = paddingModifier,
                value = state.email.orEmpty(),
                hint = stringResource(R.string.registration_email_for_notification_hint),
                singleLine = true,
                error = state.startStepValidationState.emailError.message(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() },
                ),
                onValueChange = { inputValue ->
                    onAction(RegistrationEvent.OnEmailInputChanged(inputValue))
                },
            )
            // Bottom gap so the email field does not sit flush against the end of the scroll area.
            Spacer(36.dp)
        }
    }
}

// Resolves a validation error to the text shown under the field
@Composable
fun ValidationError?.message(): String? =
    when (this) {
        // Empty maps to a shared resource, while Invalid and Custom each carry their own text. A
        // null value, or any other subtype, yields null, which the fields receive as their error
        // value. The function is composable because stringResource needs a composition.
        ValidationError.Empty ->
            stringResource(R.string.registration_validation_error_empty)
        is ValidationError.Invalid ->
            text.asString()
        is ValidationError.Custom ->
            text.asString()
        else ->
            null
    }

/**
 * The negative value places the slide start and end points above the header's resting position.
 */
private val slideOffset = (-42).dp

/**
 * Keeps a fixed 48 dp row whose title fades in only while the transition's target is true. The
 * title's fade-in waits 100 ms and then runs for 100 ms, while its fade-out starts at once and
 * lasts 100 ms.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedTitleTopBar(
    onAction: (RegistrationEvent) -> Unit,
    transition: Transition<Boolean>,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.height(48.dp).fillMaxWidth()) {
        transition.AnimatedVisibility(
            visible = { it },
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(animationSpec = tween(durationMillis = 100, delayMillis = 100)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100)),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.registration_start_label),
                style = OzonTheme.typography.headL,
            )
        }
        // The close button is drawn after the title in the Box, so it stays on top at the top end
        // whether or not the title is shown, and it sends OnCancelClicked.
        RegistrationTopBar(
            modifier = Modifier.align(Alignment.TopEnd),
            onClose = { onAction(RegistrationEvent.OnCancelClicked) },
        )
    }
}
