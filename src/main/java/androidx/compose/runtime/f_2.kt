package androidx.compose.runtime

/**
 * The name the app's composable-function interfaces give the Compose [Composer] that a composable
 * lambda receives after its own arguments (`invoke(p1, ..., composer, changed)`).
 */
typealias f_2 = Composer
