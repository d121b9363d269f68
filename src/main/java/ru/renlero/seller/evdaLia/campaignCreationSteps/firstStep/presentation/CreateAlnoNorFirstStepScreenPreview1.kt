/*
 * Declares a preview with system UI that wraps the theme around no content, so it shows an empty
 * screen.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showSystemUi = true)
@Composable
private fun CreateAlnoNorFirstStepScreenPreview() {
    OzonTheme() {
    }
}
