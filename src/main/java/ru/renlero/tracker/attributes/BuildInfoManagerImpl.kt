/*
 * Reads the app's versionCode and versionName from PackageManager lazily and only once each,
 * returning 0 or an empty string if the lookup throws.
 */
package ru.renlero.tracker.attributes

import android.content.Context

internal class BuildInfoManagerImpl(private val context: Context) : BuildInfoManager {
    /**
     * The JVM getter of a private val named buildNumber would be getBuildNumber, clashing with the
     * override, so it is renamed; appVersion is renamed for the same reason.
     */
    @get:JvmName("buildNumberValue")
    private val buildNumber: Int by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (ex: Throwable) {
            0
        }
    }
    @get:JvmName("appVersionValue")
    private val appVersion: String by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (ex: Throwable) {
            ""
        }
    }

    override fun getBuildNumber(): Int = buildNumber

    override fun getAppVersion(): String = appVersion
}
