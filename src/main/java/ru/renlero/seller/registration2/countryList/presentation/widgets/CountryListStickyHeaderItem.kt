/*
 * Draws a one-line section header for the country list on the theme's secondary background. A
 * preview renders it inside OzonTheme with a sample letter.
 */
package ru.renlero.seller.registration2.countryList.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CountryListStickyHeaderItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the outer Box, so the whole full-width strip gets the
    // background colour.
    Box(modifier = modifier.fillMaxWidth().background(OzonTheme.colors.ozBgSecondary)) {
        // maxLines = 1 keeps every header the same height whatever the label length.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = OzonTheme.colors.ozTextSecondary,
            maxLines = 1,
            style = OzonTheme.typography.bodyMAC
        )
    }
}

@Preview
@Composable
fun CountryListStickyHeaderItemPreview() {
    // The header reads its colours and typography from OzonTheme, so it must be composed inside
    // the theme.
    OzonTheme {
        CountryListStickyHeaderItem("A")
    }
}
