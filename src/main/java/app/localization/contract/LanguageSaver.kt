/*
 * A suspending call that stores the given AppLanguageVO and returns nothing.
 */
package app.localization.contract

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

interface LanguageSaver {
    suspend fun saveLanguage(
        appLanguageVO: AppLanguageVO,
    )
}
