/*
 * Immutable history row with a name and a date; both line-visibility flags default to true.
 */
package returns.history

data class ReturnDetailHistoryItemVO(
    val name: String,
    val date: String,
    val startLineShow: Boolean = true,
    val endLineShow: Boolean = true
)
