package androidx.compose.ui.layout

/** The app's merged holder of [ContentScale] values, in the order of [ContentScale.Companion]. */
object c_2 {
    object a_2 {
        /** [ContentScale.FillHeight]. */
        @JvmField
        val c: ContentScale = ContentScale.FillHeight
    }
}
