/*
 * Builds a Compose brush that draws a linear gradient through the center of the drawn area at a
 * fixed angle. The angle is normalized and converted to radians once, at construction.
 * createShader then uses the current size to place the start and end points symmetrically about
 * the center, so that the gradient line spans the whole rectangle in that direction. equals and
 * hashCode use the normalized angle, so brushes built from different raw angles that land on the
 * same value compare equal.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import android.graphics.Shader

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Linear gradient brush drawn at the given angle in degrees, normalized to the range [0, 360).
 * When `clockwise` is set, the angle used is 90 degrees minus the given one.
 */
class AngledGradientBrush(
    val colors: List<Color>,
    val stops: List<Float>?,
    val tileMode: TileMode = TileMode.Clamp,
    angle: Float = 0f, clockwise: Boolean = false
) : ShaderBrush() {

    /** The colors at their stops, as (stop, color) pairs. */
    constructor(
        vararg colorStops: Pair<Float, Color>,
        tileMode: TileMode = TileMode.Clamp,
        angle: Float = 0f,
        clockwise: Boolean = false
    ) : this(colorStops.map { it.second }, colorStops.map { it.first }, tileMode, angle, clockwise)

    val angle: Float = when (clockwise) {
        // The double modulo keeps negative results in range: clockwise with 180 gives -90, and -90
        // % 360 = -90, then +360 = 270, then % 360 = 270.
        true -> (90 - angle).let { (it % 360 + 360) % 360 }
        false -> angle.let { (it % 360 + 360) % 360 }
    }
    val angleRadians: Float = Math.toRadians(this.angle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader {
        val length = sqrt(size.width.pow(2) + size.height.pow(2))

        // Beta is the angle between the diagonal and the horizontal; for 300x400 the length is 500
        // and beta = acos(0.6), about 53.13 degrees.
        val beta = acos(size.width / length).toFloat()

        // In the second and fourth quadrants the angle to the diagonal is measured from the other side
        val correctedAngle = when {
            angle > 90f && angle < 180f || angle > 270f && angle < 360f -> PI.toFloat() - angleRadians - beta
            else -> (angleRadians - beta)
        }

        // Half of the diagonal projected onto the gradient direction; at angle 0 with 300x400 this
        // is 500 * 0.6 / 2 = 150, so the ends sit on the left and right edges.
        val cornerDistFromCenter = abs(length * cos(correctedAngle)) / 2

        val x = cos(angleRadians) * cornerDistFromCenter
        val y = sin(angleRadians) * cornerDistFromCenter

        // The y term is negated because screen y grows downward; at angle 90 the start is at the
        // bottom center and the end at the top center.
        val start = size.center + Offset(-x, y)
        val end = size.center + Offset(x, -y)


        return LinearGradientShader(from = start, to = end, colors = colors, colorStops = stops, tileMode = tileMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AngledGradientBrush) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (angle != other.angle) return false
        if (tileMode != other.tileMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // Null stops hash to 0 through Kotlin's nullable hashCode.
        result = 31 * result + stops.hashCode()
        result = 31 * result + angle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinearGradient(colors=$colors, stops=$stops, angle=${angle}, tileMode=${tileMode})"
    }
}
