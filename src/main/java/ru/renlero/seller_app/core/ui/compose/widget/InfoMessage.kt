/*
 * Draws a centered full-screen message made of an icon, a bold title, a description and an
 * optional button under them. Everything sits in one column on the secondary background color. The
 * button appears only when the caller passes both its text resource and its click handler.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
 fun InfoMessage(
    title: String,
    description: String,
    @DrawableRes iconRes: Int = R.drawable.ic_info_notification,
    modifier: Modifier = Modifier,
    @StringRes buttonTextRes: Int? = null,
    onButtonClick: (() -> Unit)? = null
 ) {
    // fillMaxSize is chained after the caller's modifier, so the column takes all the space it is
    // given. Vertical centering shows only when that space is taller than the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBackgroundSecondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null content description marks the icon as decorative for accessibility.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Text(text = title,style = OzonTheme.typography.bodyLBold, modifier = Modifier.padding(start = 8.dp, top = 24.dp, end = 8.dp), color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center, )
        Text(text = description,style = OzonTheme.typography.bodyM, modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp), color = OzonTheme.colors.ozTextPrimary,
            textAlign = TextAlign.Center, )

        // Passing only one of the two values draws no button.
        if (buttonTextRes != null && onButtonClick != null) {
            // The 48dp top padding separates the button from the text, and fillMaxWidth after the
            // 16dp side padding keeps margins at both edges.
            AppButtonLWithSubtitle(text = stringResource(buttonTextRes), onClick = { onButtonClick() }, modifier = Modifier
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 32.dp)
                .fillMaxWidth()
            )
        }
    }
}
