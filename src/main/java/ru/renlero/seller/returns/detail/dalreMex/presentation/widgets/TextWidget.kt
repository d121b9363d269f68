/*
 * Draws the text of an info item in one of two ways. When the item is flagged as info text, the
 * text sits inside a rounded primary-background row with a leading info icon; otherwise it is
 * drawn bare. TextContent is the shared renderer both branches call.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Emits no Text at all for a null string, so callers need no null check and an absent value takes
 * no space.
 */
@Composable
fun TextContent(modifier: Modifier = Modifier, text: String?, color: Color, style: TextStyle) {
    text?.let {
        Text(
            modifier = modifier,
            text = it,
            color = color,
            style = style
        )
    }
}

@Composable
fun InfoText(
    modifier: Modifier = Modifier,
    content: DalreMexItem.VLTextVO,
    color: Color = OzonTheme.colors.ozTextSecondary,
    style: TextStyle = OzonTheme.typography.bodyM
) {

    if (content.isTextInfo) {
        Row(
            Modifier
                .background(OzonTheme.colors.ozBgPrimary, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_m_info), contentDescription = null)
            rowSpacerWidth(12.dp)
            // The caller's modifier is applied to the text, not to the row, so any sizing or
            // padding passed in acts inside the card.
            TextContent(modifier, content.value, color, style)
        }
    } else {
        TextContent(modifier, content.value, color, style)
    }
}
