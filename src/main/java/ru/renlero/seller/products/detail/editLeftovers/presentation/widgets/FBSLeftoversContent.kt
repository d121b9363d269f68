/*
 * Renders the FBS stock editor: a scrollable column of status message, current-warehouse info, a
 * numeric input and shared content, with a save button pinned below it. Text the user types is
 * sanitised and sent up as OnChangeLeftovers, while the field always shows
 * viewState.currentLeftovers. Saving goes out as OnSaveLeftoversClick through either the keyboard
 * Done action or the button, both gated on the same state checks.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.HintEditText

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FBSLeftoversContent(
    viewState: EditLeftoversViewState,
    onAction: (EditLeftoversEvent) -> Unit,
) {
    // The local holder is overwritten from viewState on every recomposition, so the view state
    // stays the source of truth. A keystroke only sticks if the handler of OnChangeLeftovers
    // writes it back into currentLeftovers.
    val textState = remember { mutableStateOf("") }
    textState.value = viewState.currentLeftovers
    Column {
        // weight(1f) gives this scrolling part all height left over by the button, keeping the
        // button at the bottom of the outer column.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .testTag("products_detail_warehouse_screen")
        ) {
            LeftoversErrorMessage(
                Modifier.padding(top = 16.dp),
                viewState.status,
                viewState.hiddenReasons,
            )

            // With no selected warehouse the available count falls back to 0.
            CurrentWarehouseContent(
                modifier = Modifier.padding(top = 16.dp),
                warehouse = viewState.selectedWarehouseStock,
                viewState.selectedWarehouseStock?.available ?: 0,
                onAction
            )

            // The controller may be null, so hiding the keyboard is a no-op then.
            val keyboardController = LocalSoftwareKeyboardController.current
            HintEditText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = textState.value,
                hint = stringResource(R.string.product_detail_warehouse_present_count_label),
                errorText = if (viewState.leftoversInError) {
                    // The same string appears as a grey hint below the field while the value is
                    // valid.
                    stringResource(R.string.product_detail_edit_leftovers_error)
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (!viewState.leftoversInError && viewState.buttonEnabled) {
                        // Sends the sanitised field text, not raw input, and only when there is no
                        // error and the button is enabled.
                        onAction.invoke(
                            EditLeftoversEvent.OnSaveLeftoversClick(
                                leftovers = textState.value
                            )
                        )
                        // The keyboard is hidden only after a save was sent, so an invalid Done
                        // press leaves it open.
                        keyboardController?.hide()
                    }
                }),
                onTextChange = { newText ->
                    // At most 7 characters; anything that is not a number clears the field
                    textState.value = if (newText.length <= 7) {
                        // Parsing and printing back as a Long drops leading zeros, e.g. "0012"
                        // becomes "12", and an empty field stays "".
                        newText.toLongOrNull()?.toString() ?: ""
                    } else {
                        // Input longer than 7 characters is rejected by keeping the previous text,
                        // e.g. typing an eighth digit onto "1234567" leaves "1234567", which is
                        // still dispatched again.
                        textState.value
                    }
                    onAction.invoke(EditLeftoversEvent.OnChangeLeftovers(textState.value))
                },
                testTag = "products_detail_leftovers_fbs_field"
            )
            // The same text is a grey hint while the value is valid; when invalid it moves into
            // the field's errorText, so it never shows twice.
            if (!viewState.leftoversInError) {
                Text(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 4.dp,
                        end = 12.dp
                    ),
                    text = stringResource(R.string.product_detail_edit_leftovers_error),
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextQuaternary
                )
            }
            CommonEditLeftoversContent(viewState = viewState, onAction = onAction)
        }
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .testTag("products_detail_leftovers_fbs_apply_button"),
            text = stringResource(R.string.product_detail_edit_price_save_button_label),
            isEnabled = viewState.buttonEnabled,
            onClick = {
                if (!viewState.leftoversInError && viewState.buttonEnabled) {
                    // Repeats the Done-key guard, since isEnabled alone does not check
                    // leftoversInError; unlike Done, the keyboard is not hidden here.
                    onAction.invoke(
                        EditLeftoversEvent.OnSaveLeftoversClick(
                            leftovers = textState.value
                        )
                    )
                }
            }
        )
    }
}
