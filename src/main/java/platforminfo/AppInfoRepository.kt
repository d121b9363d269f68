package platforminfo

import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild

/**
 * Facts about the running build: its type and platform, the seller API's base URL, which debug
 * tools it carries, and the hooks for app launch and session end. [ru.renlero.seller_app.common.data.repository.BuildInfoImpl]
 * implements it.
 */
interface AppInfoRepository {

    fun enableLogging()

    fun disableLogging()

    fun onAppLaunch()

    fun onSessionEnd()

    val isDebugPanelEnabled: Boolean

    val isEventTrackerEnabled: Boolean

    val isNetworkLogsEnabled: Boolean

    val platformBuild: PlatformBuild

    val osVersion: String

    /** The seller API's base URL, with its trailing slash. */
    val apiBaseUrl: String

    val buildType: BuildType

    /** Whether errors may be reported to Sentry: release builds only. */
    fun isSentryAllowed(): Boolean = buildType == BuildType.RELEASE

    /** Hook the network module calls each time it builds the API interceptors; nothing to do here. */
    fun prepare() {}

    /** Hooks the app-headers interceptor calls before each request; nothing to do here. */
    fun load() {}

    fun refresh() {}
}
