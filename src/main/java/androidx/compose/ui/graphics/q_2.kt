package androidx.compose.ui.graphics

/**
 * The app's merged colour constants as its widgets read them (`q_2.b`, `q_2.c`): the title bars'
 * icon tint and the chart's white backdrop (the newer chart widget paints `Color.White` there).
 */
object q_2 {
    /** The icon tint of the product creation title bar's action. */
    val b: Color = Color.Black

    /** White, behind the dashboard's chart view. */
    val c: Color = Color.White
}
