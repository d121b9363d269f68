/*
 * Holds a fixed composable lambda that renders the continue-on-site screen with a handler that
 * ignores every action.
 */
package ru.renlero.seller.registration2.countryList.presentation.continueOnSite

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object ContinueRegistrationOnSiteScreenKt {
        val contentLambda: @Composable () -> Unit = {
            ContinueRegistrationOnSiteScreen(
                onAction = { },
            )
        }
    }
}
