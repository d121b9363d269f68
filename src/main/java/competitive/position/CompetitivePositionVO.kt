/*
 * Holds a competitive position snapshot. Every field has a default: the nullable ones are null and
 * rateStatus is NO_DATA.
 */
package competitive.position

import ru.renlero.seller.dashboard.competitivePosition.presentation.model.CompetitivePositionRateStatus

data class CompetitivePositionVO(
    val position: String? = null,
    val rate: Int? = null,
    val rateStatus: CompetitivePositionRateStatus = CompetitivePositionRateStatus.NO_DATA,
    val category: String? = null
) {
    /**
     * The color, icon and title getters all delegate to rateStatus, so they change only when that
     * field changes.
     */
    fun getRateStatusColor() = rateStatus.getRateColorRes()

    fun getRateStatusIcon() = rateStatus.getRateInfoTextRes()

    fun getRateStatusTitle() = rateStatus.getRateTextRes()
}
