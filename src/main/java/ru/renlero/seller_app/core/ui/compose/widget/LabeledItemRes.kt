/*
 * Draws one option row. A fixed-height Box stacks two layers: a padded Row with the label and the
 * optional end icon, and a divider aligned to the Box's bottom edge.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * A 44dp option row of a pick list, the text given by resource: the text at the start, an optional
 * icon at the end (a check on the chosen option), a separator along the bottom when showDivider.
 */
@Composable
fun LabeledItemRes(
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    showDivider: Boolean,
    @DrawableRes endIcon: Int? = null,
    endIconColor: Color = OzonTheme.colors.ozTextPrimary,
) {
    // The click area is the whole 44dp box, padding included, so a tap anywhere on the row calls
    // onClick.
    Box(
        Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onClick() }
    ) {
        // The Row fills the box's width and is centred vertically in it. The 16dp horizontal
        // padding insets both the label and the icon.
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width left after the icon, which pushes the icon to
            // the end edge.
            Text(
                text = stringResource(id = labelRes),
                modifier = Modifier.weight(1f),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
            // With endIcon null no icon is drawn and the label takes the full padded width.
            endIcon?.let {
                // The icon has no content description. It is tinted with endIconColor, which
                // defaults to the primary text colour.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = endIconColor
                )
            }
        }
        // The divider is drawn inside the 44dp box over its bottom 1dp, so it does not add to the
        // row's height.
        if (showDivider) {
            // The padding comes before fillMaxWidth, so the line starts 16dp in, level with the
            // label, and runs to the end edge.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp)
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(OzonTheme.colors.ozSeparator)
            )
        }
    }
}
