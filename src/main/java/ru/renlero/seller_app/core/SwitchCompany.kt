/*
 * Makes the company current with no account chosen, then opens the intent once that call returns.
 */
package ru.renlero.seller_app.core

import android.content.Intent

internal suspend fun SingleViewModel.switchCompany(companyId: String, intent: Intent) {
    changeCurrentCompanyAndAccountUseCase.changeCompanyAndAccount(companyId = companyId, accountId = null)
    screenRouter.openIntent(intent)
}
