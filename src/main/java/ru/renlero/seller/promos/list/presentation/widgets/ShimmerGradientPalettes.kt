/*
 * Holds fixed four-color gradient palettes and one shared list of four stop positions.
 * zipColorsWithStops pairs a palette with those stops in the (stop, color) form that
 * AngledGradientBrush's vararg constructor takes. With the default clamp tile mode, the first
 * color fills everything before 0.08 and the last color everything after 0.98.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.ui.graphics.Color

import kotlin.Pair

internal object ShimmerGradientPalettes {
    val blueGradientColors = listOf(
        Color(4283147263L),
        Color(4286135806L),
        Color(4292161788L),
        Color(4289361401L),
    )
    val deepBlueGradientColors = listOf(
        Color(4278234622L),
        Color(4281447422L),
        Color(4280124926L),
        Color(4278191347L),
    )
    val greenGradientColors = listOf(
        Color(4288544204L),
        Color(4283822811L),
        Color(4282176206L),
        Color(4280265650L),
    )
    val yellowGradientColors = listOf(
        Color(4294935929L),
        Color(4294943894L),
        Color(4293880436L),
        Color(4290974545L),
    )
    val orangeGradientColors = listOf(
        Color(4294931608L),
        Color(4294933713L),
        Color(4293404537L),
        Color(4292829031L),
    )
    val magentaGradientColors = listOf(
        Color(4294847422L),
        Color(4288559039L),
        Color(4282388134L),
        Color(4279531479L),
    )
    val redGradientColors = listOf(
        Color(4294834844L),
        Color(4294225244L),
        Color(4290655086L),
        Color(4282451906L),
    )
    val gradientStops = listOf(0.08f, 0.32f, 0.7f, 0.98f)

    /**
     * Colors past the four stops are left out (the deep blue palette has five); a shorter list uses
     * only the first stops.
     */
    fun zipColorsWithStops(colors: List<Color>): Array<Pair<Float, Color>> {
        // A four-color palette yields [(0.08, c0), (0.32, c1), (0.7, c2), (0.98, c3)]; a two-color
        // list yields only the 0.08 and 0.32 pairs, and an empty list yields an empty array.
        return colors.take(gradientStops.size).mapIndexed { index, color ->
            gradientStops[index] to color
        }.toTypedArray()
    }
}
