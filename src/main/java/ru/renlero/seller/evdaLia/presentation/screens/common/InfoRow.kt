/*
 * Full-width row with a padded title on the left and caller content pushed to the right end. The
 * row is clickable only when enabled is true, and enabled defaults to false, so onClick is ignored
 * unless a caller turns it on.
 */
package ru.renlero.seller.evdaLia.presentation.screens.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun InfoRow(
    title: String,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(enabled = enabled, onClick = { onClick() })
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title's 16dp horizontal and 12dp vertical padding sets the row height unless content
        // is taller; content gets no padding here, so callers add their own end inset.
        Text(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
            text = title,
            style = OzonTheme.typography.bodyL,
        )
        // Pushes the content to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // Content runs in RowScope, so it can use weight or align itself within the row.
        content()
    }
}
