/*
 * Activation outcome; the no-argument constructor gives both lists empty.
 */
package app.promo

data class PromoProductsActivationVO(
    val productIds: List<String>,
    val rejected: List<RejectedVO>,
) {
    constructor() : this(
        productIds = emptyList(),
        rejected = emptyList(),
    )
}
