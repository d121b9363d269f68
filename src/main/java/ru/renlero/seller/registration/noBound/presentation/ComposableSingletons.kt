/*
 * Stores two composable lambdas as top-level values: the no-bound-companies screen with a fixed
 * view state, and a cross icon with no content description.
 */
package ru.renlero.seller.registration.noBound.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import app.core.time.UiText

@Suppress("ComposeNaming")
val noCompaniesLambda = @Composable {
    OzonIdNoBoundCompaniesScreen(
        state = OzonIdNoBoundCompaniesViewState(
            description = UiText.ArgumentsText(
                R.string.registration_no_companies_description,
                listOf("+7(99*)*****67")
            )
        ),
        onAction = {}
    )
}

@Suppress("ComposeNaming")
val iconLambda = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_m_cross),
        contentDescription = null
    )
}
