package androidx.compose.ui.graphics

/**
 * The plain colors under the short names the app's previews, samples and badges read as `t_2.X`
 * (in [Color]'s own order). The mappers take [i] as an ARGB number (`t_2.i.toInt()`), so it stands
 * here as one.
 */
object t_2 {
    val a: Color = Color.Black
    val b: Color = Color.DarkGray
    val c: Color = Color.Gray
    val d: Color = Color.LightGray
    val e: Color = Color.White
    val f: Color = Color.Red
    val g: Color = Color.Green
    val h: Color = Color.Blue

    /** Yellow, as an ARGB number. */
    val i: Long = 0xFFFFFF00L
}
