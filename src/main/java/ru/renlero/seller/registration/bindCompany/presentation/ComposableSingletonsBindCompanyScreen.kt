/*
 * Holds reusable composable lambdas: a cross icon without content description, and the
 * bind-company screen drawn from default state with an ignored action callback.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R

internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_cross),
        contentDescription = null,
    )
}

internal val lambda2: @Composable () -> Unit = {
    BindCompanyScreen(
        state = BindCompanyViewState(),
        onAction = {},
    )
}
