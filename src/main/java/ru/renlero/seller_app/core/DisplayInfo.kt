/*
 * Adapts an Android Display to screen.DisplayInfo, reading its id and refresh rate once when
 * constructed.
 */
package ru.renlero.seller_app.core

import android.view.Display

class DisplayInfo(display: Display) : screen.DisplayInfo {

    private val displayId = display.displayId
    private val refreshRate = display.refreshRate.toDouble()

    override fun getId(): Int = displayId

    override fun getRefreshRate(): Double = refreshRate
}
