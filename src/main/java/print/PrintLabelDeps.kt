/*
 * Bundles the posting multi-select cache with the ShipmentEligibilityRules instance, which is held
 * as printLabelAvailableUseCase.
 */
package print

import multiselectcache.PostingMultiSelectCache
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules

class PrintLabelDeps(
    val cache: PostingMultiSelectCache,
    val printLabelAvailableUseCase: ShipmentEligibilityRules
)
