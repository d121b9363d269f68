/*
 * Renders one ActionsVO as a padded column aligned to the top and start: the title in bold body
 * type, a short spacer, then the action time as secondary-colored text. It reads only title and
 * actionTime and holds no state of its own, so what it shows depends entirely on the ActionsVO
 * passed in.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets

import product.price.edit.ActionsVO
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun ActionView(action: ActionsVO) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = action.title,
            style = OzonTheme.typography.bodyLBold,
        )
        // Fixed gap between the title and the time line; its unit is set by columnSpacerHeight.
        columnSpacerHeight(2)
        Text(
            text = action.actionTime.asString(),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM,
        )
    }
}
