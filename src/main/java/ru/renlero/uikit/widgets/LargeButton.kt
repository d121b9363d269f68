/*
 * Draws a full-width, 48 dp tall, rounded button by hosting a ButtonView inside AndroidView.
 * Compose modifiers supply the size, clipping, background colour and click handling, all chosen
 * from the state. The update block pushes the text, the enabled flag and a state-dependent text
 * colour into the view.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import button.ButtonView
import ru.renlero.seller_app.R
import ru.renlero.uikit.common.util.clickableRippleOnBlue
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun LargeButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    state: LargeButtonState = LargeButtonState.Primary,
    onClick: () -> Unit,
) {
    // Clip comes before background, so the fill is drawn inside the 6 dp rounded corners.
    val baseModifier = modifier
        .height(48.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(6.dp))
        .background(
            color = when (state) {
                LargeButtonState.Primary -> LocalOzonSemanticColors.current.primaryButtonBackground
                LargeButtonState.Secondary -> LocalOzonSemanticColors.current.secondaryButtonBackground
                // Disabled reuses the secondary background, so only its text colour and
                // clickability set it apart from Secondary.
                LargeButtonState.Disabled -> LocalOzonSemanticColors.current.secondaryButtonBackground
            },
        )

    // Only Primary gets the ripple from clickableRippleOnBlue; the other states use the default
    // clickable indication.
    val finalModifier = if (state == LargeButtonState.Primary) {
        baseModifier.clickableRippleOnBlue(onClick = onClick, enabled = enabled)
    } else {
        // Disabled blocks clicks even when enabled is true: enabled=true with state Disabled gives
        // clickable(enabled=false).
        baseModifier.clickable(enabled = enabled && state != LargeButtonState.Disabled, onClick = { onClick() })
    }

    // factory builds the ButtonView once, while update runs after it and again when text, enabled
    // or state change on recomposition, so everything the view shows must be set in update.
    AndroidView(
        modifier = finalModifier,
        factory = {
            ButtonView(it)
        },
        update = {
            it.text = text
            it.isEnabled = enabled
            it.setTextColor(
                when (state) {
                    LargeButtonState.Primary -> ContextCompat.getColor(
                        it.context,
                        R.color.oz_text_primary_negative
                    )
                    LargeButtonState.Secondary -> ContextCompat.getColor(
                        it.context,
                        R.color.oz_accent_primary
                    )
                    // isEnabled follows only the enabled parameter, so a Disabled state with
                    // enabled=true leaves the view enabled but with quaternary text.
                    LargeButtonState.Disabled -> ContextCompat.getColor(
                        it.context,
                        R.color.oz_text_quaternary
                    )
                }
            )
        }
    )
}

@Composable
@Preview
fun LargeButtonPreview() {
    OzonTheme {
    }
}
