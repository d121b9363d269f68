/*
 * Waits for auth to be ready, then lets the growth and company interceptors claim the link before
 * the router gets it.
 */
package ru.renlero.seller_app.core

import android.content.Intent

import kotlinx.coroutines.flow.first

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState

internal suspend fun SingleViewModel.onDeepLink(intent: Intent, shouldRoute: Boolean) {
    authStateRepository.state.first { it == AppAuthState.READY }
    // Because || short-circuits, the company check runs only when growth interception returns
    // false.
    val isHandled =
        growthDeepLinkInterceptor.intercept(intent)
            || companyDeepLinkInterceptor.checkCompany(intent)

    if (shouldRoute && !isHandled) {
        screenRouter.openIntent(intent)
    }
}
