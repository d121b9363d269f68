/*
 * Renders the fourth and final requisites step as a stateless screen. It reads everything from
 * RequisitesFourthStepViewState and reports each user event through the single onAction callback,
 * so state changes happen wherever that callback leads. An upper column holds the navigation bar,
 * an optional banner, the account and BIK fields and the personal data agreement row, with
 * StepProgressWidget below it. When state has no agreement text yet, the text is built with
 * addLink, which tags each link span, and is then sent back as an action. The click handler finds
 * the tapped link through those same tags.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidationField
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.widget.GetMoneyOzonBankWidget
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.RadioButton
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon
import ru.renlero.uikit.widgets.rowSpacerWidth
import app.core.time.UiText

/**
 * The shared 16 dp horizontal inset applied to the banner, both fields and the agreement row, so
 * their edges line up.
 */
val contentModifier = Modifier.padding(horizontal = 16.dp)

/**
 * Draws the whole step from state and maps each control to one RequisitesFourthStepAction; it
 * holds no state of its own beyond the remembered interaction sources.
 */
@Composable
fun RequisitesFourthStepScreen(state: RequisitesFourthStepViewState, onAction: (RequisitesFourthStepAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives this column all the height left over after StepProgressWidget is
        // measured, which keeps the progress widget at the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(OzonTheme.colors.ozBgPrimary)
        ) {
            // The 4, 4 arguments fill the step placeholder and agree with currentStep and
            // stepsCount passed to StepProgressWidget below, so change them together.
            NavigationBarWithBackIcon(
                title = stringResource(R.string.registration_requisites_4_title),
                subtitle = stringResource(R.string.registration_requisites_step_subtitle, 4, 4),
                onArrowBackClick = { onAction(RequisitesFourthStepAction.OnSaveClicked) }
            )
            columnSpacerHeight(8.dp)
            // The banner is shown unless it is explicitly disabled
            if (state.isShowGetMoneyOzonBankBanner != false) {
                GetMoneyOzonBankWidget(state, onAction, contentModifier)
            }
            columnSpacerHeight(24.dp)
            // The account, bik, fullName and acceptedPersonalDataAgreement values are read from
            // state.content.
            with(state.content) {
                // Gaining focus sends one shared action (it ends the initial state). Losing focus
                // names the field, so only that field gets validated.
                HintEditText(
                    modifier = contentModifier.onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            onAction(RequisitesFourthStepAction.OnOpenAgreementClicked)
                        } else {
                            onAction(RequisitesFourthStepAction.OnFieldLostFocus(RequisitesFourthStepValidationField.ACCOUNT))
                        }
                    },
                    text = account,
                    hint = stringResource(R.string.registration_requisites_4_account),
                    enabled = true,
                    onTextChange = { onAction(RequisitesFourthStepAction.OnAccountChanged(it)) },
                    errorText = state.validations.accountValidation?.resolveCompose(),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                )
                columnSpacerHeight(28.dp)
                // Follows the same pattern as the account field, differing only in text, hint,
                // change action, validation and the BIK name sent on focus loss; no error text
                // shows while bikValidation is null.
                HintEditText(
                    modifier = contentModifier.onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            onAction(RequisitesFourthStepAction.OnOpenAgreementClicked)
                        } else {
                            onAction(RequisitesFourthStepAction.OnFieldLostFocus(RequisitesFourthStepValidationField.BIK))
                        }
                    },
                    text = bik,
                    hint = stringResource(R.string.registration_requisites_4_bik),
                    enabled = true,
                    onTextChange = { onAction(RequisitesFourthStepAction.OnBikChanged(it)) },
                    errorText = state.validations.bikValidation?.resolveCompose(),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                )
                columnSpacerHeight(24.dp)
                // The agreement row, including the link text and the accept toggle, exists only
                // while isBannerVisible is true.
                if (state.isBannerVisible) {
                    Row(modifier = contentModifier) {
                        // Read once into a local so that both null checks below see the same
                        // value.
                        val agreementText = state.agreementText
                        val lineText = if (agreementText == null) {
                            // The built line reads: part 1, a link, part 3 with fullName inserted,
                            // the website link, part 4, then a final link. Each addLink puts a
                            // space before its span, so that space comes from the helper and not
                            // from the resources.
                            val builder = AnnotatedString.Builder()
                            builder.append(stringResource(R.string.registration_requisites_4_personal_data_agreement_part_1))
                            // The tag and the annotation value are the same string, so the click
                            // handler below sends the tag itself as the link.
                            builder.addLink(
                                "requisitesPersonalDataProcessing",
                                stringResource(R.string.registration_requisites_4_personal_data_agreement_part_2)
                            )
                            builder.append(
                                stringResource(R.string.registration_requisites_4_personal_data_agreement_part_3, fullName)
                            )
                            builder.addLink(
                                "requisitesOzonWebsite",
                                stringResource(R.string.registration_requisites_4_personal_data_agreement_ozon_link)
                            )
                            builder.append(stringResource(R.string.registration_requisites_4_personal_data_agreement_part_4))
                            builder.addLink(
                                "requisitesPersonalData",
                                stringResource(R.string.registration_requisites_4_personal_data_agreement_part_5)
                            )
                            builder.toAnnotatedString()
                        } else {
                            agreementText
                        }
                        // The built text is reported only while state has none. Once
                        // state.agreementText is non-null, the else branch reuses it and no action
                        // is sent, so the report is not repeated on every recomposition.
                        if (agreementText == null) {
                            onAction(RequisitesFourthStepAction.OnAgreementTextCreated(lineText))
                        }

                        // The text turns the negative colour only when
                        // personalDataAgreementValidation is exactly false; null or true keep the
                        // primary colour. On a tap, each of the three tags is queried for
                        // annotations covering just the tapped offset. For example, a tap inside
                        // the website span matches only requisitesOzonWebsite and sends
                        // OnLinkClicked with that tag, while a tap on plain text matches nothing
                        // and sends nothing.
                        ClickableText(
                            text = lineText,
                            modifier = Modifier.weight(1f),
                            style = OzonTheme.typography.caption.copy(
                                color = if (state.validations.personalDataAgreementValidation == false) {
                                    OzonTheme.colors.ozTextNegative
                                } else {
                                    OzonTheme.colors.ozTextPrimary
                                }
                            ),
                            onClick = { offset ->
                                listOf(
                                    "requisitesPersonalData",
                                    "requisitesPersonalDataProcessing",
                                    "requisitesOzonWebsite"
                                ).forEach { tag ->
                                    lineText.getStringAnnotations(tag, offset, offset)
                                        .firstOrNull()?.let { annotation ->
                                            onAction(RequisitesFourthStepAction.OnLinkClicked(annotation.item))
                                        }
                                }
                            }
                        )
                        // A 10 dp gap between the wrapping text and the toggle.
                        rowSpacerWidth(10.dp)
                        // A checkbox image is shown when the agreement is accepted, and an unselected
                        // radio button otherwise. Both toggle the agreement.
                        if (acceptedPersonalDataAgreement) {
                            // Top alignment keeps the toggle level with the first line of the
                            // agreement text when that text wraps.
                            Image(
                                painter = painterResource(R.drawable.ic_apps_checkbox),
                                contentDescription = null,
                                // clickable without ripple
                                modifier = Modifier.align(Alignment.Top).composed {
                                    // composed lets remember run inside the modifier chain, so
                                    // each toggle keeps its own MutableInteractionSource across
                                    // recompositions.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true,
                                        onClick = { onAction(RequisitesFourthStepAction.OnNextClicked) }
                                    )
                                }
                            )
                        } else {
                            // Always drawn with selected = false; the accepted look comes only
                            // from the image branch.
                            RadioButton(
                                // clickable without ripple
                                modifier = Modifier.align(Alignment.Top).composed {
                                    // Sends the same action as the checkbox image, so a tap
                                    // toggles the agreement in either state.
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        enabled = true,
                                        onClick = { onAction(RequisitesFourthStepAction.OnNextClicked) }
                                    )
                                },
                                selected = false
                            )
                        }
                    }
                }
            }
        }
        // currentStep and stepsCount must stay equal to the "4 of 4" shown in the subtitle.
        StepProgressWidget(
            currentStep = 4,
            onFinishClick = { onAction(RequisitesFourthStepAction.OnScreenOpened) },
            onPreviousClick = { onAction(RequisitesFourthStepAction.OnRetryClicked) },
            finishText = UiText.ResourceText(R.string.registration_requisites_4_submit_button),
            stepsCount = 4,
        )
    }
}

@Composable
fun AnnotatedString.Builder.addLink(tag: String, text: String) {
    append(" ")
    // Opened after the space so that the space falls outside the clickable range; the pop() below
    // must match it.
    pushStringAnnotation(tag, tag)
    withStyle(SpanStyle(color = OzonTheme.colors.ozTextAction)) {
        append(text)
    }
    // Closes the annotation opened above. withStyle has already popped its own style, so one pop
    // is enough here.
    pop()
}

@Preview
@Composable
private fun RequisitesFourthStepScreenPreview() {
    OzonTheme(false) {
    }
}
