package androidx.compose.ui.graphics

/** Compose's [Shape] under the name the app's widgets give it (`shape: o_2? = null`). */
typealias o_2 = Shape
