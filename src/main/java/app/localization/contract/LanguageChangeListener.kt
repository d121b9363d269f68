/*
 * Callback that receives the previous and new language and whether the user made the change.
 */
package app.localization.contract

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

interface LanguageChangeListener {
    fun onLanguageChanged(
        previousLanguage: AppLanguageVO,
        newLanguage: AppLanguageVO,
        isUserInitiated: Boolean,
    )
}
