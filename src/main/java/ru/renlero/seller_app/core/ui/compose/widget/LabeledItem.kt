/*
 * Draws a 44dp-tall clickable list row with an optional icon, a text label and an optional 1dp
 * separator line underneath. The resource-id overload looks up the string and passes it to the
 * String overload, which builds the row. That row is a fixed 52dp icon slot followed by a
 * full-width box holding the label and separator.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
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

@Composable
fun LabeledItem(
    @StringRes text: Int,
    onClickAction: () -> Unit,
    separator: Boolean,
    @DrawableRes icon: Int? = null,
    tint: Color = OzonTheme.colors.ozTextPrimary
) {
    // stringResource resolves the text during composition, so the label follows the current
    // configuration; the other arguments pass through unchanged.
    LabeledItem(stringResource(id = text), onClickAction, separator, icon, tint)
}

@Composable
fun LabeledItem(
    text: String,
    onClickAction: () -> Unit,
    separator: Boolean,
    @DrawableRes icon: Int? = null,
    tint: Color = OzonTheme.colors.ozTextPrimary
) {
    Row(
        Modifier
            .height(44.dp)
            .clickable { onClickAction() },
        Arrangement.Start,
        Alignment.Top
    ) {
        // The slot keeps its 52dp width even when icon is null, so labels line up in the same
        // column whether or not a row has an icon.
        Box(
            Modifier
                .width(52.dp)
                .height(44.dp),
            Alignment.TopStart
        ) {
            icon?.let {
                // tint colours only this icon, while the label always uses the theme's primary
                // text colour. A null contentDescription makes accessibility services skip the
                // icon.
                Icon(
                    painter = painterResource(it),
                    modifier = Modifier.align(Alignment.Center),
                    contentDescription = null,
                    tint = tint
                )
            }
        }
        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            if (separator) {
                // Aligned to the bottom of the 44dp box, the 1dp line runs under the label and
                // spans only the space right of the icon slot.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(OzonTheme.colors.ozSeparator)
                )
            }
            // Declared after the separator, the text is drawn on top of it where they overlap.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterStart),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL
            )
        }
    }
}
