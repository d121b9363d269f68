package androidx.compose.foundation.lazy.grid

/** The app's merged grid helpers that its files call as `MediaGridColumns.X()`. */
object MediaGridColumns {

    /** The media grids' columns: three a row (each block sizes its cells as a third of the width). */
    @JvmStatic
    fun threePerRow(): GridCells = GridCells.Fixed(3)
}
