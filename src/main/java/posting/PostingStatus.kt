/*
 * Pairs a posting id with integer message, background and text color values.
 */
package posting

data class PostingStatus(
    val postingId: String,
    val message: Int,
    val backgroundColor: Int,
    val textColor: Int,
)
