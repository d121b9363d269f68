/*
 * Holds ready-made Compose content lambdas for photo items: loading spinners, two star badges and
 * a warning icon. Each is typed as an AnimatedVisibilityScope extension, so it can be passed
 * straight as AnimatedVisibility content. Because they are vals of an object, each lambda is
 * created once and the same instance is reused on every recomposition.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.Progress
import ru.renlero.uikit.theme.LocalSemanticColors

internal object PhotoItemSingletons {
    /**
     * Fills all space given by the parent with the theme background and centres nothing else, so
     * whatever lies beneath is hidden while the spinner shows.
     */
    val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxSize().background(LocalSemanticColors.current.background())) {
            Progress()
        }
    }
    /**
     * Draws exactly what loadingLambda draws; it is a separate instance that callers can choose
     * independently.
     */
    val loadingOverlayLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(Modifier.fillMaxSize().background(LocalSemanticColors.current.background())) {
            Progress()
        }
    }
    /**
     * Clip and background share the same 10dp shape so the corners match: a background-coloured
     * badge with an accent-tinted filled star.
     */
    val filledStarLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            Modifier.clip(RoundedCornerShape(10.dp)).background(
                LocalSemanticColors.current.background(),
                RoundedCornerShape(10.dp)
            )
        ) {
            // A null content description means accessibility services skip the icon.
            Icon(
                painterResource(R.drawable.ic_s_star_filled),
                null,
                Modifier.padding(4.dp),
                LocalSemanticColors.current.accentColor()
            )
        }
    }
    /**
     * Inverse of filledStarLambda: accent-coloured badge with an outline star tinted in the brand
     * colour.
     */
    val starLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            Modifier.clip(RoundedCornerShape(10.dp)).background(
                LocalSemanticColors.current.accentColor(),
                RoundedCornerShape(10.dp)
            )
        ) {
            Icon(
                painterResource(R.drawable.ic_s_star),
                null,
                Modifier.padding(4.dp),
                LocalSemanticColors.current.brandColor()
            )
        }
    }
    /**
     * Has no wrapper box or background, so it takes the Icon's default size and only carries the
     * warning tint.
     */
    val exclamationLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_s_exclamation_filled_compact),
            null,
            tint = LocalSemanticColors.current.warningColor()
        )
    }
}
