/*
 * Draws a compact rounded text button whose background, tap ripple and text color depend on the
 * given state. The caller's modifier is clipped, filled, made clickable and then padded around the
 * centered label, so the padding lies inside the tappable area.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SmallButton(
    modifier: Modifier = Modifier,
    label: String,
    state: SmallButtonState = SmallButtonState.Primary,
    onClick: () -> Unit
) {
    // Only Primary gets the accent fill; every other state sits on the plain background color.
    val backgroundColor = when (state) {
        SmallButtonState.Primary -> LocalOzonSemanticColors.current.accent
        else -> LocalOzonSemanticColors.current.background
    }

    // Clipping before the background keeps both the fill and the ripple inside the 6 dp rounded
    // corners.
    val backgroundModifier = modifier
        .clip(RoundedCornerShape(6.dp))
        .background(backgroundColor)

    // Primary buttons use a pale ripple that stays visible on the accent background
    val rippleEffect = if (state == SmallButtonState.Primary) {
        // composed is needed because colorResource and remember can only run inside composition.
        backgroundModifier.composed {
            clickable(indication = ripple(color = colorResource(R.color.oz_semantic_accent_secondary_pale)),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick() })
        }
    } else {
        // Keyed on onClick, so the wrapper lambda is rebuilt only when the caller passes a
        // different callback.
        val rippleOnClick = remember(onClick) {
            { onClick() }
        }
        backgroundModifier.clickable(onClick = rippleOnClick)
    }

    // States other than Primary and Secondary fall back to the quaternary text color.
    val textColor = when (state) {
        SmallButtonState.Primary -> colorResource(R.color.oz_text_primary_negative)
        SmallButtonState.Secondary -> colorResource(R.color.oz_accent_primary)
        else -> colorResource(R.color.oz_text_quaternary)
    }

    Text(
        text = label,
        modifier = rippleEffect.padding(12.dp, 7.dp),
        color = textColor,
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun SmallButtonPreview() {
    OzonTheme {
    }
}
