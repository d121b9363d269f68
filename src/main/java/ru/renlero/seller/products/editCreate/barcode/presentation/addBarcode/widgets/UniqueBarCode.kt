/*
 * Composable block for a product's unique barcode: a heading, then the barcode or a placeholder
 * beside one text action, and a disclaimer once a value exists. Everything is read from
 * AddNewBarCodeViewState on each recomposition. The only output is an AddNewBarCodeAction sent to
 * onAction when the action text is tapped. While isLoading is true, the action is dimmed and
 * disabled and the disclaimer is hidden.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun UniqueBarCode(
    viewState: AddNewBarCodeViewState,
    onAction: (AddNewBarCodeAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.barcode_add_new_barcode_unique_add_label),
            modifier = Modifier
                .padding(top = 32.dp, bottom = 8.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // ifBlank also treats whitespace-only values as missing, so a value of "  " shows the
            // placeholder string instead of spaces.
            val barCodeId = viewState.uniqueBarCode.ifBlank {
                stringResource(R.string.barcode_add_new_barcode_unique)
            }
            Text(
                text = barCodeId,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            // Computed once per composition and read by both the label choice and the click
            // lambda, so the two stay in step.
            val isBarcodeBlank = viewState.uniqueBarCode.isBlank()
            Text(
                text = stringResource(
                    when {
                        isBarcodeBlank -> R.string.barcode_add_new_barcode_unique_generate
                        // While loading, the label goes back to the generate text even when a
                        // barcode is present, so delete is offered only for a non-blank value that
                        // is not loading.
                        viewState.isLoading -> R.string.barcode_add_new_barcode_unique_generate
                        else -> R.string.delete
                    }
                ),
                modifier = Modifier.clickable(viewState.isLoading.not()) {
                    when {
                        isBarcodeBlank -> onAction(AddNewBarCodeAction.DismissDialog)
                        else -> onAction(AddNewBarCodeAction.ConfirmSave)
                    }
                },
                color = when {
                    viewState.isLoading -> OzonTheme.colors.ozTextQuaternary
                    else -> OzonTheme.colors.ozAccentPrimary
                },
                style = OzonTheme.typography.bodyL
            )
        }
        // Shown only for a non-blank barcode outside loading, which is exactly when the action
        // reads delete.
        if (viewState.uniqueBarCode.isNotBlank() && viewState.isLoading.not()) {
            columnSpacerHeight(8.dp)
            Disclaimer(
                text = stringResource(R.string.barcode_add_new_barcode_unique_add_disclaimer_text)
            )
        }
    }
}
