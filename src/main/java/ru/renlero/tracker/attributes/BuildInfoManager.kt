/*
 * Contract for reading the app's build number and version name.
 */
package ru.renlero.tracker.attributes

interface BuildInfoManager {
    fun getBuildNumber(): Int

    fun getAppVersion(): String
}
