/*
 * Draws a single full-width section header for the country list, with a text label on a secondary
 * background. The preview renders it inside OzonTheme with the label "A".
 */
package ru.renlero.seller.registration.countryList.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.backgroundSecondary

@Composable
fun CountryListStickyHeaderItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The Box fills the width, so the backgroundSecondary modifier spans the whole row even when
    // the label is short.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .backgroundSecondary(),
    ) {
        // maxLines = 1 keeps every header one line high; longer labels are cut off instead of
        // wrapping.
        Text(
            text = text,
            // horizontal 16, vertical 8 padding
            modifier = AppUtils.paddingSymmetric(Modifier.fillMaxWidth(), 16, 8),
            color = OzonTheme.colors.ozTextSecondary,
            maxLines = 1,
            style = OzonTheme.typography.bodyMAC
        )
    }
}

@Preview
@Composable
fun CountryListStickyHeaderItemPreview() {
    // OzonTheme must wrap the item so that OzonTheme.colors and typography resolve in the preview.
    OzonTheme {
        CountryListStickyHeaderItem(text = "A")
    }
}
