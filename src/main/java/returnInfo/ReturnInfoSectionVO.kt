/*
 * A titled group of key/value rows, kept in list order.
 */
package returnInfo

data class ReturnInfoSectionVO(
    val title: String,
    val items: List<ReturnInfoItemVO>
)
