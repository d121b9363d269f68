/*
 * Draws a 44dp-tall clickable row: a fixed 52dp slot holding an optional centred icon, then a
 * label that gets a 1dp accent underline when selected. LabeledItemById only turns a string
 * resource id into text and passes every other argument unchanged to LabeledItem, which does all
 * the layout. Colours are read from composition locals, so the row follows the surrounding theme.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun LabeledItemById(
    @StringRes id: Int,
    onClickAction: () -> Unit,
    isSelected: Boolean,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = LocalSemanticColors.current.textPrimary,
) {
    LabeledItem(
        text = stringResource(id = id),
        onClickAction = onClickAction,
        isSelected = isSelected,
        iconRes = iconRes,
        iconTint = iconTint
    )
}

/**
 * Only the icon takes iconTint; the label colour always comes from the theme's textPrimary,
 * whatever tint is passed.
 */
@Composable
fun LabeledItem(
    text: String,
    onClickAction: () -> Unit,
    isSelected: Boolean,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = LocalSemanticColors.current.textPrimary
) {
    // The whole 44dp row, including an empty icon slot, is the click target.
    Row(
        modifier = Modifier
            .height(44.dp)
            .clickable(onClick = onClickAction),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This 52dp slot is laid out even when iconRes is null, so labels line up across items
        // with and without icons.
        Box(
            modifier = Modifier
                .width(52.dp)
                .height(height = 44.dp)
        ) {
            if (iconRes != null) {
                // The icon has a null content description, so accessibility services skip it and
                // rely on the label text.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),

                    tint = iconTint
                )
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
        ) {
            // Underline shown for the selected item
            if (isSelected) {
                // This sits in the label box, after the icon slot, so the underline spans only the
                // label width; drawn before Text, it lies beneath the label.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(LocalSemanticColors.current.borderAccent)
                )
            }
            // Both row children are 44dp tall, so the Row's top alignment has no visible effect
            // and this centres the label vertically.
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterStart),
                text = text,
                color = OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.body
            )
        }
    }
}
