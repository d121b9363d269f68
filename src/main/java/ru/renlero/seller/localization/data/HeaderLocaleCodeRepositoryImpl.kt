/*
 * Maps a locale to the language code sent to the backend, using the first application locale or
 * the default language when none is set.
 */
package ru.renlero.seller.localization.data

import androidx.appcompat.app.AppCompatDelegate

import java.util.Locale

import localized.text.TextProvider

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

internal class HeaderLocaleCodeRepositoryImpl : TextProvider {

    override fun getTitle(): String {
        val locale = AppCompatDelegate
            .getApplicationLocales()
            .get(0) ?: AppLanguageVO.DEFAULT.locale
        return getLocalizedTitle(locale)
    }

    override fun getLocalizedTitle(locale: Locale): String {
        // Only a bare zh locale with no country equals Locale.CHINESE, so zh-CN still yields plain
        // zh.
        return if (locale == Locale.CHINESE)
            HEADER_LANGUAGE_CHINESE_CODE
        else
            locale.language
    }

    companion object {
        private const val HEADER_LANGUAGE_CHINESE_CODE = "zh-Hans"
    }
}
