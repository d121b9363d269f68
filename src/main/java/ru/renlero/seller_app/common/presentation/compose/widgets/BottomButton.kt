/*
 * Draws a full-width, 64dp-tall elevated bar that holds a single primary large button. The
 * string-resource overload resolves its text and delegates to the string overload, so both share
 * one layout.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

/**
 * The label goes straight to LargeButton with the Primary state fixed, so callers cannot change
 * the button's style.
 */
@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String
) {
    // The Surface and the inner Box both paint the same semantic background color, read from
    // LocalOzonSemanticColors during composition.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(color = LocalOzonSemanticColors.current.background),
        elevation = 16.dp
    ) {
        // The caller's modifier applies only to the Surface, not to this Box.
        // The 8dp top and bottom padding leaves 64 - 16 = 48dp of height for the button.
        Box(
            modifier = Modifier
                .background(color = LocalOzonSemanticColors.current.background)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The caller's callback is wrapped in a new lambda and runs on each click.
            LargeButton(
                modifier = Modifier,
                text = label,
                state = LargeButtonState.Primary,
                onClick = { onClick() }
            )
        }
    }
}

@Composable
fun BottomButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes labelRes: Int
) {
    // stringResource resolves the text during composition, so it follows the current
    // configuration's locale.
    BottomButton(
        modifier = modifier,
        onClick = onClick,
        label = stringResource(labelRes)
    )
}
