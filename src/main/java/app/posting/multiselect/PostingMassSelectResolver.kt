/*
 * Picks the mass-select button from the postings in the shared multi-select cache. The cache is
 * read again on every call, and the checks run in order so the first match wins.
 */
package app.posting.multiselect

import multiselectcache.PostingMultiSelectCache
import ru.renlero.seller.postings.postings.arbitration.multiSelect.domain.MassSelectButtonType
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO

class PostingMassSelectResolver(private val postingMultiSelectInMemoryStorage: PostingMultiSelectCache) {
    fun resolveButtonType(): MassSelectButtonType {
        val selected = postingMultiSelectInMemoryStorage.selectedPostings.values.toList()

        // With nothing selected the result is ARBITRATION_DELIVERY, the same as when every posting
        // is NOT_ACCEPTED from an accepted source.
        if (selected.isEmpty()) return MassSelectButtonType.ARBITRATION_DELIVERY

        // A null entry fails both checks, because a null source or status never matches.
        val isNotAcceptedOnly = selected.all {
            it?.postingStatus == PostingStatusDTO.NOT_ACCEPTED
        }
        return when {
            // For example, two "hybrid" postings, one NOT_ACCEPTED and one ARBITRATION, pass this
            // check but not isNotAcceptedOnly, which gives DELIVERY.
            selected.all { isOzonSource(it?.tplIntegrationType) && (it?.postingStatus == PostingStatusDTO.NOT_ACCEPTED || it?.postingStatus == PostingStatusDTO.ARBITRATION) } -> {
                if (isNotAcceptedOnly) {
                    MassSelectButtonType.ARBITRATION_DELIVERY
                } else {
                    MassSelectButtonType.DELIVERY
                }
            }

            // This is reached only when some posting has another source or status. If all are
            // NOT_ACCEPTED anyway, the result is ARBITRATION.
            isNotAcceptedOnly -> {
                MassSelectButtonType.ARBITRATION
            }

            else -> MassSelectButtonType.NONE
        }
    }

    /**
     * This accepts exactly three integration-type strings, and any other value, including null,
     * gives false.
     */
    private fun isOzonSource(tplIntegrationType: String?): Boolean {
        return tplIntegrationType == OZON_SOURCE || tplIntegrationType == HYBRID_SOURCE || tplIntegrationType == "aggregator"
    }

    private companion object {
        const val OZON_SOURCE = "ozon"
        const val HYBRID_SOURCE = "hybrid"
    }
}
