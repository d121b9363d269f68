/*
 * Keeps the app language in AppCompat's per-app locale list, copies it into the JVM default locale
 * and a preferences store, and reports it to the backend. A boolean preference records that a
 * language was applied, and a string preference holds the last language code applied here.
 * systemLocale reads that saved code back, while fallbackLocale reads the device locales.
 */
package ru.renlero.seller.localization.data

import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.LocaleManagerCompat
import androidx.core.os.LocaleListCompat

import dashboard.settings.storage.PreferencesStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Locale

import localized.text.TextProvider
import locale.LocaleProvider

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.localization.data.api.LocalizationApi

internal class LocalizationRepositoryImpl(
    private val api: LocalizationApi,
    private val context: Context,
    private val headerLocaleCodeRepository: TextProvider,
    private val appSettingsStorage: PreferencesStore,
) : LocaleProvider {

    /**
     * First entry of the per-app locale list, null when the list is empty and the app follows the
     * system locale.
     */
    override val currentLocale: Locale?
        get() = AppCompatDelegate
            .getApplicationLocales()
            .get(0)

    override suspend fun setAppInternalLocale(locale: Locale) {
        // Only the language part is kept, so a region such as en-GB is applied and saved as plain
        // en.
        val newLocaleList = LocaleListCompat.forLanguageTags(locale.language)


        // The AppCompat call runs on the main dispatcher, and the JVM default and the saved code
        // are updated in the same block right after it.
        withContext(Dispatchers.Main) {
            AppCompatDelegate.setApplicationLocales(newLocaleList)

            //обновляем локаль как java так и андроидскую, чтобы в обоих системах язык был актуальным
            Locale.setDefault(locale)


            Log.d("LOCALIZATION", "Применена локаль приложения: $locale")
            // systemLocale later compares this saved code with currentLocale to decide whether the
            // backend needs an update.
            appSettingsStorage.putString(APP_LAST_SAVED_LOCALE, locale.language)
        }
    }

    override val defaultLocale: Locale
        get() = currentLocale ?: AppLanguageVO.DEFAULT.locale

    override suspend fun sendLanguage(locale: Locale) {
        // Converts to the header code first, so a bare Chinese locale is sent as its
        // script-qualified tag rather than zh.
        val newHeaderLocaleCode = headerLocaleCodeRepository.getLocalizedTitle(locale)
        api.setLanguage(newHeaderLocaleCode)
    }

    // отмечаем, что язык приложения уже был применён
    override fun clearLocale() {
        appSettingsStorage.putBoolean(APP_LANGUAGE_WAS_APPLIED, true)
    }

    override fun resetLocale() {
        // Does nothing when no application locale is set, leaving the JVM default as it was.
        currentLocale?.let { Locale.setDefault(it) }
    }

    override val isLocaleSet: Boolean
        get() = appSettingsStorage.getBoolean(APP_LANGUAGE_WAS_APPLIED, false)

    // последняя сохранённая локаль приложения
    override val systemLocale: Locale?
        get() {
            val lang = appSettingsStorage.getString(APP_LAST_SAVED_LOCALE, null)
            // Rebuilds the locale from the bare language code, so the result never carries a
            // region.
            return if (lang != null) Locale(lang) else null
        }

    // системная локаль устройства
    override val fallbackLocale: Locale?
        get() = LocaleManagerCompat.getSystemLocales(context).get(0)

    companion object {
        private const val APP_LAST_SAVED_LOCALE = "app_last_saved_locale"
        private const val APP_LANGUAGE_WAS_APPLIED = "app_language_was_applied"
    }
}
