package ru.renlero.tracker.attributes

import java.util.UUID
import ru.renlero.tracker.model.AuthorizeRequest

/**
 * The attributes the tracker reports about this install: its install id (made once and kept in
 * [installIdStorage]), the device, the build and the settings' namespace and store.
 */
class AttributesManager internal constructor(
    private val settings: TrackerSettings,
    private val installIdStorage: InstallIdStorage,
    private val deviceInfoManager: DeviceInfoManager,
    private val buildInfoManager: BuildInfoManager,
) {

    @Synchronized
    fun getInstallId(): String =
        installIdStorage.getInstallId() ?: UUID.randomUUID().toString().also { installIdStorage.setInstallId(it) }

    /** The request that asks the tracker host for a token; [token] is the previous one, if any. */
    fun authorizeRequest(token: String?): AuthorizeRequest = AuthorizeRequest(
        token = token.orEmpty(),
        namespace = settings.namespace,
        appsflyerId = settings.appsflyerID,
        installId = getInstallId(),
        buildNumber = buildInfoManager.getBuildNumber(),
        platformStore = settings.platformStore,
        deviceModel = deviceInfoManager.getDeviceModel(),
        osVersion = deviceInfoManager.getOsVersion(),
        firebaseInstallId = null,
    )
}
