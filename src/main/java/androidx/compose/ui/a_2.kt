package androidx.compose.ui

/** The app's merged holder of Compose alignments, in the order of [Alignment.Companion]. */
object a_2 {
    object a_3 {
        /** [Alignment.Start], a column's default horizontal alignment. */
        @JvmField
        val m: Alignment.Horizontal = Alignment.Start

        @JvmField
        val n: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
