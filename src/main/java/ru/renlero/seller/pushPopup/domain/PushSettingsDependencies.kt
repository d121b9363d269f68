/*
 * Bundles the push settings cache and mapper so both can be handed over as one dependency.
 */
package ru.renlero.seller.pushPopup.domain

import app.di.provider2.PushSettingsMapper
import app.pushsettings.PushSettingsCache

public class PushSettingsDependencies(public val storage: PushSettingsCache, public val mapper: PushSettingsMapper)
