/*
 * Draws one line of a balance report, with the label on the left and its value on the right. Both
 * use the theme's bodyM style and primary text colour, so the two sides look the same.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun BalanceReportItem(
    name: String,
    value: String,
) {
    // With fillMaxWidth and SpaceBetween, the two texts sit at opposite edges of the full row
    // width, and any free space falls between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = name,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextPrimary,
        )
        Text(
            text = value,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextPrimary,
        )
    }
}
