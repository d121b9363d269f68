/*
 * Draws a square, rounded media tile with a centred icon and an optional corner badge. AddItem's
 * selected flag drives two animated colours and decides whether taps reach onClick, and AddItem
 * passes its flags on to PrimaryBadge. PrimaryBadge picks the badge colour and icon by checking
 * video, then colour samples, then market, so the first true flag wins.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Non-restartable, so it is recomposed only as part of its caller, never on its own.
 */
@Composable
@NonRestartableComposable
fun AddItem(
    isPrimary: Boolean = false,
    isVideo: Boolean = false,
    isColorSamples: Boolean = false,
    isMarket: Boolean = false,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The tint animates between the action and quaternary colours, so toggling selected fades
    // instead of jumping.
    val itemColor by animateColorAsState(
        targetValue = if (selected) {
            OzonTheme.colors.ozTextAction
        } else {
            OzonTheme.colors.ozTextQuaternary
        },
    )
    // The fill follows the same flag, moving between the primary and neutral pale colours.
    val borderColor by animateColorAsState(
        targetValue = if (selected) {
            OzonTheme.colors.ozCtrlPrimaryPale
        } else {
            OzonTheme.colors.ozCtrlNeutralPale
        },
    )
    // aspectRatio(1f) keeps the tile square, and the clip after the background keeps children and
    // the click ripple inside the 12 dp corners.
    Box(
        modifier = modifier
            .background(borderColor, RoundedCornerShape(12.dp))
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = selected) {
                onClick.invoke()
            },
    ) {

        Icon(
            modifier = Modifier.align(Alignment.Center),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = itemColor,
        )

        // Drawn after the icon, this full-size layer covers it with the overlay colour.
        Box(
            modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozParandja),
        )

        PrimaryBadge(
            visible = isPrimary,
            isVideo = isVideo,
            isColor = isColorSamples,
            isMarket = isMarket,
        )
    }
}

/**
 * As a BoxScope extension it can align itself to the enclosing Box, and it can only be called
 * inside one.
 */
@Composable
fun BoxScope.PrimaryBadge(
    visible: Boolean,
    isVideo: Boolean,
    isColor: Boolean,
    isMarket: Boolean,
) {
    // The badge scales and fades together, both on entering and on leaving.
    AnimatedVisibility(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 4.dp, top = 4.dp),
        visible = visible,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut(),
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(
                    color = if (isVideo) {
                        OzonTheme.colors.ozTextSale
                    } else if (isColor) {
                        OzonTheme.colors.ozTextPositive
                    } else if (isMarket) {
                        OzonTheme.colors.ozTextMarketing
                    } else {
                        OzonTheme.colors.ozCtrlPrimaryPale
                    },
                    shape = RoundedCornerShape(8.dp),
                ),
        ) {
            Icon(
                modifier = Modifier.padding(8.dp),
                painter = painterResource(
                    id = if (isVideo) {
                        R.drawable.ic_primary_video
                    } else if (isColor) {
                        R.drawable.ic_s_star
                    } else if (isMarket) {
                        R.drawable.ic_l_color_sample
                    } else {
                        R.drawable.shape_circle
                    },
                ),
                contentDescription = null,
                tint = OzonTheme.colors.ozTextPrimaryNegative,
            )
        }
    }
}
