/*
 * Previews the language radio group inside the theme; with an empty list the widget returns early
 * and draws nothing.
 */
package ru.renlero.seller.localization.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun LanguagesRadioGroupPreview() {
    OzonTheme {
        LanguagesRadioGroupWidget(list = emptyList(), onItemClick = {})
    }
}
