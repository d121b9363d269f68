/*
 * Builds the screens' 48dp top bar in two steps: the overload without a modifier folds the several
 * back handlers into one onBack and puts actionButton ahead of actions, then the modifier overload
 * fills the navigation icon, title, subtitle and actions slots of NavigationBarLayout. A slot
 * whose value is null stays an empty composable.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * The screens' top bar: a back button (or the caller's own navigation icon), a one-line title and
 * subtitle, and actions at the end. The screens name the back handler in several ways; whichever
 * is given is used.
 */
@Composable
fun NavigationBarInterface(
    title: String? = null,
    subtitle: String? = null,
    onNavigationClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
    onNavigateBack: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actionButton: (@Composable () -> Unit)? = null,
    actions: @Composable () -> Unit = {},
) {
    // Passing Modifier selects the other overload. The back handler is the first non-null of
    // onNavigationClick, onBack, onNavigateBack and onBackClick, so with onBack = x and
    // onNavigationClick = y, y is used.
    NavigationBarInterface(
        modifier = Modifier,
        title = title,
        subtitle = subtitle,
        onBack = onNavigationClick ?: onBack ?: onNavigateBack ?: onBackClick,
        navigationIcon = navigationIcon,
        actions = {
            actionButton?.invoke()
            actions()
        },
    )
}

@Composable
fun NavigationBarInterface(
    modifier: Modifier,
    title: String?,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable () -> Unit = {},
) {
    // Full width, 48dp height and the secondary background are appended after the caller's
    // modifier.
    NavigationBarLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(OzonTheme.colors.ozBgSecondary),
        navigationIconComposable = {
            when {
                // A custom navigationIcon wins even when onBack is given; with neither of them the
                // slot stays empty and no back button is drawn.
                navigationIcon != null -> navigationIcon()
                onBack != null -> IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_back),
                        contentDescription = null,
                        tint = OzonTheme.colors.ozTextPrimary,
                    )
                }
            }
        },
        titleComposable = {
            title?.let {
                // The title and the subtitle are each cut to one line with an ellipsis.
                Text(
                    text = it,
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyLBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        subtitleComposable = {
            subtitle?.let {
                Text(
                    text = it,
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        actions = actions,
    )
}
