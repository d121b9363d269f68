/*
 * Draws a 48dp icon button that shows filterIconLambda and sends PromosAction.OpenFilters to
 * onAction when clicked.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FilterButtonContent(
    onAction: (PromosAction) -> Unit,
) {
    // The click lambda is remembered with onAction as its key, so recompositions reuse it until
    // onAction changes.
    IconButton(
        onClick = remember(onAction) { { onAction(PromosAction.OpenFilters) } },
        modifier = Modifier.size(48.dp),
        content = filterIconLambda,
    )
}
