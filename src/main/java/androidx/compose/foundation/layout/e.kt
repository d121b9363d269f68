package androidx.compose.foundation.layout

/** The app's merged holder of Compose arrangements: [c] is [Arrangement.Top], a column's default. */
object e {
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
