package ru.renlero.seller_app.common.data.repository

import android.os.Build
import buildconfig.BuildFlags
import debug.DebugDrawer
import platforminfo.AppInfoRepository
import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild

class BuildInfoImpl(
    private val debugDrawer: DebugDrawer,
) : AppInfoRepository {

    override fun enableLogging() {
    }

    override fun disableLogging() {
    }

    override fun onAppLaunch() {
    }

    override fun onSessionEnd() {
    }

    override val isDebugPanelEnabled: Boolean
        get() = BuildFlags.ENABLE_DEBUG_PANEL

    override val isEventTrackerEnabled: Boolean
        get() = BuildFlags.ENABLE_EVENT_TRACKER

    override val isNetworkLogsEnabled: Boolean
        get() = BuildFlags.ENABLE_NETWORK_LOGS

    override val platformBuild: PlatformBuild
        get() {
            // Флейвор сборки
            val flavor = "google"
            // flavor is fixed to "google", so this always returns PlatformBuild.Google.
            return when (flavor) {
                "google" -> {
                    PlatformBuild.Google
                }

                "huawei" -> {
                    PlatformBuild.Huawei
                }

                else -> PlatformBuild.Unknown
            }
        }

    override val osVersion: String
        get() = Build.VERSION.RELEASE

    override val apiBaseUrl: String
        get() {
            // In QA and DEBUG builds, every read notifies the debug drawer. The returned URL is
            // the same for every build type.
            when (BuildType.current()) {
                BuildType.RELEASE -> Unit
                BuildType.QA, BuildType.DEBUG -> debugDrawer.onApiBaseUrlRequested()
            }
            // If this is used as a Retrofit base URL, it must keep the trailing slash, which
            // Retrofit requires. The system property seller.api.baseUrl points the app at another
            // server (the local backend stand-in of the tests and the start command).
            return System.getProperty("seller.api.baseUrl") ?: "https://seller.marketplace.example/api/mobile/"
        }

    override val buildType: BuildType
        get() = BuildType.current()
}
