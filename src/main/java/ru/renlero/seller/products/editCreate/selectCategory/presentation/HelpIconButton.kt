/*
 * Draws a 48 dp icon button whose click sends CategoryAction.HelpClicked through onAction. The
 * HelpClickAction is remembered per onAction, so recompositions with the same callback reuse one
 * instance.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

private class HelpIconButton(
    private val onAction: (CategoryAction) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = remember(onAction) { HelpClickAction(onAction) },
            modifier = androidx.compose.ui.Modifier.size(48.dp)
        ) {
        }
    }
}
