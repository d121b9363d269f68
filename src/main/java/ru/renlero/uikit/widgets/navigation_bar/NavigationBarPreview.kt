package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun NavigationBarCommonPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // OzonTheme sits inside the Column, so the Column itself is laid out without the theme's
        // locals.
        OzonTheme {
        }
    }
}
