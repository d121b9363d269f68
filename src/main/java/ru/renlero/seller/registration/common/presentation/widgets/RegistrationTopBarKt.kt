/*
 * Draws a registration top bar with a single-line title, cut off with an ellipsis, on the
 * secondary background, and a close button as its leading content. RegistrationTopBar passes its
 * click callback straight down to RegistrationTopBarCloseIcon, which wraps a filled close icon in
 * an IconButton.
 */
package ru.renlero.seller.registration.common.presentation.widgets

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBar

@Composable
fun RegistrationTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: () -> Unit,
) {
    NavigationBar(
        title = title,
        titleColor = OzonTheme.colors.ozTextPrimary,
        titleStyle = OzonTheme.typography.bodyLBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        background = OzonTheme.colors.ozBgSecondary,
        modifier = modifier,
        leadingContentRow = { RegistrationTopBarCloseIcon(onCloseClick = onCloseClick) },
    )
}

@Composable
fun RegistrationTopBarCloseIcon(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon's contentDescription is null, so the icon provides no accessibility label of its
    // own.
    IconButton(
        modifier = modifier.wrapContentSize(),
        onClick = onCloseClick,
        content = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
            )
        }
    )
}
