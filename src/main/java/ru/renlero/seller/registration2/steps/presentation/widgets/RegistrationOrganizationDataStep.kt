/*
 * Renders the organization-data registration step as a vertically scrolling Compose column. The
 * column is driven entirely by a RegistrationViewState and reports user interactions upward as
 * RegistrationEvent values through onAction. Field values come from state.companyData and error
 * states from state.companyDataValidationState, with toErrorText turning each InputValidation into
 * a message or null. The consent row builds an annotated string whose link spans carry URLs from
 * the state, so tapping a link sends that URL back out in an event.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.SpacerHorizontal
import ru.renlero.uikit.widgets.SpacerVertical

import registration3.InputValidation

@Composable
internal fun RegistrationOrganizationDataStep(
    state: RegistrationViewState,
    onAction: (RegistrationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used only by the shop name field's Next keyboard action, which moves focus down to the next
    // focusable element instead of dispatching an event.
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll position survives the recompositions caused by every state change
    // while the user types.
    val scrollState = rememberScrollState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary)
            .verticalScroll(scrollState)
    ) {
        // The top bar's single callback is forwarded as OnRetryClick.
        RegistrationTopBar { onAction(RegistrationEvent.OnRetryClick) }

        Text(
            text = stringResource(id = R.string.registration_step_3_organization_data_title),
            style = OzonTheme.typography.headL,
            textAlign = TextAlign.Center,
            modifier = DefaultPadding.align(Alignment.CenterHorizontally).padding(top = 8.dp)
        )

        // The step number is converted with toString and substituted into the subtitle template,
        // so a number of 3 is inserted as "3".
        Text(
            text = stringResource(
                id = R.string.registration_step_2_user_data_subtitle,
                state.number.toString()
            ),
            style = OzonTheme.typography.bodyL,
            textAlign = TextAlign.Center,
            modifier = DefaultPadding.align(Alignment.CenterHorizontally).padding(top = 12.dp)
        )

        SpacerVertical(height = 36.dp)

        //region shopName
        HintEditText(
            modifier = DefaultPadding,
            text = state.companyData.shopName,
            onTextChange = { text -> onAction(RegistrationEvent.OnShopNameChanged(text)) },
            hint = stringResource(R.string.registration_step_3_organization_name_hint),
            errorText = state.companyDataValidationState.shopNameError.toErrorText(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
        //endregion

        SpacerVertical(height = 28.dp)

        //region companyData
        HintDropDown(
            modifier = DefaultPadding,
            text = state.companyData.productCategories
                .joinToString(separator = ", ", transform = { it.name }),
            hint = stringResource(R.string.registration_step_3_product_category_hint),
            isError = state.companyDataValidationState.categoryError.toErrorText() != null,
            onClick = { onAction(RegistrationEvent.OnRefreshClick) }
        )

        // The product amount dropdown and its spacer are composed only when the organization
        // category is not SELF_EMPLOYED.
        if (state.organizationCategory != OrganizationCategory.SELF_EMPLOYED) {

            SpacerVertical(height = 28.dp)

            // Shows the selected amount's value, or an empty string when productAmount is null.
            // The error flag is true whenever the amount's validation maps to any text.
            HintDropDown(
                modifier = DefaultPadding,
                text = state.companyData.productAmount?.value.orEmpty(),
                hint = stringResource(R.string.registration_step_3_product_amount_hint),
                isError = state.companyDataValidationState.productAmountError.toErrorText() != null,
                onClick = { onAction(RegistrationEvent.OnDismissClick) }
            )
        }
        //endregion

        SpacerVertical(height = 24.dp)

        //region registrationConsent
        Row(
            modifier = DefaultPadding,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painterResource(R.drawable.ic_info_24),
                contentDescription = null,
                tint = OzonTheme.colors.ozTextSecondary,
            )
            SpacerHorizontal(width = 6.dp)

            // Both link labels are resolved first and then substituted into the warning template,
            // so the final text contains them verbatim and they can be located by search.
            val textConsent = stringResource(R.string.registration_step_3_warning_consent)
            val textContract = stringResource(R.string.registration_step_3_warning_contract)
            val text = stringResource(
                R.string.registration_step_3_warning_info, textConsent, textContract
            )

            val annotated = buildAnnotatedString {
                // indexOf returns the first occurrence of each label. The style and annotation
                // ranges below are computed from these offsets, so they depend on each label
                // appearing in the formatted text.
                val subStringIndexConsent = text.indexOf(textConsent)
                val subStringIndexContract = text.indexOf(textContract)

                // The text is appended before any style is added, so the offsets found above index
                // directly into the builder's content.
                append(text)

                addStyle(
                    style = SpanStyle(
                        color = OzonTheme.colors.ozTextAction
                    ),
                    start = subStringIndexConsent,
                    end = subStringIndexConsent + textConsent.length
                )
                // The URL annotation spans exactly the same range as the highlight, so the visibly
                // coloured words are the tappable region. The tag string is not read when clicks
                // are handled.
                addStringAnnotation(
                    tag = "REGISTRATION_CONSENT_URL",
                    annotation = state.registrationConsentUrl,
                    start = subStringIndexConsent,
                    end = subStringIndexConsent + textConsent.length
                )

                addStyle(
                    style = SpanStyle(
                        color = OzonTheme.colors.ozTextAction
                    ),
                    start = subStringIndexContract,
                    end = subStringIndexContract + textContract.length
                )
                // Same pattern as the consent link: the contract URL is attached over the contract
                // label's range.
                addStringAnnotation(
                    tag = "REGISTRATION_CONTRACT_URL",
                    annotation = state.registrationContractUrl,
                    start = subStringIndexContract,
                    end = subStringIndexContract + textContract.length
                )
            }

            // On tap, getStringAnnotations(offset, offset) returns the annotations whose range
            // covers the tapped character, of any tag. The first one is used, and a tap outside
            // both labels finds none and does nothing.
            ClickableText(
                text = annotated,
                style = OzonTheme.typography.bodyL,
                modifier = DefaultPadding,
                onClick = { offset ->
                    annotated.getStringAnnotations(offset, offset)
                        .firstOrNull()
                        ?.let {
                            // it.item is the URL stored by addStringAnnotation, so the consent
                            // link and the contract link both produce the same event type,
                            // distinguished only by the URL.
                            onAction(
                                RegistrationEvent.OnPersonalDataLinkClick(
                                    it.item
                                )
                            )
                        }
                }
            )
        }
        //endregion

    }
}

/**
 * Composable because it reads string resources; declared on a nullable receiver so callers can
 * pass validation fields directly. Empty, Missing and Valid share one message, and Blank uses
 * another. IncorrectLength and IncorrectInput carry their own text, resolved with asString. A null
 * receiver and any other value reach else and yield null, which the dropdowns treat as no error.
 */
@Composable
fun InputValidation?.toErrorText(): String? =
    when (this) {
        InputValidation.Empty, InputValidation.Missing, InputValidation.Valid -> stringResource(R.string.registration_validation_error_empty)
        InputValidation.Blank -> stringResource(R.string.registration_step_2_validation_error_below_min)
        is InputValidation.IncorrectLength -> text.asString()
        is InputValidation.IncorrectInput -> text.asString()
        else -> null
    }

@Preview(showBackground = true)
@Composable
private fun RegistrationOrganizationDataStepPreview() {
    OzonTheme {
    }
}

/**
 * A single shared horizontal padding of 16dp. Modifiers are immutable, so call sites that chain
 * align or padding onto it get new modifiers and leave this one unchanged.
 */
private val DefaultPadding = Modifier.padding(horizontal = 16.dp)
