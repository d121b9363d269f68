/*
 * Draws a header row with a bold title and a small edit icon button, followed by a grey subtitle
 * emitted after that row. Both button colors are chosen from the selected and enabled flags, and
 * they animate whenever those flags change.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonIcon
import ru.renlero.uikit.widgets.RowSpacerWidth

@Composable
fun TitleWithButton(
    modifier: Modifier = Modifier,
    hideButton: Boolean,
    isSelected: Boolean,
    isEnabled: Boolean,
    title: String,
    subtitle: String,
    buttonModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val textColor: Color
    val backgroundColor: Color
    // Only selected and enabled together give the action colors. Any other pair, such as selected
    // but disabled, falls back to neutral greys. This matches the button's enabled flag.
    when {
        isSelected && isEnabled -> {
            textColor = OzonTheme.colors.ozTextAction
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale
        }
        else -> {
            textColor = OzonTheme.colors.ozTextQuaternary
            backgroundColor = OzonTheme.colors.ozCtrlNeutralPale
        }
    }
    // animateColorAsState fades from the previous color to the new one on recomposition, so state
    // changes don't snap.
    val animatedTextColor by animateColorAsState(textColor)
    val animatedBackgroundColor by animateColorAsState(backgroundColor)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the leftover width, which pushes the button to the row's
        // end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = OzonTheme.typography.bodyLBold
        )

        RowSpacerWidth(16f)
        // The fixed 32dp box keeps the button's slot even while the button is hidden, so the title
        // width stays the same during the animation.
        Box(modifier = Modifier
            .align(Alignment.CenterVertically)
            .size(32.dp)
        ) {
            // The fully qualified call picks the unscoped overload instead of the RowScope
            // extension from the enclosing Row.
            androidx.compose.animation.AnimatedVisibility(
                visible = hideButton.not(),
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally()
            ) {
                AppButtonIcon(
                    modifier = buttonModifier,
                    enabled = isSelected && isEnabled,
                    backgroundColor = animatedBackgroundColor,
                    textColor = animatedTextColor,
                    icon = R.drawable.ic_s_edit,
                    onClick = onClick
                )
            }
        }
    }
    // The subtitle sits outside the Row, in the caller's layout, and reuses the caller's modifier
    // with extra top padding.
    Text(
        text = subtitle,
        modifier = modifier.padding(top = 16.dp),
        style = OzonTheme.typography.bodyM,
        color = OzonTheme.colors.ozTextQuaternary
    )
}
