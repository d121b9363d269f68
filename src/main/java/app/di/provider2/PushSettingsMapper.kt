package app.di.provider2

/**
 * The push settings pop-up's mapper, which travels with the settings cache in
 * [ru.renlero.seller.pushPopup.domain.PushSettingsDependencies]; the pop-up maps its rows itself.
 */
class PushSettingsMapper
