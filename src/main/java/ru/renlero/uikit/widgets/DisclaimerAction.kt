package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/** A disclaimer's button: its label and the screen's own action it sends. */
data class DisclaimerAction<T>(
    val text: String,
    val action: T,
)

/** Carries a screen's action through the kit's disclaimer buttons. */
private class ScreenAction<T>(val action: T) : DisclaimerButtonAction

/**
 * A disclaimer with the given icon whose buttons send the screen's own actions to onAction; a
 * closable one has a close icon that hides it.
 */
@Composable
fun <T> Disclaimer(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    closable: Boolean = false,
    actions: List<DisclaimerAction<T>> = emptyList(),
    onAction: (T) -> Unit,
) {
    var closed by rememberSaveable { mutableStateOf(false) }
    if (closed) return
    val buttons = remember(actions) {
        actions.map { DisclaimerButtonState(text = it.text, action = ScreenAction(it.action)) }
    }
    Box(modifier = modifier) {
        DisclaimerContent(
            iconRes = icon,
            text = text,
            actions = buttons,
            onAction = { onAction(it.action) },
        )
        if (closable) {
            Icon(
                painter = painterResource(R.drawable.ic_m_close),
                contentDescription = null,
                tint = OzonTheme.colors.ozTextQuaternary,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 12.dp)
                    .clickable { closed = true },
            )
        }
    }
}
