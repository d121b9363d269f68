/*
 * Actions the language dialog sends to its view model: pick, or close.
 */
package ru.renlero.seller.localization.presentation

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

sealed class AppLanguageAction {
    class SelectLanguage(val item: AppLanguageVO) : AppLanguageAction()

    object Close : AppLanguageAction()
}
