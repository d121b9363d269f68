package androidx.compose.ui.graphics

/** The app's colours that its mappers take as ARGB numbers (`ArgbColors.Yellow.toInt()`). */
object ArgbColors {

    /** Yellow, as an ARGB number. */
    val Yellow: Long = 0xFFFFFF00L
}
