/*
 * Draws a tappable row with the parent order's label in action colour followed by a copy icon.
 * Tapping anywhere in the row hands parentOrderInfo.copyValue, not the shown label, to onCopy.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import details.ParentOrderInfo
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun RcCopyField(parentOrderInfo: ParentOrderInfo, onCopy: (String) -> Unit) {
    Row(
        modifier = remember(parentOrderInfo, onCopy) {
            Modifier.clickable {
                onCopy(parentOrderInfo.copyValue)
            }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val description = parentOrderInfo.label.resolveCompose()
        Text(
            text = description,
            color = OzonTheme.colors.ozTextAction,
            style = OzonTheme.typography.bodyLBold
        )
        rowSpacerWidth(
            width = 5.dp
        )
        // The icon has a null contentDescription, so accessibility services announce only the
        // label text.
        Icon(
            modifier = Modifier.padding(vertical = 8.dp),
            painter = painterResource(id = R.drawable.ic_m_copy),
            tint = OzonTheme.colors.ozTextAction,
            contentDescription = null
        )
    }
}
