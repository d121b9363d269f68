/*
 * Draws a full-screen info block, with a fixed-size icon, a bold title, a message and an optional
 * action button stacked in one column over the primary background. Each piece of text comes in as
 * UiText and is resolved during composition.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

@Composable
internal fun CenterInfoMessageWidget(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: UiText,
    message: UiText,
    buttonText: UiText? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // The background is applied before the padding, so it fills the whole area while only the
    // content is inset by 32dp. Children are centred horizontally, but with the Column's default
    // arrangement they stack from the top.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(156.dp),
        )

        Text(
            text = title.resolveCompose(),
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyLBold,
        )

        // A 12-unit gap sits between the title and the message.
        columnSpacerHeight(12f)

        Text(
            text = message.resolveCompose(),
            color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyM,
        )

        // The button is shown only when both its text and its click handler are given
        if (buttonText != null && onButtonClick != null) {
            // This spacer is emitted only together with the button, so no gap is left below the
            // message when there is no button.
            columnSpacerHeight(16f)
            val buttonTextValue = buttonText.resolveCompose()
            AppButtonNegative(
                textColor = OzonTheme.colors.ozTextPrimaryNegative,
                backgroundColor = OzonTheme.colors.ozAccentPrimary,
                onClick = onButtonClick,
                text = buttonTextValue,
            )
        }
    }
}

@Composable
private fun CenterInfoMessageWidgetPreview() {
    OzonTheme {
    }
}
