package androidx.compose.foundation.lazy.grid

/** The app's merged grid helpers that its files call as `c_2.X()`. */
object c_2 {

    /** The media grids' columns: three a row (each block sizes its cells as a third of the width). */
    @JvmStatic
    fun a_2(): GridCells = GridCells.Fixed(3)
}
