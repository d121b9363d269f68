/*
 * Shows scanner description text in the body-large style, with the negative primary text colour
 * over the notification background colour.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.widget.TextWithBackground
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ScannerDescription(text: String) {
    TextWithBackground(
        background = OzonTheme.colors.ozBgNotification,
        text = text,
        style = OzonTheme.typography.bodyL,
        color = OzonTheme.colors.ozTextPrimaryNegative,
    )
}
