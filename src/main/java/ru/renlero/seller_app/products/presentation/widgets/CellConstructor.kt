/*
 * Renders one full-width row, 44 dp high, with a label on the left and a radio-button icon on the
 * right that follows the selected flag. The whole row is clickable and calls onClick, which by
 * default does nothing. The caller must pass a new selected value for the icon to change.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R.drawable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CellConstructor(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Clickable comes before the size, background and padding modifiers. Taps therefore cover the
    // full 44 dp row, including the 16 dp horizontal padding.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .height(44.dp)
            .background(OzonTheme.colors.background)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = OzonTheme.typography.body,
            color = OzonTheme.colors.textPrimary,
        )

        // When selected is true the filled radio icon is shown, and otherwise the empty one. No
        // content description is given.
        Image(
            painter = painterResource(
                id = if (selected) {
                    drawable.ic_apps_radiobutton_selected
                } else {
                    drawable.ic_apps_radiobutton_unselected
                },
            ),
            contentDescription = null,
        )
    }
}
