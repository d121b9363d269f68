/*
 * Paint subclass carrying gradient colors and a position; both start null.
 */
package ru.renlero.android.uikit.view.atoms.badge

import android.graphics.Paint

class GradientPaint : Paint() {
    @JvmField
    var colors: IntArray? = null

    @JvmField
    var positions: Float? = null
}
