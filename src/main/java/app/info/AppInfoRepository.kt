/*
 * Exposes build details such as version, build name, build type and debug or release, tablet
 * detection, and hooks to refresh, clear the cache and mark app start or update.
 */
package app.info

import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild

interface AppInfoRepository {
    fun getPlatformBuild(): PlatformBuild
    fun clearCache()
    fun refresh()
    fun getVersion(): String
    fun getBuildName(): String
    fun isDebug(): Boolean
    fun isTablet(): Boolean
    fun onAppStarted()
    fun getBuildType(): BuildType
    fun markUpdated()
    fun isRelease(): Boolean
}
