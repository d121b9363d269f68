/*
 * Renders two side-by-side inputs, a percentage and a compensation amount, taking all values from
 * CompensationViewState and reporting every edit to the caller through onAction. Both fields share
 * one keyboard configuration, a Done action that clears focus, and the same error text. Percentage
 * edits are forwarded unchanged as OnPercentageChanged. Amount edits are first passed through
 * formatPriceInput for the currency of maxCompensation, and OnCompensationChanged carries the
 * formatted value or, when formatting fails, the last accepted one.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import textfield.textFieldValueOf
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationAction
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditTextFieldValue
import ru.renlero.uikit.widgets.rowSpacerWidth
import utils.formatPriceInput

@Composable
fun CompensationEntranceFields(state: CompensationViewState, onAction: (action: CompensationAction) -> Unit) {
    // The focus manager is read here so the Done key can clear focus, which ends editing in
    // whichever field is active.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.fillMaxWidth().background(OzonTheme.colors.ozBgSecondary),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Decimal keyboard with a Done key is the base for both fields; the amount field overrides
        // only the keyboard type.
        val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        // One error text is shared, so both fields show the error together; null shows no error.
        val errorText = if (state.isError) stringResource(R.string.returns_compensation_error_label) else null

        // Edits arrive through onValueChange as a TextFieldValue, which keeps the cursor and
        // selection along with the text.
        HintEditTextFieldValue(
            modifier = Modifier.weight(1f),
            text = state.percentage,
            label = stringResource(R.string.returns_compensation_percentage_label),
            enabled = state.isSliderEnabled,
            errorText = errorText,
            maxLines = 2,
            margin = 12.dp,
            optionsKeyboardText = keyboardOptions,
            keyboardActions = keyboardActions,
            onTextChange = {},
            onValueChange = {
                onAction(CompensationAction.OnPercentageChanged(it))
            },
        )

        rowSpacerWidth(16)

        val maxCompensation = state.maxCompensation
        // Joins the formatted maximum amount with the currency symbol; it is passed to the amount
        // label resource as its format argument.
        val compensationHint = "${maxCompensation?.let { MoneyVO.formatNumber(it) }} ${maxCompensation?.currency?.symbol}"

        // Holds the last accepted amount; resetting it from state on every recomposition keeps the
        // state the source of truth and gives the edit handler a value to fall back on.
        val text = remember { mutableStateOf(TextFieldValue()) }
        text.value = state.compensation
        // Fractional input is only offered when the currency has decimal places
        val keyboardType = remember {
            // Because remember has no keys, the keyboard type is chosen once, on first
            // composition, from the currency known at that moment.
            mutableStateOf(if (maxCompensation?.currency?.hasDecimalPlaces == true) KeyboardType.Decimal else KeyboardType.NumberPassword)
        }

        // Amount field; unlike the percentage field, every edit is normalized for the currency
        // before it is reported.
        HintEditTextFieldValue(
            modifier = Modifier.weight(1f),
            text = state.compensation,
            label = stringResource(R.string.returns_compensation_compensation_label, compensationHint),
            enabled = state.isSliderEnabled,
            errorText = errorText,
            maxLines = 2,
            margin = 12.dp,
            optionsKeyboardText = keyboardOptions.copy(keyboardType = keyboardType.value),
            keyboardActions = keyboardActions,
            onTextChange = {},
            onValueChange = { newText ->
                var value = newText
                val currency = maxCompensation?.currency
                if (currency != null) {
                    // Input that is not a valid amount for the currency keeps the previous value
                    value = newText.text.formatPriceInput(currency)?.let { s -> textFieldValueOf(s, null) } ?: text.value
                }
                text.value = value
                onAction(CompensationAction.OnCompensationChanged(text.value))
            },
        )
    }
}

/**
 * With maxCompensation null the amount field skips currency formatting and the percentage keyboard
 * is reused with NumberPassword.
 */
@Preview
@Composable
fun CompensationEntranceFieldsPreview() {
    OzonTheme {
        CompensationEntranceFields(
            state = CompensationViewState(
                maxCompensation = null,
                compensation = TextFieldValue("500"),
                percentage = TextFieldValue("50"),
                isSliderEnabled = true,
                isError = false
            ),
            onAction = {}
        )
    }
}
