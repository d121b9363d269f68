/*
 * One key/value row inside a return info section.
 */
package returnInfo

data class ReturnInfoItemVO(
    val key: String,
    val value: String
)
