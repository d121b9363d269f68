/*
 * Builds the close-only top bar for registration screens. RegistrationTopBar sets up a themed
 * NavigationBar whose title is cut to one line with an ellipsis. RegistrationTopBarCloseIcon fills
 * its navigation slot and passes taps to the caller's onCloseClick.
 */
package ru.renlero.seller.registration2.common.presentation.widgets

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

@Composable
fun RegistrationTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: () -> Unit
) {
    // A null title is handed on unchanged, so NavigationBar itself decides what shows when there
    // is no title.
    NavigationBar(
        modifier = modifier,
        title = title,
        navigationIcon = {
            RegistrationTopBarCloseIcon(
                onCloseClick = onCloseClick
            )
        },
        titleTextColor = OzonTheme.colors.ozTextPrimary,
        titleTextStyle = OzonTheme.typography.bodyLBold,
        titleMaxLines = 1,
        titleOverflow = TextOverflow.Ellipsis,
        backgroundColor = OzonTheme.colors.ozBgSecondary
    )
}

@Composable
fun RegistrationTopBarCloseIcon(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The onClick wrapper is remembered with onCloseClick as its key, so IconButton gets the same
    // lambda across recompositions until the caller passes a different callback. wrapContentSize
    // keeps the button at its own size.
    IconButton(
        modifier = modifier.wrapContentSize(),
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_s_close),
                contentDescription = null
            )
        },
        onClick = remember(onCloseClick) { { onCloseClick() } }
    )
}
