package ru.renlero.seller_app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.minutes
import analytics2.AnalyticsApi
import unsupported.UnsupportedReasonType

internal suspend fun CoroutineScope.updateUserDataPeriodically(viewModel: SingleViewModel, intervalMinutes: Long) {
    val interval = intervalMinutes.minutes
    // The initial delay uses the given interval; subsequent updates run every 10 minutes
    delay(interval)

    // Skips the first update if the scope stopped during the initial delay.
    if (!isActive) {
        return
    }

    // Off the main thread: the update stores to the app database, which refuses the main thread.
    withContext(Dispatchers.IO) { viewModel.updateUserDataUseCase.execute() }

    // Leaves only through the break when the scope is inactive after a 10-minute wait.
    while (true) {
        // Valid or UnsupportedOther leaves the view state and analytics user id unchanged.
        when (val reason = viewModel.checkUserCompaniesUseCase.execute()) {
            is UnsupportedReasonType.UnsupportedCompany -> {
                viewModel.setViewState(viewModel.viewState.copy(showUnsupportedReasonAlert = reason))
                AnalyticsApi.DEFAULT.setUserId("unsupported_company_dialog")
            }
            is UnsupportedReasonType.UnsupportedCompanies -> {
                // With several unsupported companies the session is dropped before the alert state
                // is set.
                viewModel.screenAuthenticator.logout()
                viewModel.setViewState(viewModel.viewState.copy(showUnsupportedReasonAlert = reason))
                AnalyticsApi.DEFAULT.setUserId("unsupported_companies_dialog")
            }
            is UnsupportedReasonType.UnsupportedOther -> Unit
            is UnsupportedReasonType.Valid -> Unit
        }

        delay(10.minutes)

        if (!isActive) {
            break
        }

        withContext(Dispatchers.IO) { viewModel.updateUserDataUseCase.execute() }
    }
}
