/*
 * Shows the screen for editing a warehouse's stock count: a scrollable column holds an error
 * banner, the current warehouse card, a numeric input, a hint and more leftovers content, and a
 * save button sits below it. All data comes from EditLeftoversState, and every user event goes out
 * through onAction as an EditLeftoversAction. The state owner therefore decides whether the input
 * is valid (hasError) and whether saving is allowed (isSaveEnabled). Typed text is filtered here
 * and sent as TextChanged, and the next state's inputValue is what the field then shows.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NumericParser
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversAction
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun FBSLeftoversContent(
    viewState: EditLeftoversState,
    onAction: (EditLeftoversAction) -> Unit
) {
    // The remembered holder is overwritten with viewState.inputValue on every recomposition, so
    // the state owner's value wins. Between recompositions it holds the filtered text that
    // onTextChange and both submit paths read.
    val stockText = remember { mutableStateOf("") }
    stockText.value = viewState.inputValue

    Column {
        // Weight makes the scrolling part take only the height left over, which keeps the save
        // button on screen however long the content is.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState())
        ) {
            LeftoversErrorMessage(
                modifier = Modifier.padding(top = 16.dp),
                errorText = viewState.errorText,
                errorTFBSHandler = viewState.errorHandler
            )

            val currentStock = viewState.warehouseStock
            // With no warehouse stock, the present count shown falls back to 0.
            CurrentWarehouseContent(
                modifier = Modifier.padding(top = 16.dp),
                warehouseStock = currentStock,
                presentCount = currentStock?.presentCount ?: 0,
                onAction = onAction
            )

            val keyboardController = LocalSoftwareKeyboardController.current

            // Input longer than 7 characters is rejected and the previous text kept, so pasting an
            // 8-digit number leaves the old value. Shorter input goes through NumericParser, and a
            // null parse result clears the field to an empty string. TextChanged is sent on every
            // edit, even when the text stays the same.
            HintEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = stockText.value,
                hint = stringResource(id = R.string.product_detail_warehouse_present_count_label),
                error = when {
                    viewState.hasError -> stringResource(id = R.string.product_detail_edit_leftovers_error)
                    else -> null
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                keyboardActions = KeyboardActions(onDone = {
                    if (viewState.hasError.not() && viewState.isSaveEnabled) {
                        // Done submits only when the state reports no error and saving is allowed,
                        // and then hides the keyboard. The keyboard controller may be null, in
                        // which case only the submit happens.
                        onAction(EditLeftoversAction.Submit(stockText.value))
                        keyboardController?.hide()
                    }
                }),
                onTextChange = {
                    // Не длиннее 7 символов, иначе остаётся прежнее значение
                    stockText.value = if (it.length <= 7) NumericParser.parse(it)?.toString().orEmpty() else stockText.value
                    onAction(EditLeftoversAction.TextChanged(stockText.value))
                }
            )

            // A grey hint while the value is valid; when invalid the field's error shows the same
            // text, so it never shows twice.
            if (viewState.hasError.not()) {
                Text(
                    text = stringResource(id = R.string.product_detail_edit_leftovers_error),
                    modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
                    color = OzonTheme.colors.ozTextQuaternary,
                    style = OzonTheme.typography.body
                )
            }

            LeftoversContent(viewState = viewState, viewState.warehouseStock, onAction = onAction)
        }

        LargeButton(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp),
            text = stringResource(id = R.string.product_detail_edit_price_save_button_label),
            isEnabled = viewState.isSaveEnabled,
            state = if (viewState.isSaveEnabled) LargeButtonState.Primary else LargeButtonState.Disabled
        ) {
            // Whether this runs depends only on isEnabled, which follows isSaveEnabled; the
            // hasError check that Done makes is not repeated here.
            onAction(EditLeftoversAction.Submit(stockText.value))
        }
    }
}
