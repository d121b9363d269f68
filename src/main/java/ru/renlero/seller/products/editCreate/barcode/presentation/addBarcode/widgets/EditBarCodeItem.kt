/*
 * Renders one barcode entry row: a text field with a scan icon, plus a delete button when there is
 * more than one row. Typed text lives in remembered local state and is reported upward on every
 * change as EditBarcodeClick with the item id. Scanning and clearing are sent only as actions. The
 * item's error message, if any, becomes the field label. A single focus request can be triggered
 * through requestFocus.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import barcode.input.AddedBarCodeVO
import barcode.input.BarCodeErrorMessage

import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconOnly

@Composable
public fun EditBarCodeItem(
    item: AddedBarCodeVO,
    onAction: (AddNewBarCodeAction) -> Unit,
    count: Int,
    requestFocus: Boolean = false,
    onFocusRequested: () -> Unit = {},
) {
    // remember has no key, so the field text is seeded from item.barCode only on first
    // composition. From then on the field shows this local copy.
    val textState = remember { mutableStateOf(item.barCode) }
    val focusRequester = remember { FocusRequester() }
    // The effect is keyed on a remembered FocusRequester, so it runs once while requestFocus stays
    // true. It runs again only if the flag turns false and then true again. onFocusRequested runs
    // before focusing, which lets the caller clear the flag.
    if (requestFocus) {
        LaunchedEffect(focusRequester) {
            onFocusRequested()
            focusRequester.requestFocus()
        }
    }
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        // The weight makes the field take the width left over by the delete button. The label
        // shows the resource text for BarCodeError, the raw text for CUSTOM, and nothing when the
        // resource id is null or there is no error.
        TextFieldWithAction(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            text = textState.value,
            iconResId = R.drawable.ic_scan_barcode,
            hintResId = R.string.product_detail_barcode_title,
            labelText = when (val error = item.errorMessage) {
                is BarCodeErrorMessage.BarCodeError -> error.messageResId?.let { stringResource(it) }
                is BarCodeErrorMessage.CUSTOM -> error.customMessage
                else -> null
            },
            imeAction = ImeAction.Done,
            onTextChange = {
                textState.value = it
                onAction(AddNewBarCodeAction.EditBarcodeClick(item.id, textState.value))
            },
            onAction = { onAction(AddNewBarCodeAction.OpenScanner(item.id)) },
            onActionClear = { onAction(AddNewBarCodeAction.EditBarcodeClick(item.id, "")) },
        )
        // The button appears only when count is 2 or more. With count 1 the last remaining row
        // cannot be deleted from here.
        if (count > 1) {
            AppButtonLIconOnly(
                modifier = Modifier.padding(start = 8.dp),
                contentColor = OzonTheme.colors.ozTextAction,
                backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
                icon = R.drawable.ic_m_trash_bin,
                onClick = {
                    onAction(AddNewBarCodeAction.DeleteBarcodeClick(item))
                },
            )
        }
    }
}
