@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

/** The app's name for the library's single column scope (`ColumnScopeInstance`): [instance] is that instance. */
object DefaultColumnScope {

    /** The column scope whose weight/align modifiers the app's column contents use outside a `Column`. */
    @JvmField
    val instance: ColumnScope = ColumnScopeInstance
}
