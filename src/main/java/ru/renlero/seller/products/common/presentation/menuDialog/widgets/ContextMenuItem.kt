/*
 * Draws one tappable context-menu row that fills the width and is 44 dp tall. It shows an icon and
 * a label, both loaded from resources at composition time and coloured from the app theme. A tap
 * anywhere in the row calls onClick.
 */
package ru.renlero.seller.products.common.presentation.menuDialog.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ContextMenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so anything it sets wraps the fixed width,
    // height and click handling added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row has a 16 dp start inset and a 12 dp gap before the label at 77. There is no end
        // inset, so the label can run to the row's right edge.
        Spacer(modifier = Modifier.width(16.dp))
        // contentDescription is null, so the icon has no accessibility label of its own. Only the
        // text label describes the row.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextQuaternary,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = textRes),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
    }
}
