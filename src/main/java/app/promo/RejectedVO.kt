/*
 * One rejected item with its reason; the no-argument constructor leaves both empty.
 */
package app.promo

data class RejectedVO(
    val id: String,
    val reason: String,
) {
    constructor() : this(
        id = "",
        reason = "",
    )
}
