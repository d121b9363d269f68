/*
 * Draws a tappable row made of a plus icon and an accent-coloured label. A tap anywhere on the
 * icon or the text sends AddNewBarCodeAction.AddClick through onAction, and the caller decides
 * what happens next.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AddManualBarCodeButton(onAction: (AddNewBarCodeAction) -> Unit) {
    // Padding comes before clickable, so the outer 4dp start and 12dp top gaps do not respond to
    // taps. The tap area is only the icon and text with their own inner padding.
    Row(
        modifier = Modifier
            .padding(start = 4.dp, top = 12.dp)
            .clickable { onAction(AddNewBarCodeAction.AddClick) },
    ) {
        // The content description is null because the text beside the icon already carries the
        // meaning for accessibility.
        Image(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 6.dp, bottom = 8.dp),
            painter = painterResource(R.drawable.ic_s_plus),
            contentDescription = null,
        )
        // The copy changes only the letter spacing and keeps the rest of the theme's bold body
        // style.
        Text(
            text = stringResource(R.string.barcode_add_new_barcode_manual_add_button),
            style = OzonTheme.typography.bodyMBold.copy(letterSpacing = 0.3.sp),
            color = OzonTheme.colors.ozAccentPrimary,
            modifier = Modifier.padding(end = 12.dp, top = 7.dp, bottom = 7.dp),
        )
    }
}
