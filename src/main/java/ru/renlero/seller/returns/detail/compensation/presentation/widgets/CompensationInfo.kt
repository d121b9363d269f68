/*
 * Shows the compensation description as secondary-coloured body text inside a full-width column.
 * The text has its own secondary background and padding at the start, end and bottom but none at
 * the top. A preview renders it inside the theme.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.R

@Composable
fun CompensationInfo() {
    Column(
        modifier = Modifier.fillMaxWidth().background(OzonTheme.colors.ozBgPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the text gets the secondary background, so the column's primary background shows
        // wherever the text does not fill the width.
        Text(
            text = stringResource(R.string.returns_compensation_description),
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
    }
}

/**
 * Wrapped in the theme because the colours and typography are read from it.
 */
@Preview
@Composable
fun CompensationInfoPreview() {
    OzonTheme {
        CompensationInfo()
    }
}
