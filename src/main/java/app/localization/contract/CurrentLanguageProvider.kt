/*
 * Returns the current app language synchronously, as an AppLanguageVO.
 */
package app.localization.contract

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

interface CurrentLanguageProvider {
    fun execute(): AppLanguageVO
}
