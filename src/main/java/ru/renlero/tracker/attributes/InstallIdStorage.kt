/*
 * Contract for reading and writing a nullable install identifier.
 */
package ru.renlero.tracker.attributes

internal interface InstallIdStorage {
    fun getInstallId(): String?

    fun setInstallId(installId: String?)
}
