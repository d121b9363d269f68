/*
 * Gives design tools a preview on a shown background, with its content wrapped in the app theme.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun RequisitesFirstStepScreenPreview() {
    OzonTheme {
    }
}
