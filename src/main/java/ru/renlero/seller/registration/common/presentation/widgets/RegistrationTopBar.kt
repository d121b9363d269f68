/*
 * Top app bar for registration screens that shows a title and a close button. The close icon is a
 * separate composable that can also be used on its own, and every tap on it calls the caller's
 * onClose.
 */
package ru.renlero.seller.registration.common.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun RegistrationTopBar(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit
) {
    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier,
        navigationIcon = { RegistrationTopBarCloseIcon(onClose = onClose) }
    )
}

@Composable
internal fun RegistrationTopBarCloseIcon(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = { onClose() },
        modifier = modifier
    ) {
        // The cross drawable is tinted with the theme's primary text color.
        Icon(
            painter = painterResource(R.drawable.ic_m_cross),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary
        )
    }
}
