/*
 * Draws the clickable header of a collapsible characteristics group: a bold title, a status icon
 * that fades in only when a moderation level is given, and an accordion icon that turns as the
 * group opens. The caller owns the expanded flag and the level. This composable only reflects them
 * and reports taps through onClick, which the whole row and the trailing icon button share.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller.products.common.api.presentation.model.ModerationErrorLevelVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun ComplexesTitle(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    moderationErrorLevel: ModerationErrorLevelVO?,
    onClick: () -> Unit
) {
    // Eases the angle toward 180 when expanded and back to 0 when collapsed, so the icon turns
    // half a turn over the animation instead of snapping.
    val rotation by animateFloatAsState(
        targetValue = when (expanded) {
            true -> 180f
            false -> 0f
        }
    )

    // The clickable comes before the caller's modifier, so any padding the caller passes sits
    // inside the tappable area.
    Row(
        modifier = Modifier.clickable { onClick() }.then(modifier)
    ) {
        // The weight gives this inner row all width the button leaves, which pushes the button to
        // the end.
        Row(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = stringResource(id = R.string.product_characteristics_group_title),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyLBold
            )

            rowSpacerWidth(10)

            // The icon fades out when the level becomes null, and fades in when a level is given.
            AnimatedVisibility(
                visible = moderationErrorLevel != null,
                modifier = Modifier.align(Alignment.CenterVertically),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                val painter =
                    painterResource(id = R.drawable.ic_s_exclamation_filled_compact)

                // During the fade-out the level is already null, so the else branch tints the icon
                // while it vanishes.
                val tint = when (moderationErrorLevel) {
                    ModerationErrorLevelVO.ERROR -> OzonTheme.colors.ozTextSale
                    ModerationErrorLevelVO.WARNING -> OzonTheme.colors.ozTextWarning
                    else -> OzonTheme.colors.ozAccentAlert
                }

                Icon(
                    painter = painter,
                    contentDescription = null,
                    tint = tint
                )
            }
        }

        // Taps on the button are handled by the button itself and reach the same onClick as the
        // row.
        IconButton(
            onClick = { onClick() }
        ) {
            val painter = painterResource(id = R.drawable.ic_s_accordion_up)
            Icon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(rotation),
                painter = painter,
                contentDescription = null,
                tint = OzonTheme.colors.ozSeparator,
            )
        }
    }
}
