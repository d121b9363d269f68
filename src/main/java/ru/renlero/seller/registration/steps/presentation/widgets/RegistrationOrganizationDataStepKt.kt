/*
 * Renders the company-data step of seller registration as one vertically scrolling column driven
 * by RegistrationViewState, and turns every user input into a RegistrationEvent passed to onAction
 * instead of changing anything locally. Text inputs and dropdowns read their values from
 * state.companyData and their error text from state.companyDataValidationState through the
 * validationErrorText extension. The closing info line builds an annotated string whose two styled
 * spans carry URLs taken from the state, and a tap on either span is reported back as an event. A
 * preview renders the step with sample data.
 */
package ru.renlero.seller.registration.steps.presentation.widgets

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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.registration.validation.CompanyDataValidationState
import company.CompanyDataVO
import form.DictionaryItemVO
import app.model2.InputValidation
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller.registration.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration.steps.presentation.RegistrationViewState
import ru.renlero.seller.registration.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

// Общий горизонтальный отступ контента шага
val contentPaddingModifier = Modifier.padding(horizontal = 16.dp)

/**
 * Шаг 3 регистрации — заполнение данных о компании
 */
@Composable
fun RegistrationOrganizationDataStep(
    state: RegistrationViewState,
    onAction: (RegistrationEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used by the keyboard actions below: Next on the shop name field moves focus down to the
    // following field, and Done on the promo code field clears focus.
    val focusManager = LocalFocusManager.current
    // Remembered so the scroll position survives recompositions caused by each state update from
    // onAction.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = OzonTheme.colors.ozBgSecondary)
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar does not navigate on its own; it only reports OnBackClicked to the event
        // handler.
        RegistrationTopBar(onClick = { onAction(RegistrationEvent.OnBackClicked) })
        Text(
            modifier = contentPaddingModifier.align(alignment = Alignment.Start).padding(top = 8.dp),
            text = stringResource(id = R.string.registration_step_3_organization_data_title),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.headL
        )
        // Reuses the step 2 subtitle resource with the phone number as its format argument, so the
        // preview shows "+7 (900) 000-00-00" inside the sentence.
        Text(
            modifier = contentPaddingModifier.align(alignment = Alignment.Start).padding(top = 12.dp),
            text = stringResource(
                id = R.string.registration_step_2_user_data_subtitle,
                state.number.toString()
            ),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyL
        )
        columnSpacerHeight(36.dp)
        // Controlled field: what the user types is sent as OnShopNameChanged, and the shown text
        // changes only when a new state with an updated shopName arrives.
        HintEditText(
            modifier = contentPaddingModifier,
            value = state.companyData.shopName,
            hint = stringResource(id = R.string.registration_step_3_organization_name_hint),
            enable = true,
            validation = state.companyDataValidationState.shopNameError
                .validationErrorText(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(focusDirection = FocusDirection.Down) }
            ),
            onValueChange = { text -> onAction(RegistrationEvent.OnShopNameChanged(shopName = text)) },
        )
        columnSpacerHeight(28.dp)
        // Shows the selected categories as their names joined by ", ", so the preview's three
        // items give "Обувь, Электроника, Продукты" and an empty list gives an empty string; a
        // click only sends OnProductCategoryClicked and does not change the list here.
        HintDropDown(
            modifier = contentPaddingModifier,
            value = state.companyData.productCategories
                .joinToString(
                    separator = ", ",
                    transform = { productCategory -> productCategory.name }
                ),
            hint = stringResource(id = R.string.registration_step_3_product_category_hint),
            validation = state.companyDataValidationState.categoryError
                .validationErrorText(),
            editable = true,
            expanded = true,
            color = OzonTheme.colors.ozTextPrimary,
            onClick = { onAction(RegistrationEvent.OnProductCategoryClicked) }
        )
        // The product amount dropdown is shown for every organization category except
        // SELF_EMPLOYED; the preview uses ENTITY, so it appears there.
        if (state.getOrganizationCategory() != OrganizationCategory.SELF_EMPLOYED) {
            columnSpacerHeight(28.dp)
            // With no amount selected yet, productAmount is null and the field shows an empty
            // string.
            HintDropDown(
                modifier = contentPaddingModifier,
                value = state.companyData.productAmount?.value ?: "",
                hint = stringResource(id = R.string.registration_step_3_product_amount_hint),
                validation = state.companyDataValidationState.productAmountError
                    .validationErrorText(),
                editable = true,
                expanded = true,
                color = OzonTheme.colors.ozTextPrimary,
                onClick = { onAction(RegistrationEvent.OnProductAmountClicked) }
            )
        }
        columnSpacerHeight(28.dp)
        // Last input of the form, so its IME action is Done, which clears focus instead of moving
        // it further down.
        HintEditText(
            modifier = contentPaddingModifier,
            value = state.companyData.promoCode,
            hint = stringResource(id = R.string.registration_step_3_promo_code_hint),
            validation = state.companyDataValidationState.promoCodeError
                .validationErrorText(),
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            onValueChange = { text -> onAction(RegistrationEvent.OnPromoCodeChanged(promoCode = text)) }
        )
        columnSpacerHeight(24.dp)
        Row(
            modifier = contentPaddingModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_24),
                contentDescription = null,
                tint = OzonTheme.colors.ozTextSecondary
            )
            rowSpacerWidth(6.dp)
            // Both link phrases are loaded separately and substituted into the warning template,
            // so the same strings can later be searched for inside the formatted text.
            val consentText = stringResource(id = R.string.registration_step_3_warning_consent)
            val contractText = stringResource(id = R.string.registration_step_3_warning_contract)
            val text = stringResource(
                id = R.string.registration_step_3_warning_info,
                consentText,
                contractText,
            )
            // The spans below assume each phrase occurs in the formatted text; indexOf gives the
            // start of its first occurrence and -1 when it is absent.
            val consentStartIndex = text.indexOf(string = consentText)
            val contractStartIndex = text.indexOf(string = contractText)
            // создаем аннотированную строку
            val annotatedString = buildAnnotatedString {
                append(text = text)
                // добавляем стиль к первой ссылке
                addStyle(
                    style = SpanStyle(color = OzonTheme.colors.ozTextAction),
                    start = consentStartIndex,
                    end = consentStartIndex + consentText.length
                )
                // The URL is attached over exactly the styled range of the consent phrase, so a
                // tap on any character of that phrase finds it.
                addStringAnnotation(
                    tag = REGISTRATION_CONSENT_URL,
                    annotation = state.registrationConsentUrl,
                    start = consentStartIndex,
                    end = consentStartIndex + consentText.length
                )
                // добавляем стиль ко второй ссылке
                addStyle(
                    style = SpanStyle(color = OzonTheme.colors.ozTextAction),
                    start = contractStartIndex,
                    end = contractStartIndex + contractText.length
                )
                // Same as the consent link: the contract URL covers exactly the styled range of
                // the contract phrase.
                addStringAnnotation(
                    tag = REGISTRATION_CONTRACT_URL,
                    annotation = state.registrationContractUrl,
                    start = contractStartIndex,
                    end = contractStartIndex + contractText.length
                )
            }
            // On a tap, getStringAnnotations with start and end both equal to the tapped offset
            // returns the annotations covering that character; a tap outside both phrases yields
            // an empty list and sends nothing, otherwise the first match's URL is sent as the type
            // of OnPersonalDataLinkClick. The tag is not checked here.
            ClickableText(
                text = annotatedString,
                modifier = contentPaddingModifier,
                style = OzonTheme.typography.bodyL,
                onClick = { offset ->
                    annotatedString.getStringAnnotations(start = offset, end = offset).firstOrNull()
                        ?.let { annotation ->
                            onAction(RegistrationEvent.OnPersonalDataLinkClick(type = annotation.item))
                        }
                }
            )
        }
    }
}

/**
 * Извлекает текст ошибки
 */
@Composable
fun InputValidation?.validationErrorText(): String? {
    // Maps each InputValidation state to text for the field's validation slot: Valid, Pending and
    // Empty each resolve a fixed string resource, IncorrectInput supplies its own text, and a null
    // receiver or any other state falls to else and gives null.
    return when (this) {
        InputValidation.Valid -> {
            stringResource(id = R.string.registration_validation_error_empty)
        }

        InputValidation.Pending -> {
            stringResource(id = R.string.registration_step_2_validation_error_below_min)
        }

        InputValidation.Empty -> {
            stringResource(id = R.string.registration_step_2_validation_error_above_max)
        }

        is InputValidation.IncorrectInput -> {
            // IncorrectInput carries its own message, resolved here through asString instead of a
            // fixed resource.
            text.asString()
        }

        else -> null
    }
}

/**
 * Preview only: shows the step on a Pixel 5 frame with system UI, using hard-coded sample data.
 */
@Preview(
    device = Devices.PIXEL_5,
    showBackground = true,
    showSystemUi = true,
    name = "Organization data"
)
@Composable
private fun RegistrationOrganizationDataStepPreview() {
    // The step reads colors and typography from OzonTheme, so the preview must be wrapped in it.
    OzonTheme {
        // Sample state uses ENTITY so the product amount dropdown is included, sets productAmount
        // to null so that dropdown shows an empty value, and gives Pending to two fields to show
        // their error texts. onAction ignores every event.
        RegistrationOrganizationDataStep(
            state = RegistrationViewState(
                number = "+7 (900) 000-00-00",
                companyData = CompanyDataVO(
                    shopName = "Интернет магазин",
                    productCategories = listOf(
                        DictionaryItemVO(id = 1, name = "Обувь"),
                        DictionaryItemVO(id = 2, name = "Электроника"),
                        DictionaryItemVO(id = 3, name = "Продукты")
                    ),
                    productAmount = null,
                    promoCode = "kfjqj"
                ),
                companyDataValidationState = CompanyDataValidationState(
                    shopNameError = InputValidation.Valid,
                    categoryError = InputValidation.Pending,
                    productAmountError = InputValidation.Pending,
                    promoCodeError = InputValidation.Valid
                ),
                organizationCategory = OrganizationCategory.ENTITY,
                productAmountItems = emptyList()
            ),
            onAction = { event -> }
        )
    }
}

/**
 * Tag under which the consent URL is stored in the annotated warning text.
 */
private const val REGISTRATION_CONSENT_URL = "REGISTRATION_CONSENT_URL"
/**
 * Tag under which the contract URL is stored; the click handler does not filter by either tag and
 * passes on the first annotation found at the tapped offset.
 */
private const val REGISTRATION_CONTRACT_URL = "REGISTRATION_CONTRACT_URL"
