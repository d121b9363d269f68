package app.review

import settings.SettingsRepository

/**
 * Вспомогательный класс для доставания репозитория настроек
 */
class AppSettingsHolder(val settingsRepository: SettingsRepository)
