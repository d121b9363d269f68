/*
 * Device kinds, each with the lowercase string returned by getType.
 */
package ru.renlero.tracker.attributes

enum class DeviceType(private val type: String) {
    MOBILE("mobile"),
    TABLET("tablet");

    fun getType(): String = type
}
