/*
 * Pairs required source posting and product positions with nullable target positions.
 */
package splitting

data class SplittingPositionInfo(
    val postingTo: Int?,
    val productTo: Int?,
    val postingFrom: Int,
    val productFrom: Int
)
