/*
 * Lists the four app languages, each pairing a bare language-code Locale with a title string
 * resource and a flag drawable.
 */
package ru.renlero.seller.localization.api.domain.model

import java.util.Locale
import ru.renlero.seller_app.R

enum class AppLanguageVO(
    val locale: Locale,
    val titleResId: Int,
    val flagImgResId: Int
) {
    RUSSIAN(Locale("ru"), R.string.language_russian, R.drawable.ic_m_flag_russia),
    ENGLISH(Locale("en"), R.string.language_english, R.drawable.ic_m_flag_great_britain),
    CHINESE(Locale("zh"), R.string.language_chinese, R.drawable.ic_m_flag_china),
    TURKISH(Locale("tr"), R.string.language_turkish, R.drawable.ic_m_flag_turkey);

    companion object {
        /**
         * Set to RUSSIAN by reference, so reordering the constants leaves it unchanged.
         */
        val DEFAULT = RUSSIAN
    }
}
