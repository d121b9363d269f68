/*
 * An immutable value holding id, info, picture and value strings, with data-class equality.
 */
package searchattr

data class GetResultForSearchAttrsVO(
    val id: String,
    val info: String,
    val picture: String,
    val value: String
)
