/*
 * Decides whether a code qualifies for a scheme: aggregator and hybrid choose a code set by the
 * flag, ozon ignores the flag, and other schemes never qualify.
 */
package ru.renlero.seller.postings.postings.common.domain.useCases

/**
 * Проверка кода отправления по схеме (aggregator, hybrid, ozon) и флагу.
 */
object ShipmentEligibilityRules {
    /**
     * Example: hybrid with the flag and code 3301 passes, but unflagged 3301 fails, while 3308
     * passes under aggregator or hybrid either way.
     */
    private val eligibleCodesWithFlag = setOf(
        "350",
        "3301",
        "3308",
        "3309"
    )

    private val eligibleCodesWithoutFlag = setOf(
        "3308",
        "354",
        "355"
    )

    private val eligibleCodesOzon = setOf(
        "350",
        "354",
        "355"
    )

    fun isEligible(
        code: String?,
        scheme: String?,
        isFlagged: Boolean
    ): Boolean {
        // A null code or scheme never qualifies.
        val isAggregator = scheme == "aggregator"
        val isAggregatorOrHybrid = isAggregator || scheme == "hybrid"

        val isEligibleAggWithFlag =
            isAggregatorOrHybrid && isFlagged && code in eligibleCodesWithFlag
        val isEligibleAggWithoutFlag =
            isAggregatorOrHybrid && !isFlagged && code in eligibleCodesWithoutFlag
        val isEligibleOzon = scheme == "ozon" && code in eligibleCodesOzon

        return (isEligibleAggWithFlag || isEligibleAggWithoutFlag || isEligibleOzon)
    }
}
