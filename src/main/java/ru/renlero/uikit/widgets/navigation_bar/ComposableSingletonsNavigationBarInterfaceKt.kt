/*
 * Provides shared composable lambdas: several that draw nothing, for filling empty slots, and
 * three single icons.
 */
package ru.renlero.uikit.widgets.navigation_bar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsNavigationBarInterfaceKt {

    /**
     * Emits no UI at all; the four empty lambdas below behave the same way.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    val emptyTitle: @Composable () -> Unit = {
    }

    val emptySubtitle: @Composable () -> Unit = {
    }

    val emptyLeadingContent: @Composable () -> Unit = {
    }

    val emptyTrailingContent: @Composable () -> Unit = {
    }

    /**
     * No tint is passed, so Icon falls back to the current content color, unlike crossIcon, which
     * fixes the primary text color.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_back),
            contentDescription = null,
        )
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_close),
            contentDescription = null,
        )
    }

    /**
     * The tint is fixed to the theme's primary text color whatever content color surrounds it.
     */
    val crossIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_m_cross),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary,
        )
    }
}
