/*
 * Draws a busy state for the budget editor: a full-size box filled with the theme's overlay
 * colour, with a small spinning progress indicator centred in it, plus a preview.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EditDailyBudgetLoader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozWhiteOverlay2),
        contentAlignment = Alignment.Center
    ) {
        // The indicator is fixed at 24 dp with a 2.5 dp stroke in the action colour, so its size
        // stays the same whatever size the box has.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = OzonTheme.colors.ozTextAction,
            strokeWidth = 2.5.dp
        )
    }
}

@Preview
@Composable
private fun EditDailyBudgetLoaderPreview() {
    OzonTheme {
        EditDailyBudgetLoader()
    }
}
