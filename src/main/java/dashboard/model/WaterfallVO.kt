/*
 * Holds display text and integer weights for the awaiting, delivering, delivered and cancelled
 * stages, plus derived sums of those weights.
 */
package dashboard.model

data class WaterfallVO(
    val awaitingPackagingAndDeliver: String,
    val awaitingPackagingAndDeliverWeight: Int,
    val delivering: String,
    val deliveringWeight: Int,
    val delivered: String,
    val deliveredWeight: Int,
    val cancelled: String,
    val cancelledWeight: Int,
    val total: String,
) {
    /**
     * Leaves out the awaiting weight: weights 2, 3, 4, 1 give 3 + 4 + 1 = 8.
     */
    val totalWeight = deliveringWeight +
            deliveredWeight +
            cancelledWeight
    val awaitingWeight = awaitingPackagingAndDeliverWeight
    val deliveredCancelledWeight = deliveredWeight +
            cancelledWeight
    val awaitingDeliveringWeight = awaitingPackagingAndDeliverWeight +
            deliveringWeight
    val cancelledOnlyWeight = cancelledWeight
    val awaitingDeliveredWeight = awaitingPackagingAndDeliverWeight +
            deliveringWeight +
            deliveredWeight
}
