/*
 * Contract for device model, OS version, hardware, device type and screen resolution.
 */
package ru.renlero.tracker.attributes

interface DeviceInfoManager {
    fun getDeviceModel(): String

    fun getOsVersion(): String

    fun getHardwareInfo(): HardwareInfo

    fun getDeviceType(): DeviceType

    fun getScreenResolution(): Pair<Int, Int>
}
