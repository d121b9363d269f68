/*
 * Reports whether platform services are available by checking ServiceAvailability against the
 * default requirements for this context.
 */
package ru.renlero.seller_app.common.data.repository

import android.content.Context
import platform.availability.PermissionChecker
import platform.availability.PlatformServiceAvailability
import services.ServiceAvailability
import services.ServiceRequirements

internal class PermissionCheckerImpl(private val context: Context) : PlatformServiceAvailability, PermissionChecker {

    // Сервисы доступны, если проверка вернула код 0 (успех)
    override fun isAvailable(): Boolean {
        // Any nonzero result gives false, whatever it means.
        return ServiceAvailability.instance.check(ServiceRequirements.DEFAULT, context) == 0
    }
}
