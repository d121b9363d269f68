/*
 * Renders the unique-barcode section of the add-barcode screen from AddNewBarCodeState. One check,
 * whether barCode is blank, decides the row label, the button text, which action the button sends
 * and whether the disclaimer appears. The widget holds no state of its own: it reports
 * GenerateBarCode or DeleteBarCode through onAction. Once the caller changes barCode,
 * recomposition moves all four choices to the other branch together.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.add_barcode.AddBarcodeAction
import ru.renlero.seller_app.products.presentation.detail.add_barcode.AddNewBarCodeState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.LargeBorderlessButton

@Composable
fun UniqueBarCode(
    viewState: AddNewBarCodeState,
    onAction: (AddBarcodeAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.barcode_add_new_barcode_unique_add_label),
            modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
            style = OzonTheme.typography.body,
            color = OzonTheme.colors.textPrimary
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A blank barCode (empty or whitespace only) shows a placeholder string instead of the
            // code. So a state with barCode " " is treated exactly like one with no code.
            val barCodeName = if (viewState.barCode.isBlank()) {
                stringResource(id = R.string.barcode_add_new_barcode_unique)
            } else {
                viewState.barCode
            }
            // The button offers generation while no code exists and deletion once one does,
            // mirroring the label choice above.
            val buttonText = if (viewState.barCode.isBlank()) {
                stringResource(id = R.string.barcode_add_new_barcode_unique_generate)
            } else {
                stringResource(id = R.string.delete)
            }
            // Each branch remembers its own lambda keyed on onAction, so the handler is rebuilt
            // only when onAction changes. A blank code sends GenerateBarCode, and any other code
            // sends DeleteBarCode.
            val onClick: () -> Unit = if (viewState.barCode.isBlank()) {
                remember(onAction) { { onAction(AddBarcodeAction.GenerateBarCode) } }
            } else {
                remember(onAction) { { onAction(AddBarcodeAction.DeleteBarCode) } }
            }
            Text(
                text = barCodeName,
                style = OzonTheme.typography.body2,
                color = OzonTheme.colors.textPrimary
            )
            LargeBorderlessButton(
                text = buttonText,
                onClick = onClick
            )
        }
        // The disclaimer is shown only while a code is present, the same condition under which the
        // button reads Delete.
        if (viewState.barCode.isNotBlank()) {
            Disclaimer(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                type = DisclaimerType.NORMAL,
                text = stringResource(id = R.string.barcode_add_new_barcode_unique_add_disclaimer_text)
            )
        }
    }
}
