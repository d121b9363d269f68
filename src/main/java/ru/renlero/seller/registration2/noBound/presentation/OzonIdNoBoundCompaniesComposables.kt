/*
 * Holds two composable lambdas as top-level values: one draws the cross drawable with a null
 * content description, so accessibility services skip it, and the other renders the no-companies
 * screen with a fixed state and an empty action handler.
 */
package ru.renlero.seller.registration2.noBound.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewState
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesScreen
import app.core.time.UiText

val crossIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_m_cross), contentDescription = null)
}

val noCompaniesLambda: @Composable () -> Unit = {
    OzonIdNoBoundCompaniesScreen(
        OzonIdNoBoundCompaniesViewState(
            description = UiText.ArgumentsText(
                R.string.registration_no_companies_description,
                listOf("+7(99*)*****67")
            )
        )
    ) {}
}
