/*
 * Renders the top of the products context menu sheet: a drag indicator, then a row with the
 * product title and a close cross. Only viewState.title is read, and the other flags in the view
 * state are ignored here. Tapping the cross is the only way this header sends an action, and it
 * always sends Close through onAction.
 */
package ru.renlero.seller.products.common.presentation.menuDialog.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuViewState
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuAction.Close
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope

@Composable
internal fun ProductsContextMenuScreenHeader(
    viewState: ProductsContextMenuViewState,
    onAction: (ProductsContextMenuAction) -> Unit,
) {
    Column {
        // The 8 dp above and 14 dp below the slide indicator set the gaps between the sheet's top
        // edge, the indicator and the title row.
        Spacer(Modifier.height(8.dp))
        SlideIndicatorColumnScope()
        Spacer(Modifier.height(14.dp))
        // SpaceBetween pins the cross to the end of the row. Alignment.Top keeps it level with the
        // first title line when the title wraps onto two lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width the cross does not need. For example, a 360
            // dp row minus 32 dp of horizontal padding leaves 328 dp, which is shared by the
            // cross, the 14 dp gap and the title. Text past two lines is cut with an ellipsis.
            Text(
                text = viewState.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 14.dp),
                color = OzonTheme.colors.ozTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.headM,
            )
            // Because clip(CircleShape) comes before clickable, the press ripple is drawn as a
            // circle around the cross. The null contentDescription leaves the cross unlabelled for
            // accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_m_cross),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onAction(Close) },
                tint = OzonTheme.colors.ozTextPrimary,
            )
        }
    }
}
