package androidx.compose.ui.graphics

/** Compose's [Brush] under the name the app's text spans give it (`val brush: n0_2`). */
typealias n0_2 = Brush
