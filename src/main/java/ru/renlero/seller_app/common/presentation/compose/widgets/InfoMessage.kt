/*
 * Shows a centred message block: an icon, a title, a description and an optional primary button,
 * stacked in one column. Colours and text styles come from OzonTheme, so the block follows the app
 * theme. The column fills the available width and paints the theme background behind its content.
 * The button label is a string resource, and it is resolved while composing.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

/**
 * The caller's modifier is applied before fillMaxWidth and background, so padding passed in lies
 * outside the painted background.
 */
@Composable
fun InfoMessage(
    title: String,
    description: String,
    @DrawableRes icon: Int = R.drawable.ic_info_notification,
    modifier: Modifier = Modifier,
    @StringRes buttonText: Int? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = OzonTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null
        )
        // The title sits 24dp below the icon and is kept 8dp from each side, so wrapped lines stay
        // centred.
        Text(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 24.dp
                ),
            text = title,
            style = OzonTheme.typography.title,
            color = OzonTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // The zero bottom padding leaves spacing below the description to the button or to the
        // parent.
        Text(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 8.dp,
                    bottom = 0.dp
                ),
            text = description,
            style = OzonTheme.typography.body,
            color = OzonTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // The button is shown only when both its text and its action are given
        if (buttonText != null && onButtonClick != null) {
            // Both optional arguments are known to be non-null here, so the label resolves and the
            // click can be forwarded.
            LargeButton(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 48.dp,
                    end = 16.dp,
                    bottom = 32.dp
                ),
                text = stringResource(buttonText),
                onClick = { onButtonClick() },
                state = LargeButtonState.Primary
            )
        }
    }
}
