/*
 * Pairs a language with a selection flag and a random-UUID list key, which copy keeps.
 */
package app.language.selection

import java.util.UUID
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

data class AppLanguageItemVO(
    val language: AppLanguageVO,
    val isSelected: Boolean = false,
    val listKey: String = UUID.randomUUID().toString()
)
