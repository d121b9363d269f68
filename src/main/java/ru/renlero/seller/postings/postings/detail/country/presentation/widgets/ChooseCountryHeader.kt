/*
 * Shows a full-width heading for the country-choosing screen, with text colour and style taken
 * from the theme. The preview renders it inside the theme with a sample question so it can be
 * checked in the IDE.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ChooseCountryHeader(
    headerText: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so the fixed padding is added after it: 32 dp above and 8
    // dp below keep the heading further from what comes before than from what follows.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 32.dp, bottom = 8.dp),
        text = headerText,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.headM,
    )
}

@Preview
@Composable
private fun ChooseCountryHeaderPreview() {
    OzonTheme {
        ChooseCountryHeader(headerText = "Страна происхождения не найдена?")
    }
}
