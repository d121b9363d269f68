/*
 * Holds one flag that defaults to false when it is not given.
 */
package app.bradelin

data class BradeLinConfig(
    val isIndefinite: Boolean = false
)
