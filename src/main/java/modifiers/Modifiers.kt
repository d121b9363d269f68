package modifiers

import androidx.compose.foundation.background as foundationBackground
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's merged Modifier helpers for plain colour and brush backgrounds and a shadow under a
 * bar; each hands on to the Compose modifier of the same meaning.
 */
fun Modifier.background(color: Color): Modifier = foundationBackground(color)

fun Modifier.solidBackground(color: Color): Modifier = foundationBackground(color)

fun Modifier.brush(brush: Brush): Modifier = foundationBackground(brush)

/** A shadow of [elevation] dp. */
fun Modifier.elevation(elevation: Float): Modifier = shadow(elevation.dp)
