/*
 * Defines a tooling preview that wraps its body in the app theme, so content placed there gets
 * theme colors and typography.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun TaxationSystemItemPreview() {
    OzonTheme {
    }
}
