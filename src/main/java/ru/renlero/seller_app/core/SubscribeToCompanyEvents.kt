/*
 * Returns a callback that fetches the company by id. If the company is unsupported, the callback
 * shows its unsupported reason. Otherwise it clears that reason and starts a company switch.
 * Nothing happens until the callback is invoked, and a null company does nothing.
 */
package ru.renlero.seller_app.core

import android.content.Intent

import io.sentry.ViewTextHelpers

import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

import unsupported.UnsupportedReasonType

internal fun SingleViewModel.subscribeToCompanyEvents(companyId: String, intent: Intent): () -> Unit = {
    getCompanyUseCase.getCompany(companyId)?.run {
        // Unsupported companies only show their reason; supported ones are switched to
        if (!ViewTextHelpers.isSupported(this)) {
            unsupportedReason?.run {
                setViewState(viewState.copy(
                    UnsupportedReasonType.UnsupportedCompanies(data = main)
                ))
            }
        } else {
            setViewState(viewState.copy(null))
            // The label passes the view model, because inside run `this` is the company.
            launchIoCoroutineWithContext(ViewModelExceptionHandler(this@subscribeToCompanyEvents)) {
                switchCompany(companyId, intent)
            }
        }
    }
}
