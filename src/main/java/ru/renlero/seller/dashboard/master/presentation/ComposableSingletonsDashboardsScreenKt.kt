/*
 * Holds two composable lambdas as object-level values, so each is created once. One is a settings
 * icon tinted with the theme's primary text colour; the other previews DashboardScreen with a
 * default state, ignoring actions.
 */
package ru.renlero.seller.dashboard.master.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

internal object ComposableSingletonsDashboardsScreenKt {
  val settingsIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_m_settings),
        contentDescription = null,
        tint = OzonTheme.colors.ozTextPrimary
    )
  }

  val dashboardPreview: @Composable () -> Unit = {
    DashboardScreen(viewState = DashboardViewState(), onAction = {})
  }
}
